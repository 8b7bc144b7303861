/*
 * Fills each ChoujiangmaModel row: convert calls bindLottery, which puts lx_time and number into
 * the two text views and hides goneTextview.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.ChoujiangmaModel;

public class ChouJiangMaAdapter extends BaseQuickAdapter<ChoujiangmaModel, BaseViewHolder> {

    public ChouJiangMaAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoujiangmaModel item) {
        bindLottery(helper, item);
    }

    protected void bindLottery(BaseViewHolder helper, ChoujiangmaModel item) {

        TextView time = helper.getView(R.id.lebaoshouyi_time);
        TextView number = helper.getView(R.id.lebaoshouyi_number);
        time.setText(item.getLx_time());
        // The number goes in unformatted, unlike the coin amounts in the sibling adapters.
        number.setText(item.getNumber());

        TextView goneTextview = helper.getView(R.id.goneTextview);
        // Set to GONE on every bind, so the row keeps only the time and the number.
        goneTextview.setVisibility(View.GONE);

    }
}
