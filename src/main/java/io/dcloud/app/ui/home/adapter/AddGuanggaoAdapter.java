/*
 * Binds GridViewModel items into list rows through BaseQuickAdapter, writing each item's name into
 * the item_bank_name text view of the layout passed to the constructor.
 */
package io.dcloud.app.ui.home.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.GridViewModel;

public class AddGuanggaoAdapter extends BaseQuickAdapter<GridViewModel, BaseViewHolder> {

    public AddGuanggaoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridViewModel item) {
        // convert only forwards to bindGuanggaoItem, so a subclass can override the binding alone.
        bindGuanggaoItem(helper, item);
    }

    protected void bindGuanggaoItem(BaseViewHolder helper, GridViewModel gridViewModel) {
        helper.setText(R.id.item_bank_name, gridViewModel.getName());
    }
}
