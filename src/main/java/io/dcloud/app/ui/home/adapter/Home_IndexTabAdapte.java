/*
 * Binds IndexTabTypeModel items into tab rows: the picture loaded as given, the name, four
 * counters, and the xiangjingbi icon, shown only when get是否收费() equals the string "1".
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.IndexTabTypeModel;
import io.dcloud.app.utils.ImageLoader;

public class Home_IndexTabAdapte extends BaseQuickAdapter<IndexTabTypeModel, BaseViewHolder> {
    public Home_IndexTabAdapte(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexTabTypeModel item) {
        bindIndexTabItem(helper, item);
    }


    protected void bindIndexTabItem(BaseViewHolder helper, IndexTabTypeModel tabTypeModel) {
        ImageView index_tab_imageview = helper.getView(R.id.index_tab_imageview);
        ImageLoader.load(mContext, index_tab_imageview, tabTypeModel.getLx_picture());
        helper.setText(R.id.index_tab_title, tabTypeModel.getLx_name());
        // The calls chain because BaseViewHolder.setText returns the holder; each counter getter's
        // value goes in unchanged.
        helper.setText(R.id.index_tab_comment, tabTypeModel.get评论数量())
                .setText(R.id.index_tab_dianji, tabTypeModel.getNum())
                .setText(R.id.index_tab_dianzan, tabTypeModel.get点赞数量())
                .setText(R.id.index_tab_share, tabTypeModel.get转发数量());
        ImageView jingbi = helper.getView(R.id.info_jingbi);
        // The drawable is always set and both branches set visibility, so a recycled row shows or
        // hides the icon for its current item: "1" shows it, while "0" or "2" hide it.
        jingbi.setBackgroundResource(R.drawable.xiangjingbi);
        if (tabTypeModel.get是否收费().equals("1")) {
            jingbi.setVisibility(View.VISIBLE);
        } else {
            jingbi.setVisibility(View.GONE);
        }

    }
}
