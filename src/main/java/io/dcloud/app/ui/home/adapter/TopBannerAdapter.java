/*
 * Feeds a looping RollPagerView with one center-cropped image page per TabOneInfoModel. Each image
 * is loaded from getIn_order_picture() as given, without the host prefix that BannerAdapter adds.
 * getRealCount() and getView() both read dataList, which setDataList() replaces. Tapping a page
 * opens IndexGuanggaoDetailActivity for that entry.
 */
package io.dcloud.app.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import io.dcloud.H5D1FB38E.model.TabOneInfoModel;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class TopBannerAdapter extends LoopPagerAdapter {
    private List<TabOneInfoModel> dataList;
    private Context context;

    public TopBannerAdapter(RollPagerView viewPager, Context context, List<TabOneInfoModel> dataList) {
        super(viewPager);
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Only the reference changes; this method itself does not ask the pager to redraw.
     */
    public void setDataList(List<TabOneInfoModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // position is final so the click listener below can use it, and the listener looks up the
        // entry only when the page is tapped.
        ImageView view = new ImageView(container.getContext());
        ImageLoader.load(context,view,dataList.get(position).getIn_order_picture());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, IndexGuanggaoDetailActivity.class);
                // Only lx_id is passed, and it goes in as getLx_id() returns it, not as a
                // concatenated string like the other adapters' extras.
                intent.putExtra("lx_id", dataList.get(position).getLx_id());
                context.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return dataList.size();
    }
}
