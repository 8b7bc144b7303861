/*
 * Binds each RedPacketRecordGetModel LogBean to a row: the sender name, or 群红包 when that name is
 * empty, then the receive time and the amount rounded to a whole number.
 */
package io.dcloud.app.ui.me.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.model.RedPacketRecordGetModel;

public class RedPacketRecordGetAdapter extends BaseQuickAdapter<RedPacketRecordGetModel.DataBean.LogBean,BaseViewHolder> {

    public RedPacketRecordGetAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketRecordGetModel.DataBean.LogBean item) {
            bindRedPacketReceived(helper,item);
    }

    protected void bindRedPacketReceived(BaseViewHolder helper,RedPacketRecordGetModel.DataBean.LogBean item){
        // Only an exact empty string picks the group label. Whitespace is shown as it is, and null
        // throws NullPointerException.
        if (item.getRedPacketFrom().equals("")){
            helper.setText(R.id.item_redpacket_name,"群红包");
        }else {
            helper.setText(R.id.item_redpacket_name,item.getRedPacketFrom());
        }

        helper.setText(R.id.item_redpacket_date,item.getGetTime());
        // "%.0f" rounds half up: "0.4" shows "0" and "2.5" shows "3".
        helper.setText(R.id.item_redpacket_number,String.format("%.0f",Double.valueOf(item.getRedPacketMoney())));
    }
}
