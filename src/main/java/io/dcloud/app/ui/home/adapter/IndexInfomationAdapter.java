/*
 * Binds IndexHotInfoModel items into rows with the index_info_* view ids: the picture loaded as
 * given, the name, four counters from getNum(), get点赞数量(), get评论数量() and get转发数量(), and the
 * xiangjingbi icon held in the index1 view.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.IndexHotInfoModel;
import io.dcloud.app.utils.ImageLoader;

public class IndexInfomationAdapter extends BaseQuickAdapter<IndexHotInfoModel, BaseViewHolder> {
    public IndexInfomationAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHotInfoModel item) {
        bindIndexInfomationItem(helper, item);
    }

    protected void bindIndexInfomationItem(BaseViewHolder helper, IndexHotInfoModel hotInfoModel) {
        ImageView index_info_imageview = helper.getView(R.id.index_info_imageview);
        // The picture value goes to ImageLoader unchanged, unlike IndexInfoAdapter, which adds the
        // ipHostPort51 prefix for the same model.
        ImageLoader.load(mContext, index_info_imageview, hotInfoModel.getLx_picture());
        helper.setText(R.id.index_info_title, hotInfoModel.getLx_name());
        helper.setText(R.id.index_info_dianji, hotInfoModel.getNum())
                .setText(R.id.index_info_dianzan, hotInfoModel.get点赞数量())
                .setText(R.id.index_info_comment, hotInfoModel.get评论数量())
                .setText(R.id.index_info_share, hotInfoModel.get转发数量());
        ImageView jingbi = helper.getView(R.id.index1);
        // The background is reapplied on every bind, so a recycled index1 view always carries the
        // drawable, and the branch below only decides whether the view shows and takes layout
        // space.
        jingbi.setBackgroundResource(R.drawable.xiangjingbi);
        // Visibility is VISIBLE only when the string flag equals "1", otherwise GONE.
        if (hotInfoModel.get是否收费().equals("1")) {
            jingbi.setVisibility(View.VISIBLE);
        } else {
            jingbi.setVisibility(View.GONE);
        }
    }
}
