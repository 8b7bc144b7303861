/*
 * Lets the user pick a province, city and district, shows the joined result and caches it, then
 * submits the profile gathered over the registration screens. Submission chains requests: a GET
 * for the account's details supplies user id, picture and full name for a POST, which also carries
 * cached sex, age, region, occupation, income and interest. When the reply's first result is "OK",
 * the entry type decides between LoginActivity and registerRongCloud, which fetches a token and
 * opens MainActivity. Any failed request shows a toast and stops the chain.
 */
package io.dcloud.app.ui.main.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.AppDataCache;
import io.dcloud.H5D1FB38E.model.ModifiedDataModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.model.TokenModel;
import io.dcloud.H5D1FB38E.model.UserInfoModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.Sha1Digest;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RegisterActivity6 extends BaseActivity {

    @BindView(R.id.showCity)
    TextView tv;
    @BindView(R.id.head_argion)
    ImageView head;
    @BindView(R.id.next_argion)
    Button next;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays null until a picker selection arrives, and tv_next refuses to submit while it is null.
     */
    private String selectedRegion;
    /**
     * Holds the parsed GET result; only element 0 is read, both for the POST and for
     * registerRongCloud.
     */
    private List<SearchFriendModel> searchFriends;
    private List<UserInfoModel> userInfos;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register6;
    }

    @Override
    protected void initView() {

        //设置返回键
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("");
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));

        // This is the same sex check RegisterActivity5 uses to pick the head image.
        if (AppDataCache.getInstance().getSex().equals("男"))
            head.setImageResource(R.drawable.man_head);
        else
            head.setImageResource(R.drawable.girl_head);
        // A new picker is built on every tap and starts at the fixed preset province, city and
        // district rather than at the previous choice.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The province wheel wraps around, while the city and district wheels stop at
                // their ends; seven rows show at once.
                CityPicker cityPicker = new CityPicker.Builder(RegisterActivity6.this)
                        .textSize(20)
                        .titleTextColor("#000000")
                        .backgroundPop(0xA0000000)
                        .province("贵州省")
                        .city("贵阳市")
                        .district("观山湖区")
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();


                cityPicker.show();
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    // The three parts are joined with no separator. The same string goes to the
                    // label and to AppDataCache, and the later POST reads it back from the cache
                    // as lx_region.
                    @Override
                    public void onSelected(String... citySelected) {
                        //省份
                        selectedRegion = citySelected[0];
                        //城市
                        selectedRegion += citySelected[1];
                        //区县
                        selectedRegion += citySelected[2];
                        tv.setText(String.format("选择结果：%s", selectedRegion));
                        AppDataCache.getInstance().setRegion(selectedRegion);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves selectedRegion as it was, so an earlier pick still
                        // counts.
                        ToastBuilder.instance.showShortText("已取消").show();
                    }
                });
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a pick made on this screen counts, since this reads the field, not the
                // cached region.
                if (selectedRegion != null) {
                    // The account is appended directly to friendDetailUrl to form the GET address.
                    StringRequest request = new StringRequest(new ApiUrls().friendDetailUrl
                            + AppDataCache.getInstance().getAccount(), RequestMethod.GET);
                    dialogRequest(1, request, new ResponseCallback<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            // The POST below is built only after this parse, so it runs strictly
                            // after the GET succeeds.
                            searchFriends = SearchFriendModel.
                                    arraySearchFriendModelFromData(response.get());
                            //发送修改请求
                            StringRequest request = new StringRequest(new ApiUrls().usersEditLxUrl,
                                    RequestMethod.POST);
                            // Identity fields come from the first parsed record, and the code
                            // expects at least one.
                            request.add("user_id", searchFriends.get(0).getUser_id());
                            request.add("lx_picture", searchFriends.get(0).getLx_picture());
                            request.add("user_sex", AppDataCache.getInstance().getSex());
                            request.add("user_Age", AppDataCache.getInstance().getAge());
                            request.add("lx_region", AppDataCache.getInstance().getRegion());
                            request.add("Occupation_Range", AppDataCache.getInstance().getOccupation());
                            request.add("user_full_name",searchFriends.get(0).getUser_full_name());
                            request.add("userIncomerange", AppDataCache.getInstance().getIncome());
                            // The remaining fields are sent as empty strings.
                            request.add("user_address","");
                            // This is the comma-joined code list from RegisterActivity5, for
                            // example "8,10,15".
                            request.add("Advertising_interest",AppDataCache.getInstance().getInterest());
                            request.add("often_region","");
                            request.add("identity_zhen","");
                            request.add("Work_address","");
                            request.add("mail","");
                            request.add("emergency_contact","");
                            dialogRequest(1, request, new ResponseCallback<String>() {
                                @Override
                                public void onSucceed(int what, Response<String> response) {
                                    List<ModifiedDataModel> feedback = ModifiedDataModel.
                                            arrayModifiedDataModelFromData(response.get());
                                    // Success is judged only by the first record's getJieg
                                    // equalling "OK". Any other value shows nothing and leaves the
                                    // user on this screen.
                                    if (feedback.get(0).getJieg().equals("OK")) {
                                        ToastBuilder.instance.showShortText("提交成功").show();
                                        // Only the "internet" entry type copies age, sex, income
                                        // and interest into PreferenceStore.
                                        if (AppDataCache.getInstance().getEntryType().equals(
                                                "internet")) {
                                            PreferenceStore.getInstance().putString("age", AppDataCache.getInstance().getAge());
                                            PreferenceStore.getInstance().putString("sex", AppDataCache.getInstance().getSex());
                                            PreferenceStore.getInstance().putString("income", AppDataCache.getInstance().getIncome());
                                            PreferenceStore.getInstance().putString("interest", AppDataCache.getInstance().getInterest());
                                        }
                                        // Set before the branch, so both the login path and the
                                        // token path see the profile as complete.
                                        AppDataCache.getInstance().setInfoCompleted(true);
                                        //如果是通过注册过来的，则要重新登陆，如果是已登陆状态进来的，
                                        //则直接发送融云网络请求获取token
                                        if (AppDataCache.getInstance().getEntryType().equals("register")) {
                                            // The "register" entry type goes to LoginActivity;
                                            // every other entry type requests a token using the
                                            // first record.
                                            startThenKill(LoginActivity.class);
                                        } else {
                                            //请求融云token
                                            registerRongCloud(searchFriends.get(0));
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response<String> response) {
                                    ToastBuilder.instance.showShortText("请检查网络").show();
                                }
                            });
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            ToastBuilder.instance.showShortText("请检查网络").show();
                        }
                    });
                } else {
                    ToastBuilder.instance.showShortText("请选择地址").show();
                }
            }
        });
    }

    /**
     * Signs a token request with a nonce, a timestamp and a SHA-1 hex digest of secret + nonce +
     * timestamp, sending the record's phone as userId. On success it stores the token under
     * "token" in PreferenceStore and opens MainActivity. On failure it only shows a toast.
     */
    private void registerRongCloud(SearchFriendModel data) {
        //生成Nonce(随机数)、Timestamp(时间戳)、Signature(签名)
        //Nonce(随机数)
        int random = (int) (Math.random() * 1000000000);
        //使用融云提供的App key和secret
        String appKey = getResources().getString(R.string.rong_key);
        // Both key and secret come from string resources; the secret is used only inside the hash
        // and is not added to the request.
        String secret = getResources().getString(R.string.rong_secret);
        //拼接字符串
        String nonce = Integer.toString(random);//随机数
        // This is the current local time as 14 digits in yyyyMMddHHmmss form.
        String timestamp = formatTimestamp();//时间戳
        // The nonce and timestamp headers below carry these exact strings, so the header values
        // and the hashed values agree.
        String rawString = secret + nonce + timestamp;
        //SHA1加密后输出的字符串
        String sha1Result = new Sha1Digest().digestHex(rawString.getBytes());
        StringRequest request = new StringRequest(new ApiUrls().rongGetTokenUrl, RequestMethod.POST);
        request.add("userId", data.getPhone());
        request.add("name", data.getUser_full_name());
        // The stored picture path is prefixed with ipHost to form the portrait address.
        request.add("portraitUri", new ApiUrls().ipHost + data.getLx_picture());
        request.addHeader("App-Key", appKey);
        request.addHeader("Nonce", nonce);
        request.addHeader("Timestamp", timestamp);
        request.addHeader("Signature", sha1Result);
        dialogRequest(2, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                //拿到token并保存
                TokenModel tokenModel = TokenModel.objectFromData(response.get());
                // The token is saved before navigating, so MainActivity can read it from
                // PreferenceStore.
                PreferenceStore.getInstance().putString("token", tokenModel.getToken());
                //移动到主界面
                startThenKill(MainActivity.class);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastBuilder.instance.showShortText("请检查网络").show();
            }
        });
    }

    /**
     * A new formatter is created on each call and uses the default locale and time zone.
     */
    private String formatTimestamp() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date);
    }

}
