/*
 * Screen for sending a red packet into the current chat. It collects an amount, an optional
 * greeting and, for type "1", a packet count, then runs a chain of server calls before posting a
 * chat message. Tapping send checks the fields and calls aboutPayPwd, which opens the password pad
 * through popPay or shows the setup prompt through setPayPassword. A verified password leads
 * through payMoney to sendPacket, whose reply supplies the packet ID placed in a RedPacketMessage
 * sent through RongIM. The type extra, the message field and ChatConfig.title are read across
 * these steps and must stay set until sendPacket's callbacks run.
 */
package io.dcloud.app.ui.message.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.entity.CoinItem;
import io.dcloud.hybrid.entity.ChatConfig;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.H5D1FB38E.model.SendPacketResponse.DataBean;
import io.dcloud.H5D1FB38E.model.IsSettingPayPwdModel;
import io.dcloud.app.ui.me.activity.SafeSettingActivity;
import io.dcloud.app.ui.me.activity.WithDrawalActivity;
import io.dcloud.H5D1FB38E.ui.message.adapter.MoneyAdapter;
import io.dcloud.H5D1FB38E.ui.message.module.message.RedPacketMessage;
import io.dcloud.H5D1FB38E.utils.EncryptUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.DeviceUtil;
import io.dcloud.app.view.dialog.EasyDialog;
import io.dcloud.app.view.dialog.SecurityDialog;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the touch listener of et_number so the scroll view can be moved when that field is
 * touched.
 */
