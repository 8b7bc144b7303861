/*
 * Bank-card chooser. initView attaches an empty adapter, then posts the user id to fetch the bound
 * cards. A successful response is used only if it parses as a JSON array; it fills the shared list
 * field and the adapter and registers the row-click handler. Tapping a card writes its bank name,
 * card number and holder name to the "bank" preference store and closes the screen. A separate row
 * opens NewBankActivity to add an account.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.SelectBangdingBankModel;
import io.dcloud.app.ui.me.adapter.SelectBangdingBankAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;

import java.util.List;

public class SelectBankActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected View getLayoutView() {
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.selectbankactivity;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.newzhanghu_linear)
    LinearLayout newzhanghu_linear;
    @BindView(R.id.bankinfo_type)
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);

        //点击事件
        newzhanghu_linear.setOnClickListener(this);

        //回显银行卡信息
        final SelectBangdingBankAdapter adapter = new SelectBangdingBankAdapter(R.layout.item_swipe_menu);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);
        // Posts the stored user id under "user_id"; the callback below fills the list.
        StringRequest req = new StringRequest(new ApiUrls().bankListPostUrl, RequestMethod.POST);
        req.add("user_id", PreferenceStore.getInstance().getString("user_id", ""));
    // 添加到请求队列
        request(1,req, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.debug(response.get());
                JsonParser parser=new JsonParser();
                boolean isArray;
                // Malformed JSON is caught and treated like a non-array reply. Either way the list
                // stays empty and no click handler is set.
                try {
                    isArray = parser.parse(response.get()).isJsonArray();
                } catch (JsonParseException e) {
                    isArray = false;
                }
                if(isArray){
                    // Stored in the field so the click listener can read the tapped card by
                    // position.
                    list=SelectBangdingBankModel.arraySelectBangdingBankModelFromData(response.get());
                    adapter.setNewData(list);
                    // Positions index into list, which is the adapter's own data: a deleted row
                    // leaves both.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                            // Writes the keys "bank", "bankNumber" and "username" to the "bank"
                            // store; these are the same keys SafeSettingActivity's logout removes.
                            PreferenceStore.getInstance(SelectBankActivity.this,"bank").putString("bank",list.get(position).getUb_name());
                            PreferenceStore.getInstance(SelectBankActivity.this,"bank").putString("bankNumber",list.get(position).getUb_card());
                            PreferenceStore.getInstance(SelectBankActivity.this,"bank").putString("username",list.get(position).getUser_name());
                            // The screen closes right after the three values are saved.
                            finish();
                            // Logs the first card's name, whatever row was tapped.
                            LogUtils.debug(list.get(0).getUb_name());
                        }
                    });
                }
            }

            // Failures are ignored, so the list stays empty.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
    /**
     * Stays null until an array response arrives; it is read only by the click listener, which is
     * registered after the field is assigned.
     */
    List<SelectBangdingBankModel> list;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opens the new-account screen; this screen's list is loaded only in initView.
            case R.id.newzhanghu_linear:
                //新建账户
                startActivity(NewBankActivity.class);

                break;
                default:
                    break;
        }
    }
}
