/*
 * Renders each AutomobileDetailedBean as a row of time and amount. convert delegates to
 * bindIncome, which fills the two text views, rounds the amount to whole coins and hides the row's
 * goneTextview.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.CheXianDetailModel;

public class CarXianShouyiAdapter extends BaseQuickAdapter<CheXianDetailModel.AutomobileDetailedBean,BaseViewHolder> {

    public CarXianShouyiAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CheXianDetailModel.AutomobileDetailedBean item) {
        bindIncome(helper,item);
    }

    protected void bindIncome(BaseViewHolder helper,CheXianDetailModel.AutomobileDetailedBean item){
        helper.setText(R.id.lebaoshouyi_time, item.getP_time());
        // The amount is parsed with Double.valueOf and printed with "%.0f", which rounds half up:
        // "12.5" shows as "13享金币". Empty or non-numeric text throws NumberFormatException while
        // binding.
        helper.setText(R.id.lebaoshouyi_number, String.format("%.0f",Double.valueOf(item.getP_money())) + "享金币");
        TextView goneTextview = helper.getView(R.id.goneTextview);
        // Hidden on each bind, so this list only ever shows the time and the amount.
        goneTextview.setVisibility(View.GONE);
    }
}
