/*
 * Withdrawal screen. When it is created it fetches the user's withdrawable balance and the
 * withdrawal notice text. Each time it becomes visible it reads the chosen account (type, number,
 * holder name) from the "bank" preference store and displays it. For accounts other than 支付宝 it
 * also looks up the card's logo and bank name. Pressing withdraw validates the input, checks
 * whether a payment password exists, verifies it in a SecurityDialog, and then calls
 * withdrawals(). The fields bank, bankNumber, username and money are written by setData and
 * onClick and read later by withdrawals.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.BankModel;
import io.dcloud.H5D1FB38E.model.IsSettingPayPwdModel;
import io.dcloud.H5D1FB38E.model.TiXianModel;
import io.dcloud.H5D1FB38E.model.TiXianOrChongZhiModel;
import io.dcloud.H5D1FB38E.model.TiXianSuccessModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.H5D1FB38E.utils.EncryptUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.view.dialog.SecurityDialog;

import java.util.List;

/**
 * 提现
 */
public class WithDrawalActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.money)
    EditText editText;
    @BindView(R.id.tixian_button)
    Button button;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_select_bank)
    TextView tv;
    @BindView(R.id.tixianyue_tv)
    TextView tixianyue_tv;
    @BindView(R.id.bank_image)
    ImageView bank_image;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bank_username)
    TextView bank_username;
    @BindView(R.id.second)
    LinearLayout second_relative;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_money)
    View view_y;
    @BindView(R.id.tixianxuzhi_tv)
    TextView tixianxuzhi_tv;

    /**
     * Read once in initView from the default preference store. It is an empty string when no user
     * is stored, and it is posted by the balance, password and withdrawal requests.
     */
    private String user_id;
    /**
     * Holds the "no payment password" prompt so its button listeners can dismiss it. It is only
     * assigned when builder.show() returns.
     */
    private AlertDialog alertDialog;
    /**
     * Account type label from the "bank" preferences. The exact value "支付宝" selects the wallet
     * display path instead of the bank-card lookup.
     */
    String bank;
    /**
     * Trimmed amount text captured when withdraw is pressed, then reused by withdrawals() for both
     * the request and the success popup.
     */
    String money;
    /**
     * Starts empty so the "choose an account" check in onClick still works before setData has
     * filled it. onClick may replace it with username when it is shorter than four characters.
     */
    private String bankNumber = "";
    private String username;

    @Override
    protected View getLayoutView()
    {
        return null;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.withdrawalactivity;
    }

    @Override
    protected void initView()
    {
        toolbar.setBackgroundColor(getResources().getColor(R.color.zmsSelectedTabTextColor));
        toolbar.setNavigationIcon(R.drawable.white_back);
        //设置返回键的点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });


        // Must be read before loadBalance runs, because that request posts user_id.
        user_id = PreferenceStore.getInstance().getString("user_id", "");

        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.white));
        getmCustomTitleTextView().setText("提现");
        second_relative.setOnClickListener(this);
        button.setOnClickListener(this);
        // The balance and notice requests are sent independently. Both use request code 1, and
        // neither depends on the other's result.
        loadBalance();  //加载余额
        Tixan();

    }

    private void Tixan()
    {
        // Posts id=1 and uses only getOuts() from the reply, as the withdrawal notice text.
        StringRequest stringRequest = new StringRequest(ApiUrls.apiHostPort550 + "/User/common/Commonket", RequestMethod.POST);
        stringRequest.add("id", "1");
        request(1, stringRequest, new ResponseCallback<String>()
        {
            @Override
            public void onSucceed(int what, Response<String> response)
            {
                Gson gson = new Gson();
                TiXianOrChongZhiModel chongZhiModel;
                chongZhiModel = gson.fromJson(response.get(), TiXianOrChongZhiModel.class);
                // On a non-200 code the notice keeps its layout default. A failed request is
                // ignored as well.
                if (chongZhiModel.getCode() == 200)
                {
                    tixianxuzhi_tv.setText(chongZhiModel.getData().getOuts());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response)
            {

            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on every start rather than once in initView. This way, returning from
        // SelectBankActivity shows the newly chosen account.
        setData();
    }

    private void loadBalance()
    {
        StringRequest stringRequest = new StringRequest(new ApiUrls().lotteryProfitUrl, RequestMethod.POST);
        stringRequest.add("user_id", user_id);
        request(1, stringRequest, new ResponseCallback<String>()
        {
            @Override
            public void onSucceed(int what, Response<String> response)
            {
                String json = response.get();
                StringExtractor stringExtractor = new StringExtractor();
                // The reply is not parsed as a model. The raw JSON is passed to StringExtractor
                // with the start marker jieg":" and a closing quote, and whatever string comes
                // back is shown as the balance.
                String data = stringExtractor.extract(json, "jieg\":\"", "\"");
                tixianyue_tv.setText(data);
            }

            @Override
            public void onFailed(int what, Response<String> response)
            {

            }
        });
    }

    private void setData()
    {
        // All three values come from the "bank" preference file. An empty bank means no account
        // has been chosen yet.
        bank = PreferenceStore.getInstance(this, "bank").getString("bank", "");
        bankNumber = PreferenceStore.getInstance(this, "bank").getString("bankNumber", "");
        username = PreferenceStore.getInstance(this, "bank").getString("username", "");

        // Only one of the two views is visible at a time: the account card (relative) when an
        // account exists, or the "select bank" prompt (tv) when none does.
        if (!TextUtils.isEmpty(bank))
        {
            tv.setVisibility(View.GONE);
            relative.setVisibility(View.VISIBLE);
            // A wallet account uses a local icon and shows the full account number, with no
            // network lookup.
            if (bank.equals("支付宝"))
            {
                bank_image.setImageResource(R.drawable.zhifubao);
                bank_username.setText(bankNumber);
                bank_name.setText(bank);
            }
            else
            {
                // Any other type is treated as a bank card and queried by number with a GET
                // request. The number is appended to the query string as-is.
                String host = ApiUrls.host("https://jisuyhkgsd.market.alicloudapi.com");
                String path = host + "/bankcard/query?bankcard=" + bankNumber;
                StringRequest stringRequest = new StringRequest(path, RequestMethod.GET);
                stringRequest.addHeader("Authorization", "APPCODE " + "YOUR_APPCODE");
                request(1, stringRequest, new ResponseCallback<String>()
                {
                    @Override
                    public void onSucceed(int what, Response<String> response)
                    {
                        BankModel bankModel = BankModel.objectFromData(response.get());
                        // Status "0" counts as success. The logo is loaded with Glide and only the
                        // last four digits are shown, e.g. a number ending in 1234 shows
                        // "尾号1234银行卡".
                        if (bankModel.getStatus().equals("0"))
                        {

                            Glide.with(WithDrawalActivity.this).load(bankModel.getResult().getLogo()).into(bank_image);
                            String substring = bankNumber.substring(bankNumber.length() - 4,
                                    bankNumber.length());

                            bank_username.setText("尾号" + substring + "银行卡");
                            bank_name.setText(bankModel.getResult().getBank());
                        }
                        else
                        {
                            // A non-"0" status and a failed request both show the same "card
                            // number incorrect" toast, and the views keep whatever they already
                            // showed.
                            ToastBuilder.instance.showShortText("银行卡号不正确").show();
                        }

                    }

                    @Override
                    public void onFailed(int what, Response<String> response)
                    {
                        ToastBuilder.instance.showShortText("银行卡号不正确").show();

                    }
                });
            }

        }
        else
        {
            tv.setVisibility(View.VISIBLE);
            relative.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view)
    {
        // The account row opens the selection screen. The choice is not returned here; setData
        // picks it up on the next onStart.
        switch (view.getId())
        {
            case R.id.second:
                startActivity(SelectBankActivity.class);
                break;
            case R.id.tixian_button:

                // The checks run in order (empty amount, no account, amount below 1000). The first
                // one that fails shows a toast and returns before any request is sent.
                money = editText.getText().toString().trim();
                if (TextUtils.isEmpty(money))
                {
                    ToastBuilder.instance.showShortText("请输入金额").show();
                    return;
                }
                if (bankNumber.equals(""))
                {
                    ToastBuilder.instance.showShortText("请选择银行账户!").show();
                    return;
                }
                // The amount is parsed as a whole number, so "999" is rejected and "1000" goes on
                // to the password check.
                if (Integer.parseInt(money) < 1000)
                {
                    ToastBuilder.instance.showShortText("最低要满足1000个享金币才能提现!").show();
                    return;
                }
                StringRequest stringRequest = new StringRequest(new ApiUrls().isSetPayPwdUrl, RequestMethod.POST);
                stringRequest.add("UserId", PreferenceStore.getInstance().getString("user_id", ""));
                dialogRequest(1, stringRequest, new ResponseCallback<String>()
                {
                    @Override
                    public void onSucceed(int what, Response<String> response)
                    {
                        Gson gson = new Gson();
                        IsSettingPayPwdModel whetherSetPayPwdModel = gson.fromJson(response.get(), IsSettingPayPwdModel.class);
                        // Code 200 means a payment password is set and the password dialog opens.
                        // Any other code shows the prompt that leads to the security settings.
                        if (whetherSetPayPwdModel.getCode() == 200)
                        {
                            // If the stored number is shorter than four characters, username is
                            // used in its place. The replaced value is then sent as the bank field
                            // by withdrawals().
                            if (bankNumber.length() < 4)
                            {
                                bankNumber = username;
                            }
                            final SecurityDialog dialog = new SecurityDialog(WithDrawalActivity.this);
                            dialog.setListener(new SecurityDialog.OnInputCompleteListener()
                            {
                                @Override
                                public void inputComplete(String s)
                                {
                                    // Commas are stripped from the entered password, which is then
                                    // encrypted. The result is wrapped as "x" + cipher + "j" and
                                    // encrypted again before being posted.
                                    String encrypt = EncryptUtils.encrypt("x" + EncryptUtils.encrypt
                                            (s.replace(",", "")) + "j");
                                    StringRequest request = new StringRequest(new ApiUrls().usePayPwdAltUrl, RequestMethod.POST);
                                    request.add("UserId", user_id);
                                    request.add("Pwd", encrypt);
                                    request(1, request, new ResponseCallback<String>()
                                    {
                                        @Override
                                        public void onSucceed(int what, Response<String> response)
                                        {
                                            Gson gson = new Gson();
                                            IsSettingPayPwdModel whetherSetPayPwdModel = gson.fromJson(response.get(), IsSettingPayPwdModel.class);
                                            // Only code 200 closes the dialog and continues to
                                            // withdrawals(). Any other reply, or a failed request,
                                            // leaves the dialog open so the password can be
                                            // entered again.
                                            if (whetherSetPayPwdModel.getCode() == 200)
                                            {
                                                dialog.dismiss();
                                                withdrawals();
                                            }
                                            else
                                            {
                                                ToastBuilder.instance.showShortText("密码错误，请重新输入").show();
                                            }
                                        }

                                        @Override
                                        public void onFailed(int what, Response<String> response)
                                        {
                                            ToastBuilder.instance.showShortText("密码错误,请重新输入").show();
                                        }
                                    });
                                }
                            });
                            dialog.show();
                        }
                        else
                        {
                            // The layout of the order-delete confirmation is reused here. Its
                            // message and confirm label are replaced for the "set a payment
                            // password first" prompt.
                            AlertDialog.Builder builder = new AlertDialog.Builder(WithDrawalActivity.this);
                            View view1 = LayoutInflater.from(WithDrawalActivity.this).inflate(R.layout.order_delete_dialog, null);

                            Button order_delete_cancle = (Button) view1.findViewById(R.id.order_Cancle);
                            Button order_delete_delete = (Button) view1.findViewById(R.id.order_Delete);
                            TextView toast_tv = (TextView) view1.findViewById(R.id.toast_tv);
                            toast_tv.setText("您还没设置支付密码，请先设置支付密码!");
                            order_delete_delete.setText("确定");
                            order_delete_delete.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    startActivity(SafeSettingActivity.class);
                                    // The listener reads the field rather than a local variable,
                                    // because alertDialog is only assigned after builder.show(),
                                    // which runs before any click can happen.
                                    alertDialog.dismiss();
                                }
                            });

                            order_delete_cancle.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    alertDialog.dismiss();
                                }
                            });
                            builder.setView(view1);

                            alertDialog = builder.show();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response)
                    {

                    }
                });


                break;
        }


    }

    private void withdrawals()
    {
        // Sends the amount, account number, account type and holder name as captured by onClick
        // and setData. When the number was short, username is sent in its place.
        StringRequest stringRequest2 = new StringRequest(new ApiUrls().withdrawalsAddUrl, RequestMethod.POST);
        stringRequest2.add("user_id", user_id);
        stringRequest2.add("user_name", username);
        stringRequest2.add("user_money", money);
        stringRequest2.add("bank", bankNumber);
        stringRequest2.add("bank_type", bank);
        dialogRequest(1, stringRequest2, new ResponseCallback<String>()
        {
            @Override
            public void onSucceed(int what, Response<String> response)
            {
                LogUtils.debug(response.get());
                List<TiXianModel> results = TiXianModel.arrayTiXianModelFromData(response.get());
                // The first element's jieg carries the result. "506" means below the minimum,
                // "606" means insufficient balance, and an empty value means success; any other
                // value produces no feedback.
                if (results.get(0).getJieg().equals("506"))
                {
                    Toast.makeText(WithDrawalActivity.this, "亲，最低要满足1000个享金币才能提现哦", Toast.LENGTH_SHORT).show();
                }
                else if (results.get(0).getJieg().equals("606"))
                {
                    Toast.makeText(WithDrawalActivity.this, "亲，您的可提现余额不足， 努力赚点享金币吧", Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(results.get(0).getJieg()))
                {
                    View view = LayoutInflater.from(WithDrawalActivity.this).inflate(R.layout.withdrawalsuccessful, null);
                    // The popup fills the screen and takes focus. Back, the confirm button and the
                    // amount area all close it and also finish the activity.
                    final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, true);
                    popupWindow.setTouchable(true);//可以点击
                    popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                    popupWindow.setAnimationStyle(R.style.pop_bottom);  //进入退出的动画
                    popupWindow.setOutsideTouchable(false);
                    //监听物理返回键
                    LinearLayout tixian_linear = (LinearLayout) view.findViewById(R.id.tixian_linear);
                    // Back closes the popup and finishes the activity. Other keys return false so
                    // they are handled normally.
                    tixian_linear.setOnKeyListener(new View.OnKeyListener()
                    {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event)
                        {
                            if (keyCode == KeyEvent.KEYCODE_BACK)
                            {
                                popupWindow.dismiss();
                                finish();
                                return true;
                            }
                            return false;
                        }
                    });

                    Button tixiansuccess_button = (Button) view.findViewById(R.id.tixiansuccess_button);
                    tixiansuccess_button.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            popupWindow.dismiss();
                            finish();
                        }
                    });

                    RelativeLayout money_reative = (RelativeLayout) view.findViewById(R.id.money_reative);
                    money_reative.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            popupWindow.dismiss();
                            finish();
                        }
                    });

                    TextView yinhangka = (TextView) view.findViewById(R.id.yinhangka);
                    yinhangka.setText(bank);

                    TextView kahao = (TextView) view.findViewById(R.id.kahao);
                    // This mirrors the fallback in onClick. Math.max keeps the start index at zero
                    // for short names, so a username "ab" shows "尾号ab银行卡".
                    if (bankNumber.length() < 4)
                    {
                        kahao.setText("尾号" + username.substring(Math.max(0, username.length() - 4), username.length()) + "银行卡");
                    }
                    else
                    {
                        String substring = bankNumber.substring(bankNumber.length() - 4,
                                bankNumber.length());
                        kahao.setText("尾号" + substring + "银行卡");

                        // The line above is overwritten here. Wallet accounts show the full number
                        // and bank cards show only the last four digits.
                        if (bank.equals("支付宝"))
                        {
                            kahao.setText(bankNumber);
                        }
                        else
                        {
                            kahao.setText("尾号" + substring + "银行卡");
                        }
                    }
                    // The same reply body is parsed a second time, as the success model, to read
                    // the deduction (fee) shown in the popup.
                    List<TiXianSuccessModel> tixianList = TiXianSuccessModel.arrayTiXianSuccessModelFromData(response.get());
                    String deduction = tixianList.get(0).getDeduction();
                    LogUtils.debug(tixianList.get(0).getDeduction());
                    TextView shoushufei = (TextView) view.findViewById(R.id.shoushufei);
                    shoushufei.setText(deduction);
                    TextView machMoney = (TextView) view.findViewById(R.id.machmoney);
                    // The entered amount is divided by 100 as a double, so an input of "1500" is
                    // shown as "15.0".
                    machMoney.setText((Double.valueOf(money) / 100) + "");   //提现金额
                    // The popup is anchored below the view_money view.
                    popupWindow.showAsDropDown(view_y);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response)
            {

            }
        });

    }
}
