/*
 * Lets the user add a withdrawal account. Tapping the type row opens a dialog whose two choices
 * set the account type, update the type label and show or hide the branch-address row. Tapping the
 * add button runs checkInput, which copies the name, card number and address fields into
 * user_name, ub_card and addr. Depending on type, the card number is either checked with a
 * bank-card lookup service first, and only a recognised card (status "0") leads to addBank, or
 * addBank is called at once. addBank posts the account to the server and, on code "200", stores
 * the bank name, number and holder in the "bank" preferences and returns to SelectBankActivity.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.AllBankInfoModel;
import io.dcloud.H5D1FB38E.model.BankModel;
import io.dcloud.H5D1FB38E.model.BaseModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.ValidateUtils;

import java.util.List;

public class NewBankActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newbankactivity;
    }
    @BindView(R.id.addBank)
    Button addButton;
    @BindView(R.id.new_bankname)
    EditText name_edittext;
    @BindView(R.id.new_bankNumber)
    EditText banknumber_editTex;
    @BindView(R.id.new_bankAddress)
    EditText new_bankAddress;
    @BindView(R.id.zhanghu_type)
            TextView textView;
    List<AllBankInfoModel> list;
    @BindView(R.id.zengjia_linearlayout)
    LinearLayout mLinearLayout;
    /**
     * The account type chosen in the dialog. It stays null until a choice is made, and checkInput
     * stops with a toast while it is null or empty, so no request is sent before a type is set.
     */
    private String type;
    String ub_card;
    String user_name;
    /**
     * Result of the card lookup. It is set only in the lookup's success callback and read again by
     * addBank for logo, bank, province and city, so addBank on that branch depends on the lookup
     * having run first.
     */
    private BankModel model;
    /**
     * Starts as "0", but checkInput overwrites it with the trimmed address field, and each call to
     * addBank comes after checkInput. The value sent is therefore the field's text.
     */
    String addr = "0";
    /**
     * Kept as a field so the option listeners, which run after builder.show() has returned, can
     * dismiss the dialog they belong to.
     */
    private AlertDialog alertDialog;
    private String bank_type;//银行名称
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_bank)
    LinearLayout linearLayout;

    @Override
    protected void initView() {
        mLinearLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_back);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zengjia_linearlayout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                View view1 = LayoutInflater.from(this).inflate(R.layout.item_bank_list, null);
                TextView zhifubao = (TextView) view1.findViewById(R.id.tv_type_bank);
                TextView yinglian = (TextView) view1.findViewById(R.id.tv_type_allpay);
                // Both choices set type and the label, change the branch-address row's visibility
                // and dismiss the dialog. They differ in whether the address row is shown, which
                // matters because checkInput requires an address only for one type.
                zhifubao.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        type = "";
                        textView.setText(type);
                        // 显示开户行地址输入
                        linearLayout.setVisibility(View.VISIBLE);

                        alertDialog.dismiss();
                    }
                });
                yinglian.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        type = "";
                        textView.setText(type);
                        // 隐藏开户行地址输入
                        linearLayout.setVisibility(View.GONE);
                        alertDialog.dismiss();
                    }
                });
                builder.setView(view1);
                // show() builds and displays the dialog in one step, and its return value is what
                // the listeners above dismiss.
                alertDialog = builder.show();
                break;
            case R.id.addBank:
                // checkInput also fills user_name, ub_card and addr, which addBank sends later, so
                // it must run before either path below.
                if (checkInput()) {

                    if (type.equals("")) {

                        String APPCODE = "";
                        String host = ApiUrls.host("https://jisuyhkgsd.market.alicloudapi.com");
                        String path = "/bankcard/query";

                        // The trimmed card number is passed as the bankcard query parameter, and
                        // the request carries an Authorization header for the lookup service.
                        String querys = "bankcard=" + banknumber_editTex.getText().toString().trim();
                        String url = host + path + "?" + querys;

                        StringRequest request = new StringRequest(url, RequestMethod.GET);
                        request.addHeader("Authorization", APPCODE);


                        // Request id 1 is the lookup. The reply is parsed into model, and a status
                        // of "0" means the card was recognised. The bank name is then kept in
                        // bank_type, which addBank sends as ub_name. Any other status, or a failed
                        // request, shows an "incorrect card number" toast, and nothing is saved.
                        dialogRequest(1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                model = BankModel.objectFromData(response.get());
                                //判断是否查询到银行，如果没有查到则证明该银行卡号不正确。
                                if (model.getStatus().equals("0")) {
                                    //设置银行卡类型
                                    bank_type = model.getResult().getBank();
                                    addBank();
                                } else {
                                    ToastBuilder.instance.showShortText("银行卡号不正确").show();
                                }

                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {
                                ToastBuilder.instance.showShortText("银行卡号不正确").show();
                            }
                        });
                    } else {
                        addBank();
                    }

                }
            default:
                break;
        }


    }

    /**
     * Posts the new account to bankAddUrl as request id 2. ub_card, user_name and addr come from
     * the last checkInput, user_id comes from stored preferences, and user_identity is always 0.
     * On the lookup branch, bank_url, bank_type, province and city come from model's result.
     * Otherwise those four are sent blank and bank_type is cleared.
     */
    private void addBank() {
        String userid = PreferenceStore.getInstance().getString("user_id", "");

        StringRequest request = new StringRequest(new ApiUrls().bankAddUrl, RequestMethod.POST);
        request.add("ub_card", ub_card);
        request.add("ub_name", bank_type);
        request.add("user_id", userid);
        request.add("user_identity", 0);
        request.add("user_name", user_name);
        if (type.equals("")) {
            request.add("bank_url", model.getResult().getLogo());
            request.add("bank_type", model.getResult().getBank());
            request.add("province", model.getResult().getProvince());
            request.add("city", model.getResult().getCity());
            request.add("addr", addr);
        } else {
            bank_type = "";
            request.add("bank_url", "");
            request.add("bank_type", "");
            request.add("province", "");
            request.add("city", "");
            request.add("addr", addr);
        }
        // ret_code selects the outcome. "200" shows a success toast, saves the account in
        // preferences, pops back to SelectBankActivity and finishes this screen. "1001" reports
        // that the card or Alipay account is already bound, and "1002" that at most two card
        // numbers can be bound. "404" and "500" show a toast, other codes do nothing, and a failed
        // request is ignored.
        dialogRequest(2, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseModel result = BaseModel.objectFromData(response.get());
                if (result.getRet_code().equals("200")) {//添加提现账户成功
                    Toast.makeText(NewBankActivity.this, "添加提现账户成功", Toast.LENGTH_SHORT).show();
                    // Card number and holder name are read from the edit fields again when the
                    // reply arrives, not from ub_card and user_name, so they match what was sent
                    // unless the fields were edited in the meantime.
                    PreferenceStore.getInstance(NewBankActivity.this, "bank").putString("bank", bank_type);//银行名字
                    PreferenceStore.getInstance(NewBankActivity.this, "bank").putString("bankNumber", banknumber_editTex.getText().toString().trim());//账号
                    PreferenceStore.getInstance(NewBankActivity.this, "bank").putString("username", name_edittext.getText().toString().trim());//用户名
                    ActivityNavigator.SessionManager.popTo(SelectBankActivity.class);
                    finish();
                } else if (result.getRet_code().equals("404")) {
                    Toast.makeText(NewBankActivity.this, "", Toast.LENGTH_SHORT).show();
                } else if (result.getRet_code().equals("500")) {
                    Toast.makeText(NewBankActivity.this, "", Toast.LENGTH_SHORT).show();
                } else if (result.getRet_code().equals("1001")) {
                    Toast.makeText(NewBankActivity.this, "该银行卡或支付宝已被绑定", Toast.LENGTH_SHORT).show();
                } else if (result.getRet_code().equals("1002")) {
                    Toast.makeText(NewBankActivity.this, "最多只能绑定两个卡号", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast and returns false.
     * The order is: type set, holder name non-empty, card number non-empty, then a card-format
     * check that depends on type, then the branch address for the type that shows it. Example:
     * with a type chosen and a name entered but the number left blank, the third check fails with
     * "account number cannot be empty". For one type the number must pass isBankCardNumber; for
     * the other it fails only when both isBankCardValid and isCardNumberValid reject it.
     */
    private boolean checkInput() {
        boolean isValid = false;
        user_name = name_edittext.getText().toString().trim();
        ub_card = banknumber_editTex.getText().toString().trim();
        addr = new_bankAddress.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(user_name)) {
            Toast.makeText(this, "账户名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(ub_card)) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!"".equals(type) && !ValidateUtils.isBankCardNumber(ub_card)) {
            Toast.makeText(this, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
        } else if ("".equals(type) && !ValidateUtils.isBankCardValid(ub_card) && !ValidateUtils.isCardNumberValid(ub_card)) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else if (!"".equals(type) && TextUtils.isEmpty(addr)) {//银行卡
            Toast.makeText(this, "开户行地址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

}