public class PrivateRedPacketActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_big_money)
    TextView tv_big_money;
    @BindView(R.id.tv_small_money)
    TextView tv_small_money;
    @BindView(R.id.rl_number)
    RelativeLayout rl_number;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.sv_redpacket)
    ScrollView mSvRedpacket;
    /**
     * Preset amounts shown in the three-column grid; picking one copies its getAmount() value into
     * et_money.
     */
    List<CoinItem> list = new ArrayList<>();
    /**
     * Greeting sent to the server as Name and also placed inside the chat message; it is set on
     * each send tap, from the field or from its hint when the field is empty.
     */
    private String message;
    /**
     * Push content and push data passed to RongIM.sendMessage; nothing in this class assigns them,
     * so both stay empty.
     */
    private String mPushCotent = "";
    private String mPushData = "";
    /**
     * Packet type from the "Type" intent extra: "1" sends to a group with a count the user enters,
     * "2" sends one packet to one user; initView, the send click and sendPacket all branch on it.
     */
    private String type;
    /**
     * Kept in a field so the button listeners built in setPayPassword can dismiss the dialog that
     * show() returns afterwards.
     */
    private android.support.v7.app.AlertDialog alertDialog;


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpacket_private;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("Type");
        // The count row is visible only for type "1", the only type whose count the user types in.
        if (type.equals("1")) {
            rl_number.setVisibility(View.VISIBLE);
        } else {
            rl_number.setVisibility(View.GONE);
        }
        // The stored balance string is parsed as a double and truncated toward zero, so a stored
        // "12.9" appears as the hint 12.
        int money = (int) Double.parseDouble(PreferenceStore.getInstance().getString("money", "0"));

        et_money.setHint(String.valueOf(money));
        et_number.setOnTouchListener(this);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("发红包");
        list.add(new CoinItem("5", "500"));
        list.add(new CoinItem("10", "1000"));
        list.add(new CoinItem("20", "2000"));
        list.add(new CoinItem("50", "5000"));
        list.add(new CoinItem("100", "10000"));
        list.add(new CoinItem("200", "20000"));
        // Selecting a grid item fills et_money, which fires the TextWatcher below and refreshes
        // both amount labels.
        final MoneyAdapter adapter = new MoneyAdapter(R.layout.item_money_grid, list);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        adapter.setFocusListener(new MoneyAdapter.FocusListener() {
            @Override
            public void onFocusListener(CoinItem c) {
                et_money.setText(c.getAmount());
            }
        });
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // only the first row of the three-column grid gets a bottom gap
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.bottom = DeviceUtil.dp2px(10);
                }
            }
        });

        rv.setAdapter(adapter);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ss = s.toString();
                // An empty field counts as "0", so both labels reset instead of going blank.
                if (TextUtils.isEmpty(ss)) {
                    ss = "0";
                }
                tv_big_money.setText(String.format("￥%s", ss));
                // The entered whole number is divided by 100 for the second label, e.g. "250"
                // shows ￥250 and 2.5元.
                double small = (double) Integer.valueOf(ss) / 100;
                tv_small_money.setText(String.format("%s元", String.valueOf(small)));
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type "1" the count must be present and must not exceed the amount, e.g.
                // count 10 with amount 5 is rejected while count 5 with amount 5 passes; the
                // comparison is skipped when the amount is empty, since the next check reports
                // that case.
                if (type.equals("1")) {
                    if (TextUtils.isEmpty(et_number.getText().toString())) {
                        ToastBuilder.instance.showShortText("红包数量不能为空").show();
                        return;
                    } else {
                        if (!TextUtils.isEmpty(et_money.getText().toString())
                                && Integer.valueOf(et_number.getText().toString()) >
                                Integer.valueOf(et_money.getText().toString())) {
                            ToastBuilder.instance.showShortText("红包数不能超过金额数").show();
                            return;
                        }
                    }
                }
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    ToastBuilder.instance.showShortText("输入金额不能为空").show();
                } else {
                    if (TextUtils.isEmpty(et_message.getText().toString())) {
                        // An empty greeting falls back to the field's hint text.
                        message = et_message.getHint().toString();
                    } else {
                        message = et_message.getText().toString();
                    }
                    // The payment-password flow starts only after every check passes; nothing
                    // reaches the server before this call.
                    aboutPayPwd();
                }
            }
        });
    }

    /**
     * 提示提现激活
     */
    private void popWithDrawal() {
        // Shown when sendPacket gets code 4; the positive button opens WithDrawalActivity and the
        // negative one only closes the dialog.
        new EasyDialog.EasyDialogBuilder(PrivateRedPacketActivity.this)
                .setTitle("发送失败", R.color.black)
                .setMessage("发送红包需要提现激活", R.color.black)
                .setPositiveButton("激活", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(WithDrawalActivity.class);
                    }
                }, R.color.black)
                .setNegativeButton("取消", null, R.color.black)
                .show();
    }

    /**
     * 判断是否设置支付密码
     */
    private void aboutPayPwd() {
        // Asks the server whether this user has a payment password: code 200 opens the password
        // pad, any other code shows the setup prompt.
        StringRequest request = new StringRequest(new ApiUrls().isSetPayPwdUrl, RequestMethod.POST);
        request.add("UserId", PreferenceStore.getInstance().getString("user_id", ""));
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                IsSettingPayPwdModel model = new Gson().fromJson(response.get(), IsSettingPayPwdModel.class);
                if (model.getCode() == 200) {
                    popPay();
                } else {
                    setPayPassword();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request ends the flow here, and the user has to tap send again.
                ToastBuilder.instance.showShortText("网络异常，请稍后重试").show();
            }
        });
    }

    /**
     * 弹出支付密码
     */
    private void popPay() {
        final SecurityDialog dialog = new SecurityDialog(PrivateRedPacketActivity.this);
        dialog.setListener(new SecurityDialog.OnInputCompleteListener() {
            @Override
            public void inputComplete(String input) {
                String mInput = input;
                // Commas are removed from the pad's input before the first encrypt call.
                mInput = mInput.replace(",", "");
                input = EncryptUtils.encrypt(mInput);
                //第一次加密
                String wrapped = "x" + input + "j";
                //第二次加密
                final String finalInput = EncryptUtils.encrypt(wrapped);
                // The twice-encrypted value is posted as Pwd; the pad stays open during the
                // request, so a rejected password lets the user type again.
                StringRequest request = new StringRequest(new ApiUrls().usePayPwdAltUrl, RequestMethod.POST);
                request.add("UserId", PreferenceStore.getInstance().getString("user_id", ""));
                request.add("Pwd", finalInput);
                dialogRequest(1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        IsSettingPayPwdModel model = new Gson().fromJson(response.get(), IsSettingPayPwdModel.class);
                        int code = model.getCode();
                        // payMoney decides from the returned code whether to send the packet or
                        // report a wrong password.
                        payMoney(code, dialog);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastBuilder.instance.showShortText("密码错误,请重新输入").show();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 需要设置支付密码
     */
    private void setPayPassword() {
        // Builds a custom alert from the order_delete_dialog layout, using its two buttons as
        // confirm and cancel.
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialog = inflater.inflate(R.layout.order_delete_dialog, null);
        Button buttonCancle = (Button) dialog.findViewById(R.id.order_Cancle);
        Button buttonDelete = (Button) dialog.findViewById(R.id.order_Delete);
        TextView title = (TextView) dialog.findViewById(R.id.toast_tv);
        title.setText("您还没设置支付密码，请先设置支付密码!");
        buttonDelete.setText("确定");
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens SafeSettingActivity and closes the prompt; the packet is not sent,
                // so the user must come back and tap send again.
                startActivity(SafeSettingActivity.class);
                alertDialog.dismiss();
            }
        });
        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialogBuilder.setView(dialog);
        // show() returns the dialog, which is stored so the listeners above can dismiss it.
        alertDialog = alertDialogBuilder.show();
    }

    /**
     * 支付金额
     */
    private void payMoney(int code, SecurityDialog dialog) {
        // Only code 200 sends the packet, and the pad is dismissed right after the send request is
        // queued; any other code keeps the pad open and shows an error toast.
        if (code == 200) {
            sendPacket();
            dialog.dismiss();

        } else {
            ToastBuilder.instance.showShortText("密码错误，请重新输入").show();
        }
    }

    /**
     * 发红包接口
     */
    private void sendPacket() {
        // Posts the total, the greeting and the type; ChatConfig.title becomes GroupID for type
        // "1" and ToUserPhone for type "2", with Num taken from the count field or fixed at "1".
        StringRequest request = new StringRequest(
                new ApiUrls().sendRedPacketUrl, RequestMethod.POST);
        request.add("userID", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("TotalMoney", et_money.getText().toString());
        request.add("Name", message);
        request.add("Type", type);
        if (type.equals("2")) {
            request.add("Num", "1");
            request.add("ToUserPhone", ChatConfig.title);
        }
        if (type.equals("1")) {
            request.add("Num", et_number.getText().toString());
            request.add("GroupID", ChatConfig.title);
        }
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseResponse baseResponse = BaseResponse.objectFromData(response.get());
                // Code 0 means the server created the packet; the ID in the response data becomes
                // the first value of the chat message.
                if (baseResponse.getCode() == 0) {
                    DataBean dataBean = DataBean.objectFromData(baseResponse.getData().toString());
                    // The count placed in the message matches the one sent to the server: "1" for
                    // type "2", the typed count otherwise.
                    RedPacketMessage message1 = RedPacketMessage.obtain(
                            dataBean.getID() + "",
                            PreferenceStore.getInstance().getString("full_name", ""),
                            message,
                            et_money.getText().toString(),
                            type.equals("2") ? "1" : et_number.getText().toString(),
                            PreferenceStore.getInstance().getString("picture", ""));
                    // The message goes to the conversation given by ChatConfig.title and
                    // ChatConfig.type, and the screen closes only when delivery succeeds.
                    RongIM.getInstance().sendMessage(Message.obtain(ChatConfig.title,
                            ChatConfig.type, message1),
                            mPushCotent, mPushData, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {
                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    finish();
                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message,
                                                    RongIMClient.ErrorCode e) {
                                    // The server already holds the packet at this point, so the
                                    // toast warns against sending it again instead of retrying.
                                    ToastBuilder.instance.showShortText("红包已发出，但消息发送失败，请勿重复发送").show();
                                }
                            });

                } else if (baseResponse.getCode() == 1) {
                    // Code 1 reports a failed send, and code 4 asks the user to activate
                    // withdrawal.
                    ToastBuilder.instance.showShortText("发送红包失败").show();
                } else if (baseResponse.getCode() == 4) {
                    popWithDrawal();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // After a network failure the outcome is unknown, so the user is asked to check
                // whether the packet went out.
                ToastBuilder.instance.showShortText("网络异常，请确认红包是否已发出").show();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.et_number:
                // After 300 ms the scroll view is scrolled down by its own height, which moves it
                // toward the bottom where the count field sits.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSvRedpacket.scrollTo(0, mSvRedpacket.getHeight());
                    }
                }, 300);
                break;
            default:
                break;
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it and takes
        // focus.
        return false;
    }
}
