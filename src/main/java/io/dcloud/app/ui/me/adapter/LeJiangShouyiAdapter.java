/*
 * Shows LeBaoShouyiModel entries as rows of time and whole-coin amount, like LeBaoShouyiAdapter
 * over the same model, but it also hides goneTextview in every row.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.LeBaoShouyiModel;

public class LeJiangShouyiAdapter extends BaseQuickAdapter<LeBaoShouyiModel,BaseViewHolder>{

    public LeJiangShouyiAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeBaoShouyiModel item) {
        bindRewardIncome(helper,item);
    }

    protected void bindRewardIncome(BaseViewHolder helper,LeBaoShouyiModel item){
        helper.setText(R.id.lebaoshouyi_time, item.getP_time());
        // The money is parsed and then printed with "%.0f": "100.00" becomes "100享金币". Empty or
        // non-numeric money throws NumberFormatException during binding.
        helper.setText(R.id.lebaoshouyi_number, String.format("%.0f",Double.valueOf(item.getP_money())) + "享金币");
        TextView goneTextview = helper.getView(R.id.goneTextview);

        // Set to GONE on every bind, so no row shows this extra view.
        goneTextview.setVisibility(View.GONE);
    }
}
