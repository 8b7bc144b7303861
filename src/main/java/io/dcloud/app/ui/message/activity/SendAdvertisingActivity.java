/*
 * Builds and sends an advertising red packet into the current chat. The user enters a title, an
 * amount, a packet count and an image chosen in ContentActivity. Sending runs as a chain of
 * callbacks: validate the fields, ask the server whether a payment password exists, collect and
 * verify that password, upload the image, create the packet with the returned image URL, then post
 * an AdRedPacketMessage through RongIM. Each step starts only from the previous step's success
 * branch. imgpath and the tvContent label hold the image choice between ContentActivity results.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.entity.ChatConfig;
import io.dcloud.H5D1FB38E.model.AdPacketModel;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.H5D1FB38E.model.BaseStringMode;
import io.dcloud.H5D1FB38E.model.IsSettingPayPwdModel;
import io.dcloud.app.ui.me.activity.SafeSettingActivity;
import io.dcloud.app.ui.me.activity.WithDrawalActivity;
import io.dcloud.H5D1FB38E.ui.message.module.message.AdRedPacketMessage;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.H5D1FB38E.utils.EncryptUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.view.dialog.EasyDialog;
import io.dcloud.app.view.dialog.SecurityDialog;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;

public class SendAdvertisingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_biaoti)
    EditText edBiaoti;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ed_xiangjinbi)
    EditText edXiangjinbi;
    @BindView(R.id.tv_jingbi)
    TextView tvJingbi;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Holds the dialog from setPayPassword so its button listeners, created before builder.show()
     * returns, can dismiss it when tapped.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_advertising;
    }

    /**
     * Stays empty until ContentActivity returns result code 1. isFinish treats an empty value as
     * no image chosen, and upLoadImg opens the file at this path.
     */
    String imgpath = "";

    @Override
    protected View getLayoutView() {
        return null;

    }

    @Override
    protected void initView() {
        getmCustomTitleTextView().setText("发广告");
        tvRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvContent.setOnClickListener(this);
        // Copies the amount into tvJingbi on every change. It reads the EditText rather than s,
        // which holds the same text at this point.
        edXiangjinbi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvJingbi.setText(edXiangjinbi.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_content:
                // The label doubles as state: once it reads "已上传", the current imgpath is handed
                // to ContentActivity so the chosen image is passed back in. Otherwise
                // ContentActivity opens without one. Both paths use request code 1, but
                // onActivityResult looks only at the result code.
                if(tvContent.getText().toString().equals("已上传")){
                    Intent intent2=new Intent(this,ContentActivity.class);
                    intent2.putExtra("imgpath",imgpath);
                    startActivityForResult(intent2,1);

                }else {
                    startActivityForResult(ContentActivity.class, 1);
                }

                break;
            case R.id.tv_send:
                // Nothing reaches the network until validation passes. The password check,
                // password entry, upload and packet creation then follow one another only through
                // success callbacks.
                if (isFinish()) {
                    aboutPayPwd();
                }
                break;

        }
    }

    /**
     * Posts the image as a file part named after the file itself; for example, a path ending in
     * "a.jpg" becomes part "a.jpg". On code 200 the response data is taken as the hosted image URL
     * and passed to sendAdPacket. Other codes and failed requests produce no message.
     */
    private void upLoadImg() {
        //上传图片
        StringRequest request = new StringRequest(new ApiUrls().uploadToolAltUrl, RequestMethod.POST);
        File file = new File(imgpath);
        request.add(file.getName(), new FileBinary(file));
        dialogRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get() + "对....");
                BaseStringMode baseModel = BaseStringMode.objectFromData(response.get());
                if (baseModel.getCode() == 200) {
                    sendAdPacket(baseModel.getData());
                }

            }


            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });


    }

    //发广告
    private void sendAdPacket(String imgUrl) {
        // This endpoint signals success with code 0, unlike the upload and password endpoints,
        // which use 200. The form fields are read from the inputs again at this point, so edits
        // made during the earlier steps are included.
        StringRequest request = new StringRequest(new ApiUrls().sendRedPacketAdvertUrl, RequestMethod.POST);
        request.add("UserID", PreferenceStore.getInstance().getString("user_id", ""));
        request.add("Num", edNum.getText().toString());
        request.add("TotalMoney", edXiangjinbi.getText().toString());
        request.add("Name", edBiaoti.getText().toString());
        request.add("Type", 1);
        // GroupID uses ChatConfig.title, the same value that becomes the conversation target of
        // the RongIM message below. The packet and the message therefore point at one chat.
        request.add("GroupID", ChatConfig.title);
        request.add("Url",imgUrl);

        dialogRequest(2, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                BaseResponse baseMade = BaseResponse.objectFromData(response.get());
                if (baseMade.getCode() == 0) {

                    // The ID returned by the server goes into the message's first field. This
                    // links the chat message to the packet that was just created.
                    AdPacketModel infoModel = AdPacketModel.objectFromData(baseMade.getData().toString());
                    String picture = PreferenceStore.getInstance().getString("picture", "");

                    // 发广告
                    AdRedPacketMessage messageModle = AdRedPacketMessage.obtain(infoModel.getID() + "", ChatConfig.targetId, edBiaoti.getText().toString(),
                            edXiangjinbi.getText().toString(), edNum.getText().toString(), picture, imgUrl);
                    // The activity closes only after RongIM reports delivery. On a send error the
                    // packet already exists on the server, so the toast says it was created and
                    // the screen stays open.
                    RongIM.getInstance().sendMessage(Message.obtain(ChatConfig.title
                            , ChatConfig.type, messageModle), "", "", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }
                        @Override
                        public void onSuccess(Message message) {
                            finish();
                        }
                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            ToastBuilder.instance.showShortText("红包已创建，但消息发送失败").show();
                        }
                    });
                } else if (baseMade.getCode() == 1) {
                    ToastBuilder.instance.showShortText("发送红包失败").show();

                } else if (baseMade.getCode() == 2) {
                    ToastBuilder.instance.showShortText("余额不足").show();

                } else if (baseMade.getCode() == 4) {

                    popWithDrawal();

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure. The average test
     * divides the amount by the count: "100" and "4" give 25 and pass, while "60" and "4" give 15
     * and fail because the average must be at least 20. The image check runs last.
     */
    private boolean isFinish() {
        boolean isfinish = false;
        if (TextUtils.isEmpty(edBiaoti.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edXiangjinbi.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edNum.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入红包个数", Toast.LENGTH_SHORT).show();
        } else if ((Double.parseDouble(edXiangjinbi.getText().toString()) / Double.parseDouble(edNum.getText().toString())) < 20) {
            Toast.makeText(mContext, "平均每个红包数量必须大于20享金币", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(imgpath)) {
            Toast.makeText(mContext, "请上传内容图片", Toast.LENGTH_SHORT).show();
        }
        else {
            isfinish = true;
        }
        return isfinish;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code only. Result 1 carries "imgpath" and switches the label so
        // the next tap reopens ContentActivity with that path. Result 0 clears the path and resets
        // the label, so isFinish fails until a new image is chosen.
        if (resultCode == 1) {
            imgpath = data.getStringExtra("imgpath");
            tvContent.setText("已上传");
        } else if (resultCode == 0) {
            imgpath = "";
            tvContent.setText("请上传图片");


        }
    }

    /**
     * @Description 提示需要提现激活的弹框
     */
    private void popWithDrawal() {
        // The positive button opens WithDrawalActivity. The negative button is given no listener,
        // so it only closes the dialog.
        new EasyDialog.EasyDialogBuilder(this)
                .setTitle("发送失败", R.color.black)
                .setMessage("发送红包需要提现激活", R.color.black)
                .setPositiveButton("激活", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WithDrawalActivity.class);
                    }
                }, R.color.black)
                .setNegativeButton("取消", null, R.color.black)
                .show();
    }

    /**
     * Code 200 means a payment password is already set, so the password dialog opens next. Any
     * other code opens setPayPassword instead, and the send stops there.
     */
    private void aboutPayPwd() {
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

            }
        });
    }

    private void popPay() {
        SecurityDialog securityDialog = new SecurityDialog(this);
        securityDialog.setListener(new SecurityDialog.OnInputCompleteListener() {
            @Override
            public void inputComplete(String password) {
                // The entered text has its commas removed, is encrypted, is wrapped between "x"
                // and "j", and is encrypted again before being posted as Pwd.
                String pwd = EncryptUtils.encrypt("x" + EncryptUtils.encrypt(password.replace(",", "")) + "j");
                StringRequest request = new StringRequest(new ApiUrls().usePayPwdAltUrl, RequestMethod.POST);
                request.add("UserId", PreferenceStore.getInstance().getString("user_id", ""));
                request.add("Pwd", pwd);
                request(1, request, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        IsSettingPayPwdModel isSettingPayPwdModel = new Gson().fromJson(response.get(), IsSettingPayPwdModel.class);
                        // The dialog is passed along so payMoney closes it only after a correct
                        // password. After a wrong one it stays open for another try.
                        payMoney(isSettingPayPwdModel.getCode(), securityDialog);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastBuilder.instance.showShortText("密码错误,请重新输入").show();
                    }
                });
            }
        });
        securityDialog.show();

    }

    /**
     * Reuses the order_delete_dialog layout with new prompt text and relabels its delete button as
     * the confirm action. Confirming opens SafeSettingActivity and closes the dialog. Cancelling
     * only closes it.
     */
    private void setPayPassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.order_delete_dialog, null);
        Button orderCancle = view.findViewById(R.id.order_Cancle);
        Button orderDelete = view.findViewById(R.id.order_Delete);
        TextView toastTv = view.findViewById(R.id.toast_tv);
        toastTv.setText("您还没设置支付密码，请先设置支付密码!");
        orderDelete.setText("确定");
        orderDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SafeSettingActivity.class);
                mAlertDialog.dismiss();
            }
        });

        orderCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        builder.setView(view);
        // builder.show() returns before any tap can happen, so mAlertDialog is already set when
        // either button listener runs.
        mAlertDialog = builder.show();
    }

    private void payMoney(int code, SecurityDialog securityDialog) {
        // Code 200 is the only code that continues the chain. It starts the upload, and the packet
        // creation and message send follow from there. Any other code keeps the password dialog
        // open with an error toast.
        if (code == 200) {
            upLoadImg();
            securityDialog.dismiss();

        } else {
            ToastBuilder.instance.showShortText("密码错误，请重新输入").show();
        }
    }
}
