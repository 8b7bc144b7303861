package io.dcloud.H5D1FB38E.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;

import io.dcloud.app.R;
import io.dcloud.app.utils.ImageItem;

import java.io.File;
import java.util.List;

/**
 * Grid of the album's images. Each cell is a thumbnail under a see-through toggle; a tap toggles
 * it and reports the new state to the listener, which decides whether the selection mark shows.
 */
public class ImageGridAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
    }

    private final Context context;
    private final List<ImageItem> dataList;
    private final List<ImageItem> selectedList;
    private OnItemClickListener listener;

    public ImageGridAdapter(Context context, List<ImageItem> dataList, List<ImageItem> selectedList) {
        this.context = context;
        this.dataList = dataList;
        this.selectedList = selectedList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_imageview, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
            holder.chooseBt = (Button) convertView.findViewById(R.id.choosedbt);
            holder.toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(holder.toggleButton, (Integer) v.getTag(),
                                holder.toggleButton.isChecked(), holder.chooseBt);
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageItem item = dataList.get(position);
        Glide.with(context).load(new File(item.imagePath)).centerCrop()
                .placeholder(R.drawable.plugin_camera_no_pictures).into(holder.imageView);
        boolean selected = selectedList.contains(item);
        holder.toggleButton.setTag(position);
        holder.toggleButton.setChecked(selected);
        holder.chooseBt.setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        ToggleButton toggleButton;
        Button chooseBt;
    }
}
