/*
 * Binds GridViewModel items into grid cells, loading each item's icon from a path prefixed with
 * ApiUrls ipHost and writing its name into gridview_text.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.GridViewModel;
import io.dcloud.app.utils.ImageLoader;

public class GridViewAdapter extends BaseQuickAdapter<GridViewModel, BaseViewHolder> {

    public GridViewAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridViewModel item) {
        bindGridItem(helper, item);
    }

    protected void bindGridItem(BaseViewHolder helper, GridViewModel gridViewModel) {
        ImageView gridView_item_imgurl = helper.getView(R.id.gridview_image);
        // getIcon() is treated as a path relative to ipHost, e.g. an icon of "img/x.png" is loaded
        // from ipHost + "img/x.png".
        ImageLoader.load(mContext, gridView_item_imgurl, new ApiUrls().ipHost + gridViewModel.getIcon());
        helper.setText(R.id.gridview_text, gridViewModel.getName());
    }
}
