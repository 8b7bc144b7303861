/*
 * Supplies the pages of a looping RollPagerView banner from a list of IndexInfomationModel items.
 * Each page is a new ImageView that loads the item's front-page picture and, when tapped, opens
 * IndexGuanggaoDetailActivity with that item's lx_id. getRealCount gives LoopPagerAdapter the list
 * size, and the position passed to getView indexes items directly.
 */
package io.dcloud.app.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;

import io.dcloud.H5D1FB38E.model.IndexInfomationModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class BannerPagerAdapter extends com.jude.rollviewpager.adapter.LoopPagerAdapter {

    private List<IndexInfomationModel> items;
    private Context context;

    public BannerPagerAdapter(RollPagerView viewPager, Context context, List<IndexInfomationModel> items) {
        super(viewPager);
        this.context = context;
        this.items = items;
    }

    /**
     * Only swaps the list reference; nothing here notifies the pager.
     */
    public void setItems(List<IndexInfomationModel> items) {
        this.items = items;
    }

    @Override
    public View getView(final ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        // The picture loads through the adapter's stored context, while the view itself is built
        // from the container's context.
        ImageLoader.load(context,view,items.get(position).getFrontpagepicture());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // items is read when the tap happens, not when the page was built, so after
                // setItems a tap on an existing page looks up the same index in the new list.
                Intent intent = new Intent(context, IndexGuanggaoDetailActivity.class);
                intent.putExtra("lx_id", items.get(position).getLx_id());
                context.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return items.size();
    }
}
