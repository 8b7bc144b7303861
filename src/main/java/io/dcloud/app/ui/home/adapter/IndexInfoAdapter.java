/*
 * Binds IndexHotInfoModel items into rows that reuse the index_tab_* view ids: the picture path
 * prefixed with ApiUrls ipHostPort51, the name, four counters, and the xiangjingbi icon, gated on
 * the get是否收费() string.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.IndexHotInfoModel;
import io.dcloud.app.utils.ImageLoader;

public class IndexInfoAdapter extends BaseQuickAdapter<IndexHotInfoModel, BaseViewHolder> {

    public IndexInfoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHotInfoModel item) {
        bindIndexInfoItem(helper, item);
    }

    protected void bindIndexInfoItem(BaseViewHolder helper, IndexHotInfoModel hotInfoModel) {
        ImageView index_tab_imageview = helper.getView(R.id.index_tab_imageview);
        // Picture paths here are relative to ipHostPort51, e.g. "p/1.jpg" loads ipHostPort51 +
        // "p/1.jpg"; IndexInfomationAdapter loads the same model's picture without a prefix.
        ImageLoader.load(mContext, index_tab_imageview, new ApiUrls().ipHostPort51 + hotInfoModel.getLx_picture());
        helper.setText(R.id.index_tab_title, hotInfoModel.getLx_name());
        helper.setText(R.id.index_tab_dianji, hotInfoModel.getNum())
                .setText(R.id.index_tab_comment, hotInfoModel.get评论数量())
                .setText(R.id.index_tab_dianzan, hotInfoModel.get点赞数量())
                .setText(R.id.index_tab_share, hotInfoModel.get转发数量());
        ImageView jingbi = helper.getView(R.id.info_jingbi);
        jingbi.setBackgroundResource(R.drawable.xiangjingbi);
        // equals("1") is an exact string match, so only "1" shows the icon, and " 1" or "01" hide
        // it; both branches set visibility so recycled rows never keep an old state.
        if (hotInfoModel.get是否收费().equals("1")) {
            jingbi.setVisibility(View.VISIBLE);
        } else {
            jingbi.setVisibility(View.GONE);
        }

    }
}
