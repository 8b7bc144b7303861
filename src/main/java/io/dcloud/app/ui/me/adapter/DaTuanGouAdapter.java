/*
 * Binds each DaTuanGouModel as an order row. convert delegates to bindGroupOrder, which fills the
 * order number, image, goods name and price, then sets up the action button. The button's label,
 * colour and click depend on getPayStatus: "0" gives a pay-now action and any other value gives a
 * details action. Both open BigOrderDetailActivity with the item's BMID. The delete icon and label
 * are drawn, but no listener is attached to them here.
 */
package io.dcloud.app.ui.me.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.DaTuanGouModel;
import io.dcloud.app.ui.me.activity.BigOrderDetailActivity;
import io.dcloud.app.utils.ImageLoader;

public class DaTuanGouAdapter extends BaseQuickAdapter<DaTuanGouModel, BaseViewHolder> {


    public DaTuanGouAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaTuanGouModel item) {
        bindGroupOrder(helper, item);
    }

    protected void bindGroupOrder(BaseViewHolder helper, final DaTuanGouModel item) {
        TextView maiId = helper.getView(R.id.order_num);
        maiId.setText(item.getNum());
        ImageView iv = helper.getView(R.id.order_photo);
        helper.setImageResource(R.id.delete_img, R.drawable.delete);
        helper.setText(R.id.delete_text, "删除");
        // The model's image path is appended to ipHost to build the URL that ImageLoader loads
        // into order_photo.
        ImageLoader.load(mContext, iv, new ApiUrls().ipHost + item.getFenltupian());
        TextView tname = helper.getView(R.id.ordergoods_name);
        TextView price = helper.getView(R.id.ordergoods_price);
        Button isPay = helper.getView(R.id.ordergoods_info);
        tname.setText(item.getGoodsName());
        price.setText("市场价" + item.getPrice() + "元/a");

        // Only the exact string "0" takes the pay branch; "", "1" or any other value shows
        // details. A null status throws NullPointerException.
        if (item.getPayStatus().equals("0")) {
            isPay.setText("立即付款");
            isPay.setBackgroundColor(Color.parseColor("#FFa364"));
            isPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BigOrderDetailActivity.class);
                    // The extra "int"="1" is the only difference from the details click below,
                    // which starts the same activity with just the bmid.
                    intent.putExtra("int","1");
                    intent.putExtra("bmid", item.getBMID());
                    mContext.startActivity(intent);
                }
            });
        } else {

            isPay.setText("查看详情");
            // This is the same view as isPay. Both branches set a new listener, so a recycled row
            // never keeps the click of an item it showed earlier.
            Button btnStusGoods = helper.getView(R.id.ordergoods_info);
            btnStusGoods.setBackgroundColor(Color.parseColor("#FF9064"));
            btnStusGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BigOrderDetailActivity.class);
                    intent.putExtra("bmid", item.getBMID());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
