/*
 * Shows one order's details and lets an unpaid order be paid through Alipay. initView reads the
 * "did" extra, wires the pay button and posts did to groupOrderDeliverUrl. The first element of
 * the reply fills the views, is cached in AppDataCache, and supplies the goods name, price and
 * order id kept in fields. The pay button is made visible when zfstats is "0". It starts a
 * background thread that calls AlipayPaymentWithDid.pay and hands the raw result to mHandler,
 * which turns its status into a toast on the main thread.
 */
package io.dcloud.app.ui.me.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.AlipayPaymentWithDid;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.AppDataCache;
import io.dcloud.H5D1FB38E.model.OrderdetailModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PayResult;
import io.dcloud.app.utils.ImageLoader;

import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orderdetail;
    }

    @BindView(R.id.orderdetail_image)
    ImageView orderdetail_image;
    @BindView(R.id.orderdetail_title)
    TextView orderdetail_title;
    @BindView(R.id.orderdetail_price)
    TextView orderdetail_price;
    @BindView(R.id.orderdetail_number)
    TextView orderdetail_number;
    @BindView(R.id.orderdetail_size)
    TextView orderdetail_size;
    @BindView(R.id.orderdetail_color)
    TextView orderdetail_color;
    //收件人和手机号
    @BindView(R.id.orderdetail_peoplename)
    TextView orderdetail_peoplename;
    @BindView(R.id.orderdetail_phone)
    TextView orderdetail_phone;
    //收货地址
    @BindView(R.id.orderdetail_address)
    TextView orderdetail_address;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The parsed reply; only element 0 is ever read.
     */
    List<OrderdetailModel> list;
    @BindView(R.id.orderdetail_pay)
    TextView orderdetail_pay;

    /**
     * goodsname and goodsprice are written by the load callback and read on the pay thread, so
     * their values at payment time are whatever the last successful load set.
     */
    String did;
    String goodsname;
    String goodsprice;
    String orderid;
    /**
     * what value of the Message the pay thread sends; mHandler acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        did = getIntent().getStringExtra("did");
//启动按钮监听器
        ButtonLiseteren();
        LoadData();
    }

    /**
     * 启动按钮监听器
     */
    private void ButtonLiseteren() {
        orderdetail_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a separate thread, so repeated taps start separate payment
                // calls.
                Thread payThread = new AliPayThread();

                payThread.start();
            }
        });
    }

    /**
     * 加载数据
     */
    private void LoadData() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupOrderDeliverUrl, RequestMethod.POST);
        stringRequest.add("did", did);
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Element 0 is the only order used, and an empty array makes get(0) throw before
                // any view is filled.
                list = OrderdetailModel.arrayOrderdarailModelFromData(response.get());
                AppDataCache.setOrderdetailModel(list.get(0));
                LogUtils.d(response.get());
                ImageLoader.load(OrderDetailActivity.this, orderdetail_image, new ApiUrls().ipHostPort51 + list.get(0).getTupian());

                orderdetail_title.setText(list.get(0).getTname());
                goodsname = list.get(0).getTname();
                String price = String.format("", list.get(0).getYfmoney());
                goodsprice = price;
                orderid = list.get(0).getDID();
                orderdetail_price.setText("" + price);
                orderdetail_number.setText(list.get(0).getNum());
                orderdetail_size.setText("");
                orderdetail_color.setText("");
                orderdetail_peoplename.setText(list.get(0).getSname());
                orderdetail_phone.setText(list.get(0).getLianxidianhua());
                orderdetail_address.setText(list.get(0).getShaddress());
                // The pay button is only ever made visible here; nothing in this class hides it
                // again.
                if (list.get(0).getZfstats().equals("0")) {
                    orderdetail_pay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

    }

    /**
     * 支付宝支付回调
     */
    private Handler mHandler = new Handler() {
        // The handler is created with the activity on the main thread, so this runs there even
        // though AliPayThread sends the message, which lets it show toasts.
        @Override
        public void handleMessage(Message msg) {
            // Status "9000" and "8000" get their own toasts, the latter saying the result is still
            // being confirmed. Any other status is shown with the code appended.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderDetailActivity.this, "", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(OrderDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(OrderDetailActivity.this, "" + resultStatus, Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Calls the payment with the stored goods name and price, logs name, price and order id, then
     * posts the result string to mHandler as msg.obj under SDK_PAY_FLAG.
     */
    private class AliPayThread extends Thread {

        @Override
        public void run() {
            String result = AlipayPaymentWithDid.pay(OrderDetailActivity.this, goodsname, "", goodsprice);
            LogUtils.d(goodsname + goodsprice + orderid);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }
}
