/*
 * Feeds a looping RollPagerView with one full-height, center-cropped image per ConienceInfoModel.
 * Each image is loaded from ApiUrls().ipHost followed by the model's getPics() path.
 * getRealCount() and getView() read the same dataList, so setDataList() changes both the page
 * count and the images.
 */
package io.dcloud.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.ConienceInfoModel;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class BannerAdapter extends LoopPagerAdapter {
    private List<ConienceInfoModel> dataList;
    private Context context;

    public BannerAdapter(RollPagerView viewPager, Context context, List<ConienceInfoModel> dataList) {
        super(viewPager);
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Only the list reference is swapped here; this method itself triggers no redraw of the pager.
     */
    public void setDataList(List<ConienceInfoModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // The view is built from the container's context, while the image load uses the
        // constructor's context.
        ImageView view = new ImageView(container.getContext());
        // picture paths are relative to the server host
        ImageLoader.load(context, view,new ApiUrls().ipHost + dataList.get(position).getPics());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getRealCount() {
        return dataList.size();
    }
}
