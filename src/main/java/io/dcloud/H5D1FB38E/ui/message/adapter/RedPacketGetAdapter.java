/*
 * Lists who has claimed a red packet, showing each claimer's avatar, name, claim time and amount
 * in coins.
 */
package io.dcloud.H5D1FB38E.ui.message.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.GetRedPacketModel;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class RedPacketGetAdapter extends BaseQuickAdapter
{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindRedPacket(baseViewHolder, (GetRedPacketModel.DataBean) o);
    }
    public RedPacketGetAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindRedPacket(BaseViewHolder baseViewHolder, GetRedPacketModel.DataBean dataBean) {
        CircleImageView iv = (CircleImageView) baseViewHolder.getView(R.id.redpacketitem_headImg);
        // The avatar URL is the ApiUrls host with the returned head image path appended.
        ImageLoader.load(mContext,iv,ApiUrls.ipHost+dataBean.getHeadImg());

        baseViewHolder.setText(R.id.redpacketitem_name, dataBean.getUserName());
        baseViewHolder.setText(R.id.redpacketitem_time, dataBean.getGetTime());
        // The amount string is parsed as a double and formatted with no decimals, so "12.6"
        // becomes "13". A null or non-numeric amount throws here.
        String red=String.format("%.0f",Double.valueOf(dataBean.getRedPacketMoney()));
        baseViewHolder.setText(R.id.redpacketitem_money, red+"享金币");
    }
}
