/*
 * Binds referral-income rows in a shared row layout. A row whose user full name is empty is
 * hidden. Otherwise it shows the time, the first-invitation amount with a currency suffix, and the
 * name in red, and it makes two extra labels visible.
 */
package io.dcloud.app.ui.me.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.TuiJianShouyiModel;

public class TuiJianShouyiAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        convertIncome(holder, (TuiJianShouyiModel) item);
    }

    public TuiJianShouyiAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void convertIncome(BaseViewHolder holder, TuiJianShouyiModel item) {

        // TextUtils.isEmpty treats null and "" alike, so either one hides the row.
        if (TextUtils.isEmpty(item.getUser_full_name())) {
            holder.setVisible(R.id.rl_income, false);
        } else {
            holder.setText(R.id.lebaoshouyi_time, item.getLd_time());
            // The amount is appended as-is with no number formatting, unlike the withdrawal list,
            // which rounds its amount.
            holder.setText(R.id.lebaoshouyi_number, item.getFirst_Invitation_money() + "享金币");
            TextView goneTextview = holder.getView(R.id.goneTextview);
            goneTextview.setTextColor(Color.parseColor("#ff5252"));
            goneTextview.setText(item.getUser_full_name());
            TextView tv_ser2 = holder.getView(R.id.ser);
            TextView tv_ser1 = holder.getView(R.id.ser1);
            tv_ser2.setVisibility(View.VISIBLE);
            tv_ser1.setVisibility(View.VISIBLE);
        }
    }
}
