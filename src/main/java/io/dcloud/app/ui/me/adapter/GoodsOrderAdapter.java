/*
 * Binds OrderModel rows that have a delete action and a status-dependent button. convert calls
 * bindOrder, which fills the order id, image, name, two-decimal price and quantity. Tapping the
 * delete area opens a confirmation dialog kept in the dialog field. Confirming posts the item's
 * DID to groupOrderDeleteUrl through RequestManager2, and a success reply removes the item from
 * the adapter data. The action button always opens OrderDetailActivity with the DID; only its
 * label and colour change with getZfstats.
 */
package io.dcloud.app.ui.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.OrderModel;
import io.dcloud.app.ui.me.activity.OrderDetailActivity;
import io.dcloud.H5D1FB38E.utils.http.RequestManager2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.utils.StringExtractor;

public class GoodsOrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    /**
     * Holds the dialog most recently shown by any row. The cancel button and both response
     * callbacks dismiss whatever this field holds at that moment.
     */
    private AlertDialog dialog;
    /**
     * Passed as the tag argument of every delete request sent through RequestManager2.
     */
    private Object loadingTag;


    public GoodsOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        bindOrder(helper, item);
    }

    /**
     * The parameters are final so the anonymous listeners can capture this bind's item. A recycled
     * row therefore deletes the item it currently shows.
     */
    protected void bindOrder(final BaseViewHolder helper, final OrderModel item) {
        TextView maiId = helper.getView(R.id.order_num);
        maiId.setText(item.getRoderid());
        ImageView iv = helper.getView(R.id.order_photo);
        helper.setImageResource(R.id.delete_img, R.drawable.delete);
        helper.setText(R.id.delete_text, "删除");
        LinearLayout linear = helper.getView(R.id.delete_linearlayout);
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Inflated with a null root, so the AlertDialog sizes the content view. A fresh
                // view and fresh buttons are built on every tap.
                final View vw = LayoutInflater.from(mContext).inflate(R.layout.order_delete_dialog, null);
                Button buttonQuXiao = (Button) vw.findViewById(R.id.order_Cancle);
                Button buttomShanchu = (Button) vw.findViewById(R.id.order_Delete);
                buttonQuXiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                buttomShanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each confirm tap builds a new POST whose only parameter is did.
                        StringRequest request = new StringRequest(new ApiUrls().groupOrderDeleteUrl, RequestMethod.POST);
                        request.add("did", item.getDID());
                        // mContext is cast to Activity, so the adapter has to be created with an
                        // Activity context. The value 1 is the request's what code, which comes
                        // back to both callbacks.
                        RequestManager2.getInstance().executeRequest((Activity) mContext, loadingTag, 1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                // The extractor is given the text around the ret_code value in the
                                // raw response string. Its result is then tested against "1".
                                String result = new StringExtractor().extract(response.get(), "ret_code\":\"", "\"");
                                // A ret_code of "1" means failure. Any other value, including an
                                // unexpected one, is handled as success and removes the row.
                                if (result.equals("1")) {
                                    Toast.makeText(mContext, "删除失败!", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                } else {
                                    // The data index of the deleted item is looked up at removal
                                    // time, so a rebound holder or a changed list does not matter.
                                    int index = getData().indexOf(item);
                                    if (index >= 0) {
                                        remove(index);
                                    }
                                    dialog.dismiss();
                                }
                                // Runs after either outcome. It cancels every pending request in
                                // RequestManager2, not just this delete.
                                RequestManager2.getInstance().cancelAll();
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {
                                Toast.makeText(mContext, "删除失败!", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                // Also cancels all pending requests, as the success path does.
                                RequestManager2.getInstance().cancelAll();
                            }
                        });
                    }
                });
                builder.setView(vw);
                // show() both builds and displays the dialog. Storing it here is what lets the
                // cancel button and the callbacks dismiss it.
                dialog = builder.show();
            }
        });

        // Uses ipHostPort51 as the URL prefix, whereas DaTuanGouAdapter uses ipHost.
        ImageLoader.load(mContext, iv, new ApiUrls().ipHostPort51 + item.getTupian());
        TextView tname = helper.getView(R.id.ordergoods_name);
        TextView price = helper.getView(R.id.ordergoods_price);
        TextView num = helper.getView(R.id.ordergoods_num);
        Button isPay = helper.getView(R.id.ordergoods_info);
        tname.setText(item.getTname());
        // Yfmoney is parsed and printed with two decimals: "12.5" shows as "市场价:12.50元/a".
        // Non-numeric text throws NumberFormatException.
        price.setText("市场价:" + String.format("%.2f",Double.valueOf(item.getYfmoney())) + "元/a");
        num.setText("数量:" + item.getNum());

        // "0" gives the pay-now label and the lighter colour; any other status gives view-details.
        // Both clicks start OrderDetailActivity with the same did extra.
        if (item.getZfstats().equals("0")) {
            isPay.setText("立即付款");
            Button btnPayFor = helper.getView(R.id.ordergoods_info);
            btnPayFor.setBackgroundColor(Color.parseColor("#FFa364"));
            btnPayFor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("did", item.getDID());
                    mContext.startActivity(intent);
                }
            });
        } else {
            isPay.setText("查看详情");
            Button btnStusGoods = helper.getView(R.id.ordergoods_info);
            btnStusGoods.setBackgroundColor(Color.parseColor("#FF9064"));
            btnStusGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("did", item.getDID());
                    mContext.startActivity(intent);
                }
            });


        }
    }
}
