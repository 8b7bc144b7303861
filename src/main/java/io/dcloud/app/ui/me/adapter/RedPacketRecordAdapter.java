/*
 * Binds each RedPacketRecordModel LogBean to a row of name, send time and whole-number total;
 * convert delegates to bindRedPacketSent. The name is the getRedPacketTo value when GroupID is
 * "0", and the fixed label 群红包 otherwise.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.RedPacketRecordModel;

public class RedPacketRecordAdapter extends BaseQuickAdapter<RedPacketRecordModel.DataBean.LogBean,BaseViewHolder>{

    public RedPacketRecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketRecordModel.DataBean.LogBean item) {
        bindRedPacketSent(helper,item);
    }

    protected void bindRedPacketSent(BaseViewHolder helper,RedPacketRecordModel.DataBean.LogBean item){

        // Only the exact string "0" shows the recipient; any other GroupID, such as "12", shows
        // 群红包. A null GroupID throws NullPointerException.
        if (item.getGroupID().equals("0")){
            helper.setText(R.id.item_redpacket_name,item.getRedPacketTo());
        }else {
            helper.setText(R.id.item_redpacket_name,"群红包");
        }
        helper.setText(R.id.item_redpacket_date,item.getSendTime());
        // The total is parsed and rounded with "%.0f": "5.5" shows as "6". Non-numeric text throws
        // NumberFormatException.
        helper.setText(R.id.item_redpacket_number,String.format("%.0f",Double.valueOf(item.getTotalMoney())));
    }
}
