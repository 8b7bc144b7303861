/*
 * Binds each NewsListModel.DataBean item by putting its lx_name into the tv_tabmore text view;
 * items of any other type fail the cast in convert.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.NewsListModel;

public class TabMoreAdapter extends BaseQuickAdapter {

    public TabMoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        NewsListModel.DataBean dataBean = (NewsListModel.DataBean) o;
        bindTabItem(baseViewHolder,dataBean);
    }

    protected void bindTabItem(BaseViewHolder baseViewHolder,NewsListModel.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_tabmore, dataBean.getLx_name());
    }
}
