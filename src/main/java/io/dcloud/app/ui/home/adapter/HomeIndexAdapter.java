/*
 * Inflates VideoModel rows from the given layout without writing any data into them, since
 * bindVideoItem has an empty body.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H5D1FB38E.model.VideoModel;

public class HomeIndexAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public HomeIndexAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        bindVideoItem(helper, item);
    }

    /**
     * convert always routes here, so overriding this method in a subclass is what fills the row.
     */
    protected void bindVideoItem(BaseViewHolder helper, VideoModel videoModel) {
    }
}
