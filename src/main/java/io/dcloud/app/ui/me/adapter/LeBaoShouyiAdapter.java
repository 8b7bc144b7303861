/*
 * Binds each LeBaoShouyiModel to a row of time and money rounded to whole coins; convert only
 * delegates to bindTreasureIncome.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.LeBaoShouyiModel;

public class LeBaoShouyiAdapter extends BaseQuickAdapter<LeBaoShouyiModel, BaseViewHolder> {

    public LeBaoShouyiAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeBaoShouyiModel item) {
        bindTreasureIncome(helper, item);
    }

    protected void bindTreasureIncome(BaseViewHolder helper, LeBaoShouyiModel item) {
        helper.setText(R.id.lebaoshouyi_time, item.getP_time());
        // "%.0f" rounds half up, so "7.5" shows "8享金币", and non-numeric text throws. This adapter
        // leaves goneTextview untouched.
        helper.setText(R.id.lebaoshouyi_number, String.format("%.0f",Double.valueOf(item.getP_money())) + "享金币");
    }
}
