/*
 * Feeds a RecyclerView that shows picked images followed by an add cell. The BaseMedia list drives
 * both the item count and each cell's view type. Each image cell compresses its file with Luban
 * and then shows the result with Glide, and the add cell passes taps to a FooterClickListener.
 * appendMedias and the delete button change the list and rebind everything, and the caller learns
 * of each deletion through a DeleteListener.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.dcloud.app.R;
import io.dcloud.app.utils.ToastBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ComposeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private final static int TYPE_IMAGE=1;
    private final static int TYPE_FOOTER=2;
    /**
     * getMedias hands out this same list, so the caller's changes show up on the next rebind.
     */
    private ArrayList<BaseMedia> medias=new ArrayList<>();
    private Context context;
    private FooterClickListener footerListener;
    private DeleteListener deleteListener;
    private View currentView;
    public ComposeImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than these two, but getItemViewType only yields these
        // two.
        RecyclerView.ViewHolder holder=null;
        if(viewType == TYPE_IMAGE){
            currentView= LayoutInflater.from(context).inflate(R.layout.compose_idea_img_item, parent, false);
            holder=new ImageViewHolder(currentView);
        }else if(viewType==TYPE_FOOTER){
            currentView= LayoutInflater.from(context).inflate(R.layout.compose_idea_img_footerview, parent, false);
            holder=new FooterViewHolder(currentView);
        }
        return holder;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<BaseMedia> getMedias() {
        return medias;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof ImageViewHolder){
            // The path is stored on the holder before compression starts, so the success callback
            // can tell whether the holder has been rebound to another image in the meantime.
            final String path = medias.get(position).getPath();
            ((ImageViewHolder) holder).path = path;
            // compress the picked image before showing it
            top.zibin.luban.Luban.with(context).load(new File(path)).setCompressListener(new top.zibin.luban.OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File resultFile) {
                    // The File callback loads the result into this holder's image, unless the
                    // holder shows another image by now. The other two callbacks do nothing, so
                    // the cell keeps what it showed.
                    if (!path.equals(((ImageViewHolder) holder).path)) {
                        return;
                    }
                    Glide.with(context)
                            .load(resultFile)
                            .diskCacheStrategy( DiskCacheStrategy.ALL )
                            .placeholder( R.drawable.message_image_default )
                            .error(R.drawable.message_image_default)
                            .dontAnimate()
                            .into(((ImageViewHolder) holder).imageView);
                }

                @Override
                public void onError(Throwable e) {

                }
            }).launch();

            ((ImageViewHolder)holder).deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is the one captured at bind time. The full rebind that follows
                    // gives the cells listeners with their new positions, and drops the footer
                    // with the last image or brings it back below nine.
                    medias.remove(position);
                    notifyDataSetChanged();
                    // Runs after the list has changed, so the listener sees the new size; it must
                    // be set before any image cell can be tapped.
                    deleteListener.deleteViewClick();
                }
            });
        } else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder)holder).addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // footerListener must be set before the add cell can be tapped.
                    footerListener.OnFooterViewClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Three images give four cells, the fourth being the add cell. Nine images give nine cells
        // and no add cell. An empty list, or one with more than nine images, gives no cells at
        // all.
        if(medias!=null&&medias.size()>0&&medias.size()<9){
            return medias.size()+1;
        }else if(medias!=null&&medias.size()==9){
            return medias.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits one past the last image: with three images, positions 0 to 2 are
        // images and 3 is the add cell.
        return medias.size() > 0 && (position == medias.size()) ? TYPE_FOOTER : TYPE_IMAGE;
    }


    /**
     * Replaces the list reference without notifying, so the caller must notify for the grid to
     * refresh.
     */
    public void setMedias(ArrayList<BaseMedia> medias) {
        this.medias = medias;
    }


    public void setFooterListener(FooterClickListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void appendMedias(List<BaseMedia> medias) {
        // The limit counts the images already held plus the new ones. With five held, adding three
        // gives eight; adding four shows the toast and adds none.
        if(medias.size()+this.medias.size()<=8){
            // An empty batch adds nothing but still rebinds.
            if(medias.size()>0) {
                if (this.medias == null) {
                    this.medias = new ArrayList<>();
                }
                this.medias.addAll(medias);
            }
            // Rebinds every cell, as the footer appears with the first images.
            notifyDataSetChanged();
        }else{
            ToastBuilder.instance.showShortText("不能超过8张").show();
        }
    }

    protected class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        /**
         * The path currently bound, which the compression callback checks so that it drops stale
         * results.
         */
        public String path;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.imageitem);
            deleteView=(ImageView) itemView.findViewById(R.id.deleteitem);
        }
    }


    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        public ImageView addView;
        public FooterViewHolder(View itemView) {
            super(itemView);
            addView= (ImageView) itemView.findViewById(R.id.addpic);
        }
    }



    public interface FooterClickListener{
        void OnFooterViewClick();
    }

    public interface DeleteListener{
        void deleteViewClick();
    }
}
