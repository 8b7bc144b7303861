/*
 * Shows a subgroup's six-digit password and lets the user replace it. initView takes the group id
 * from the "groupId" extra and fetches the group's current secret key for display. The update
 * button only puts a new random number on screen; nothing is sent until the confirm button posts
 * whatever the display holds. Both requests identify the group by the same extra.
 */
package io.dcloud.app.ui.message.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.view.LetterSpacingTextView;

import java.security.SecureRandom;
import java.util.List;

/**
 * 设置子群密码
 */
public class SetCreatSubGroupPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.setSubGroup_Pwd)
    LetterSpacingTextView tv_pwdshow;
    @BindView(R.id.setSubGroup_updatePwd)
    TextView tv_updatePwd;
    @BindView(R.id.setSubGroup_ok)
    TextView tv_ok;
    /**
     * Kept so the confirm handler can read "groupId" from the extras again.
     */
    Bundle bundle;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.setcreatsubgrouppasswordactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("设置子群密码");
        // Widens the letter spacing of the password display.
        tv_pwdshow.setSpacing(10);
        bundle = getIntent().getExtras();
        groupId = bundle.getString("groupId");
        tv_updatePwd.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        getGroupInfo();// 获取密码
    }

    /**
     * 请求服务器获取子群信息
     */
    private void getGroupInfo() {
        StringRequest report = new StringRequest(new ApiUrls().groupDataUrl, RequestMethod.POST);
        report.add("groupid", groupId);
        // Sends the logged-in user's phone, or an empty string if none is stored.
        report.add("friendphone", PreferenceStore.getInstance().getString("phone", ""));
        dialogRequest(1, report, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int type, Response<String> response) {
                List<GroupDetailModel> beanList=GroupDetailModel.arrayGroupDetailModelFromData(response.get());
                // Only the first parsed entry is checked: a ret_state of "no data" means the group
                // has been dissolved; otherwise its secret key is shown.
                if (beanList.get(0).getRet_state().equals("no data")) {
                    ToastBuilder.instance.showShortText("该群已解散").show();
                } else {
                    tv_pwdshow.setText(""+beanList.get(0).getSecretkey());
                }
            }

            @Override
            public void onFailed(int type, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setSubGroup_updatePwd:
                // 生成六位随机密码
                tv_pwdshow.setText("" + (100000 + new SecureRandom().nextInt(900000)));
                break;
            case R.id.setSubGroup_ok:
                StringRequest stringRequest = new StringRequest(new ApiUrls().groupUpdateUrl, RequestMethod.POST);
                // Sends the displayed text, trimmed, so the saved key is whichever value was last
                // fetched or generated.
                stringRequest.add("secretkey", tv_pwdshow.getText().toString().trim());
                stringRequest.add("id", bundle.getString("groupId"));
                dialogRequest(1, stringRequest, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int type, Response<String> response) {
                        // Success is a plain substring test: a body containing "code":200 with no
                        // space after the colon counts as updated, and anything else shows the
                        // failure toast.
                        if (response.get().contains("\"code\":200")) {
                            ToastBuilder.instance.showLongText("更新成功").show();
                        } else {
                            ToastBuilder.instance.showLongText("更新失败，请稍后再试").show();
                        }
                    }

                    @Override
                    public void onFailed(int type, Response<String> response) {

                    }
                });
                break;
        }
    }
}
