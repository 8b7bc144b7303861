/*
 * Lets the user type a group introduction and post it to the server for the group id passed in the
 * launching intent. initView reads that id and wires the send text view to saveIntroduction.
 * saveIntroduction builds a POST with the trimmed text, hands it to the inherited request helper,
 * and parses the JSON reply with Gson. On a "0" return code the activity hands the saved text back
 * to its caller and closes. Any other code, or a failed request, only shows a toast and leaves the
 * screen open.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GroupIntroductModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ToastBuilder;

public class GroupIntroduceActivity extends BaseActivity {

    @BindView(R.id.groupintrodiction_edittext)
    EditText editText;
    @BindView(R.id.groupintrodiction_send)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String groupId;
    /**
     * Set on each send so the success callback returns exactly the text that was posted, not
     * whatever the field holds by the time the reply arrives.
     */
    String content;

    @Override
    protected int getLayoutId() {
        return R.layout.groupintroduceactivity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        groupId = getIntent().getStringExtra("groupId");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveIntroduction();
            }
        });

    }

    private void saveIntroduction() {
        content = editText.getText().toString().trim();
        // The group notice add endpoint receives the id and text as the form fields "groupid" and
        // "Remarks".
        StringRequest stringRequest = new StringRequest(new ApiUrls().groupNoticeAddUrl, RequestMethod.POST);
        stringRequest.add("groupid", groupId);
        stringRequest.add("Remarks", content);

        // The what value 1 tags this request for the callback; only one request is issued from
        // this screen.
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                GroupIntroductModel bean = new Gson().fromJson(response.get(), GroupIntroductModel.class);
                // "0" means saved and "1" means the save was rejected; every other code is
                // reported as a server error.
                if (bean.getRet_code().equals("0")) {
                    ToastBuilder.instance.showShortText("保存成功").show();
                    // Result code 100 with the "content" extra lets the launching screen show the
                    // new text without reloading it.
                    setResult(100, new Intent().putExtra("content", content));
                    finish();
                } else if (bean.getRet_code().equals("1")) {
                    ToastBuilder.instance.showShortText("保存失败").show();
                } else {
                    ToastBuilder.instance.showShortText("服务器错误").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("保存失败").show();
            }
        });
    }

}
