/*
 * Binds earnings rows. A row with a user name shows the time, the amount rounded to a whole number
 * with a coin suffix, the name in red and a fixed caption after it. A row without a name hides the
 * whole income block.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.GroupEarsDetailModel;

public class GroupEarsDetailAdapter extends BaseQuickAdapter<GroupEarsDetailModel.DataBean, BaseViewHolder> {

    public GroupEarsDetailAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupEarsDetailModel.DataBean item) {
        if (TextUtils.isEmpty(item.getUser_full_name())){
            helper.setVisible(R.id.rl_income,false);
        }else {
            // Set visible explicitly, because a recycled row may have been hidden by an earlier
            // item that had no name.
            helper.setVisible(R.id.rl_income,true);
            // A timestamp of the form dateTtime is shown as the date, two spaces, then the time.
            helper.setText(R.id.lebaoshouyi_time, item.getP_time().toString().replace("T","  "));
            // %.0f rounds half up to no decimals in the default locale, so 12.6 becomes 13 and
            // 12.4 becomes 12.
            helper.setText(R.id.lebaoshouyi_number, String.format("%.0f",Double.valueOf(item.getP_money()))+"享金币");
            TextView goneView = (TextView) helper.getView(R.id.goneTextview);
            goneView.setTextColor(Color.parseColor("#ff5252"));
            goneView.setText(item.getUser_full_name());
            TextView viewById = (TextView)helper.getView(R.id.ser1);
            viewById.setText("带来收益");
            viewById.setVisibility(View.VISIBLE);
        }
    }
}
