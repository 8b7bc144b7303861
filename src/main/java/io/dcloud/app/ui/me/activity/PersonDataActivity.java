/*
 * Lets the user view and edit their profile. initView starts a profile query for the stored
 * user_id, fills the head image, name, sex, age, job, income and ID card views from the first
 * returned record, and wires the save text and the back icon. saveInfo posts the name, ID card,
 * sex and age code taken from the screen, together with the other values copied from that same
 * record, and closes the screen when the reply reports OK. The first queried record is shared
 * state: until a reply has filled it, saving stops with a failure toast. Tapping the sex or age
 * row opens a choice dialog for that field.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.UserInfoQueryModel;
import io.dcloud.app.utils.QueryInfoDialog;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.ProfileLabelMapper;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonDataActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.personData_headImg)
    CircleImageView personDataHeadImg;
    @BindView(R.id.personData_name)
    EditText personDataName;
    @BindView(R.id.personData_sex)
    TextView personDataSex;
    @BindView(R.id.personData_Rea_sex)
    RelativeLayout personDataReaSex;
    @BindView(R.id.personData_old)
    TextView personDataOld;
    @BindView(R.id.personData_Rea_old)
    RelativeLayout personDataReaOld;
    @BindView(R.id.personData_work)
    TextView personDataWork;
    @BindView(R.id.personData_Rea_work)
    RelativeLayout personDataReaWork;
    @BindView(R.id.personData_income)
    TextView personDataIncome;
    @BindView(R.id.personData_Rea_income)
    RelativeLayout personDataReaIncome;
    @BindView(R.id.personData_oftenRegion)
    EditText personDataOftenRegion;
    @BindView(R.id.personData_hobby)
    TextView personDataHobby;
    @BindView(R.id.personData_Rea_hobby)
    RelativeLayout personDataReaHobby;
    @BindView(R.id.personData_IdCard)
    EditText personDataIdCard;
    @BindView(R.id.personData_mailbox)
    EditText personDataMailbox;
    @BindView(R.id.personData_workAddress)
    EditText personDataWorkAddress;
    @BindView(R.id.personData_nowAddress)
    EditText personDataNowAddress;
    @BindView(R.id.personData_Emergency)
    EditText personDataEmergency;
    @BindView(R.id.tv_right)
    TextView tv_save;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the last dialog shown from the back icon, so its buttons can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * sex, old, name and id_card are filled by saveInfo from the screen just before the save
     * request is built.
     */
    String sex;
    String old;
    String img;
    String name;
    String id_card;
    /**
     * Starts empty and is replaced by the query reply; saveInfo tests it for emptiness before
     * reading record 0.
     */
    private List<UserInfoQueryModel> userInfoQueryModel = new ArrayList<>();
    private ProfileLabelMapper labelMapper;
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.persondataactivity;
    }

    @Override
    protected void initView() {
        getmCustomTitleTextView().setText("个人资料");
        tv_save.setText("保存");
        userInfoQuery();
        // onSucceed of the profile query reads labelMapper, so labelMapper has to be set before
        // that reply arrives.
        labelMapper = new ProfileLabelMapper();
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Saving from the save text closes the screen only when the reply is OK.
               saveInfo();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PersonDataActivity.this);
                View view = LayoutInflater.from(PersonDataActivity.this).inflate(R.layout.order_delete_dialog,null);
                Button btn_cancel = (Button) view.findViewById(R.id.order_Cancle);
                Button btn_confirm = (Button) view.findViewById(R.id.order_Delete);
                TextView title = (TextView)view.findViewById(R.id.toast_tv);
                title.setText("是否保存？");
                btn_confirm.setText("确定");
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The screen closes right after the save request is sent, without waiting
                        // for its reply.
                        saveInfo();
                        alertDialog.dismiss();
                        PersonDataActivity.this.finish();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog, and the user stays on the profile screen.
                        alertDialog.dismiss();
                    }
                });
                builder.setView(view);
                // show() both creates and displays the dialog; keeping the result lets the two
                // listeners above dismiss it.
                alertDialog = builder.show();
            }
        });
    }

    /**
     * 查询用户资料
     */
    private void userInfoQuery() {
        // The lookup key is sent as "phone" but its value is the stored "user_id" preference,
        // which falls back to an empty string.
        StringRequest stringRequest = new StringRequest(new ApiUrls().qryUserUrl, RequestMethod.POST);
        stringRequest.add("phone",PreferenceStore.getInstance().getString("user_id", ""));
        // dialogRequest is used here, while the save below goes through request.
        dialogRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Only the first record is used, here and in saveInfo, which saves nothing until
                // this reply has yielded at least one record.
                userInfoQueryModel = UserInfoQueryModel.arrayUserInfoQueryModelFromData(response.get());
                // An empty reply leaves every view with its layout text and keeps saving blocked.
                if (userInfoQueryModel.isEmpty()) {
                    return;
                }
                // The image URL is the server host followed by the record's picture path.
                ImageLoader.load(PersonDataActivity.this,personDataHeadImg,new ApiUrls().ipHost+userInfoQueryModel.get(0).getLx_picture());
                personDataName.setText(userInfoQueryModel.get(0).getUser_full_name());
                personDataSex.setText(userInfoQueryModel.get(0).getUser_sex());
                // The stored age value is turned into a label here; saveInfo turns the label back
                // with toAgeCode.
                personDataOld.setText(labelMapper.toAgeLabel(userInfoQueryModel.get(0).getUser_Age()));
                personDataWork.setText(labelMapper.toJobLabel(userInfoQueryModel.get(0).getOccupation_Range()));
                personDataIncome.setText(labelMapper.toIncomeLabel(userInfoQueryModel.get(0).getUser_Income_range()));
                personDataIdCard.setText(userInfoQueryModel.get(0).getIdentity_zhen());

            }

            // A failed query is ignored, so the list stays empty and any save ends with the
            // failure toast.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
    /**
     *保存资料
     */
    private void saveInfo() {
        name = personDataName.getText().toString().trim();
        id_card = personDataIdCard.getText().toString().trim();
        sex = personDataSex.getText().toString().trim();
        // Whatever text the age view shows, loaded or chosen in the dialog, is converted back to a
        // code before sending.
        old = labelMapper.toAgeCode(personDataOld.getText().toString().trim());
        // The screen values are read before this check, but nothing is sent without a queried
        // record.
        if (userInfoQueryModel.isEmpty()) {
            ToastBuilder.instance.showShortText("保存失败！").show();
            return;
        }
        // Only name, sex, age and ID card come from the screen. Every other value is copied from
        // the first queried record, so the mailbox, address, region and emergency EditTexts are
        // not read here.
        StringRequest saveInfoRequest = new StringRequest(new ApiUrls().usersEditLx2Url, RequestMethod.POST);
        saveInfoRequest.add("user_id",PreferenceStore.getInstance().getString("user_id", ""));
        saveInfoRequest.add("lx_picture",userInfoQueryModel.get(0).getLx_picture());
        saveInfoRequest.add("user_sex",sex);
        saveInfoRequest.add("user_Age",old);
        // The record's lx_region is sent three times, as lx_region, user_address and often_region.
        saveInfoRequest.add("lx_region",userInfoQueryModel.get(0).getLx_region());
        saveInfoRequest.add("Occupation_Range",userInfoQueryModel.get(0).getOccupation_Range());
        saveInfoRequest.add("user_full_name",name);
        // The key here is userIncomerange while the record getter is getUser_Income_range, so the
        // two spellings differ.
        saveInfoRequest.add("userIncomerange",userInfoQueryModel.get(0).getUser_Income_range());
        saveInfoRequest.add("user_address",userInfoQueryModel.get(0).getLx_region());
        saveInfoRequest.add("Advertising_interest",userInfoQueryModel.get(0).getAdvertising_interest());
        saveInfoRequest.add("often_region",userInfoQueryModel.get(0).getLx_region());
        saveInfoRequest.add("identity_zhen",id_card);
        saveInfoRequest.add("mail",userInfoQueryModel.get(0).getMail());
        saveInfoRequest.add("Work_address",userInfoQueryModel.get(0).getWork_address());
        saveInfoRequest.add("emergency_contact",userInfoQueryModel.get(0).getEmergency_contact());
        request(1, saveInfoRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The reply is not parsed as JSON; a string is pulled out using the jieg key
                // markers and compared with OK.
                String jieg = new StringExtractor().extract(response.get(), "jieg\":\"", "\"");
                // Only an exact "OK" counts as success; any other value shows the failure toast
                // and keeps the screen open.
                if (jieg.equals("OK")) {
                    Toast.makeText(PersonDataActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    PersonDataActivity.this.finish();
                }else {
                    ToastBuilder.instance.showShortText("保存失败！").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure gives the same toast as a non-OK reply.
                ToastBuilder.instance.showShortText("保存失败！").show();
            }
        });
    }


    /**
     * The binding routes clicks on all five rows here, but only the sex and age rows have cases.
     */
    @OnClick({R.id.personData_Rea_sex, R.id.personData_Rea_old, R.id.personData_Rea_work, R.id.personData_Rea_income, R.id.personData_Rea_hobby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personData_Rea_sex:
                String[] sexOptions = new String[]{"男", "女"};
                // The dialog is given the sex TextView along with the two options.
                new QueryInfoDialog(this, personDataSex, sexOptions).show();
                break;
            case R.id.personData_Rea_old:
                // These labels are the texts that saveInfo later passes to toAgeCode.
                String[] ageOptions = new String[]{"18岁以下", "19-28岁", "29-38岁", "39-48岁", "49岁以上"};
                new QueryInfoDialog(this, personDataOld, ageOptions).show();
                break;
            // The work, income and hobby rows land here and do nothing.
            default:
                break;
        }
    }
}
