/*
 * Binds withdrawal-detail rows, showing each record's time and its amount rounded to a whole
 * number with a currency suffix, and hides an extra text view that the row layout provides.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.TiXianDetailModel;

public class TiXianDetailAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        convertDetail(holder, (TiXianDetailModel) item);
    }

    public TiXianDetailAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void convertDetail(BaseViewHolder holder, TiXianDetailModel item) {
        holder.setText(R.id.lebaoshouyi_time, "" + item.getP_time());
        // "%.0f" rounds half-up, so "12.5" shows "13享金币". A null amount shows "0", and a
        // non-numeric string throws NumberFormatException.
        holder.setText(R.id.lebaoshouyi_number, (item.getP_money() != null ? String.format("%.0f", Double.valueOf(item.getP_money())) : "0") + "享金币");
        TextView tv = holder.getView(R.id.goneTextview);
        tv.setVisibility(View.GONE);
    }
}
