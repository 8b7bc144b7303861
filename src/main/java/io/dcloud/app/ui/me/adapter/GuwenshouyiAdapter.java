/*
 * Binds GuwenshouyiModel rows and hides a row's rl_income part when the model has no
 * user_full_name. Otherwise it shows ld_time, second_invitation_money with a coin suffix, the
 * user's name in red in goneTextview, and a fixed label in ser1.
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
import io.dcloud.H5D1FB38E.model.GuwenshouyiModel;

public class GuwenshouyiAdapter extends BaseQuickAdapter<GuwenshouyiModel, BaseViewHolder> {

    public GuwenshouyiAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuwenshouyiModel item) {
        bindAdvisorIncome(helper, item);
    }

    protected void bindAdvisorIncome(BaseViewHolder helper, GuwenshouyiModel item) {
        TextView time = helper.getView(R.id.lebaoshouyi_time);
        TextView number = helper.getView(R.id.lebaoshouyi_number);
        TextView tv = helper.getView(R.id.goneTextview);
        TextView label = helper.getView(R.id.ser1);
        String username = item.getUser_full_name();
        // TextUtils.isEmpty treats both null and "" as no name.
        if (TextUtils.isEmpty(username)){
            // Both branches set visibility explicitly. A recycled row that was hidden for an empty
            // name is shown again when it binds an entry that has a name.
            helper.setVisible(R.id.rl_income,false);
        }else {
            helper.setVisible(R.id.rl_income,true);

            time.setText(item.getLd_time());
            // The money is concatenated as given, with no rounding, unlike the "%.0f" amounts in
            // the other income adapters.
            number.setText(item.getSecond_invitation_money() + "享金币");
            tv.setTextColor(Color.parseColor("#ff5252"));
            tv.setText(item.getUser_full_name());
            label.setText("带来顾问收益");
            // Made visible on every bind that has a name, so this row always shows the label
            // beside the name.
            label.setVisibility(View.VISIBLE);
        }
    }
}
