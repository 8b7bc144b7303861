/*
 * Top-up screen. initView styles the toolbar, installs the submit-button listener and requests the
 * notice text shown under the form. When the amount is not empty, a click POSTs a recharge order;
 * the order id and the amount are read out of the raw response text, the id is stored in
 * AppDataCache, and a background thread starts the payment call. That thread posts the payment
 * result string to mHandler, which runs on the main thread and shows either a continue-or-leave
 * dialog or a toast. The price and orderid fields are shared between the response callback and the
 * payment thread, so the thread is started only after both are assigned.
 */
package io.dcloud.app.ui.me.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.AlipayPaymentWithDid;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.AppDataCache;
import io.dcloud.H5D1FB38E.model.TiXianOrChongZhiModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PayResult;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;

/**
 *  充值  activity
 */
public class ChongzhiActivity extends BaseActivity {

    /**
     * The Message.what tag that AliPayThread sets and mHandler's switch matches; any other what
     * value falls to default and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The trimmed text of the amount field, read again on every click and sent as rechargemony.
     */
    String money;
    /**
     * The order id taken from the create-order response and also written to AppDataCache.
     */
    String orderid;
    /**
     * The amount echoed back in the create-order response, not the typed text; this is the value
     * handed to the payment call.
     */
    String price;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chongzhi_money)
    EditText editText;
    @BindView(R.id.chongzhi_button)
    Button button;
    @BindView(R.id.chongzhixuzhi_tv)
    TextView chongzhixuzhi_tv;
    /**
     * Kept in a field so the "yes" button's listener can dismiss it; it is reassigned on every
     * successful payment.
     */
    private AlertDialog alertDialog;
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chongzhiactivity;

    }

    /**
     * The no-argument Handler constructor runs during field initialisation on the thread building
     * the activity, so the handler is bound to that thread's looper; this is what lets
     * AliPayThread hand its result back for UI work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝消息
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by AlipayPaymentWithDid.pay. PayResult
                    // pulls the status code out of it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus =  payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Reuses the order_delete_dialog layout: the chongzhi_success view is made
                        // visible and the two buttons are relabelled. order_Delete becomes "yes",
                        // which keeps the user on this screen, and order_Cancle becomes "no",
                        // which finishes the activity.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ChongzhiActivity.this);
                        View view = LayoutInflater.from(ChongzhiActivity.this).inflate(R.layout.order_delete_dialog, null);
                        Button cancle = view.findViewById(R.id.order_Cancle);

                        Button delete = view.findViewById(R.id.order_Delete);
                        ((TextView) view.findViewById(R.id.chongzhi_success)).setVisibility(View.VISIBLE);

                        ((TextView) view.findViewById(R.id.toast_tv)).setText("您已充值成功,是否继续充值？");
                        delete.setText("是");
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        cancle.setText("否");
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                        builder.setView(view);
                        alertDialog = builder.show();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ChongzhiActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(ChongzhiActivity.this, "支付失败" + resultStatus, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    @Override
    protected void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.zmsSelectedTabTextColor));
        toolbar.setNavigationIcon(R.drawable.white_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.white));
        // initData only installs the click listener, while chongzhi fires its request at once, so
        // the notice text loads whether or not a payment is ever started.
        initData();
        chongzhi();
    }

    private void chongzhi() {
        // POSTs with id fixed to 1. A code of 200 puts the data's into text in chongzhixuzhi_tv;
        // any other code, and the empty onFailed, leave the view unchanged.
        StringRequest mRequest = new StringRequest(ApiUrls.apiHostPort550 + "/User/common/Commonket", RequestMethod.POST);
        mRequest.add("id","1");
        request(1,mRequest,new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                TiXianOrChongZhiModel tiXianOrChongZhiModel = new Gson().fromJson(response.get(),TiXianOrChongZhiModel.class);

                if (tiXianOrChongZhiModel.getCode() == 200) {
                    String into = tiXianOrChongZhiModel.getData().getInto();
                    chongzhixuzhi_tv.setText(into);

                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {

            }
        });

    }

    private void initData() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money = editText.getText().toString().trim();
                // Only emptiness is checked here; any other non-blank text, such as "12.5" or
                // "abc", is sent exactly as typed with no numeric check.
                if (money.length() == 0) {
                    ToastBuilder.instance.showShortText("请输入充值金额!").show();
                } else {
                    StringRequest request = new StringRequest(new ApiUrls().rechargeAddUrl, RequestMethod.POST);
                    request.add("rechargemony", money);
                    // user_id comes from PreferenceStore and defaults to an empty string when it
                    // has not been stored.
                    request.add("userid", PreferenceStore.getInstance().getString("user_id", ""));
                    dialogRequest(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int i, Response<String> response) {
                            LogUtils.debug(response.get());
                            // The id is pulled from the raw body by passing StringExtractor the
                            // key-and-quote marker and a closing quote, rather than by parsing the
                            // JSON with Gson.
                            orderid = new StringExtractor().extract(response.get(), "orderid\":\"", "\"");
                            //保存充值  orderid
                            AppDataCache.getOrder().setOrderId(orderid);
                            price = new StringExtractor().extract(response.get(), "rechargemony\":\"", "\"");
                            LogUtils.debug(orderid+price);
                            // The payment call runs off the main thread. It starts only here,
                            // after orderid and price have been assigned above.
                            new AliPayThread().start(); //支付

                        }

                        @Override
                        public void onFailed(int i, Response<String> response) {

                        }
                    });
                }

            }
        });
    }

    private class AliPayThread extends Thread {
        @Override
        public void run() {
            // Passes a fixed subject and description together with the server-returned price; the
            // thread touches no views itself.
            String data = AlipayPaymentWithDid.pay(ChongzhiActivity.this, "享金币充值", "测试商品的详细描述", price);
            LogUtils.debug(data);
            Message mMessage = new  Message();
            mMessage.what = SDK_PAY_FLAG;
            mMessage.obj = data;
            // sendMessage queues the message on mHandler's looper, so handleMessage runs later on
            // that thread, not on this one.
            mHandler.sendMessage(mMessage);
        }
    }
}
