/*
 * Binds a list of plain strings, writing each one into the item_bank_name text view of its row.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;

public class UserQueryItemAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Data items must be Strings; anything else throws ClassCastException when its row is
        // bound.
        convertBankName(holder, (String) item);
    }

    public UserQueryItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void convertBankName(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_bank_name, item);
    }
}
