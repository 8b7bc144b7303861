/*
 * Binds each AllBankInfoModel to one list row through BaseQuickAdapter; convert hands the row to
 * bindBankName, and the only thing shown is the bank name.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.AllBankInfoModel;

public class AllBankInfoAdapter extends BaseQuickAdapter<AllBankInfoModel,BaseViewHolder>{

    public AllBankInfoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBankInfoModel item) {
        bindBankName(helper,item);
    }

    /**
     * Copies getLb_name into item_bank_name; it is protected so a subclass can add fields to the
     * row.
     */
    protected void bindBankName(BaseViewHolder helper,AllBankInfoModel item){

        helper.setText(R.id.item_bank_name,item.getLb_name());
    }
}
