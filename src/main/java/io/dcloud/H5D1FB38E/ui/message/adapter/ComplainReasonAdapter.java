/*
 * Binds complaint reason rows: each shows the reason text from getComp, with my_back_icon as the
 * image view's background on every row.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.ComplainReasonModel;

public class ComplainReasonAdapter extends BaseQuickAdapter<ComplainReasonModel.DataBean, BaseViewHolder> {

    public ComplainReasonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ComplainReasonModel.DataBean item) {

        // The icon is set as a background, not as an image source, so it stretches to the view's
        // bounds.
        helper.setText(R.id.complain_reason_tv, item.getComp());
        ((ImageView)helper.getView(R.id.img_com)).setBackgroundResource(R.drawable.my_back_icon);
    }
}
