/*
 * Shows the signed-in user's account figures and links each row to a detail screen. initView
 * attaches this activity as click listener to the rows, then fires six POST requests, all tagged
 * with what = 1, each sending the stored user id. Each success callback writes only its own
 * TextView(s), so the order in which responses arrive does not matter. Every onFailed is empty, so
 * a failed request leaves that view with whatever text the layout gave it. Some callbacks parse
 * JSON while others cut text out of the raw body with StringExtractor. onClick maps each row id to
 * the screen it opens.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.ChoujiangmaModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.StringExtractor;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户管理
 */
public class ZhangHuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lebao_relative)
    RelativeLayout lebao_relative;
    @BindView(R.id.lejiang_relative)
    RelativeLayout lejiang_relative;
    @BindView(R.id.tixianjilu_relative)
    RelativeLayout tixianjilu_relative;
    @BindView(R.id.carxian_relative)
    RelativeLayout carxian_relative;
    @BindView(R.id.friendred_relative)
    RelativeLayout friendred_relative;
    @BindView(R.id.mychoujiang_relative)
    RelativeLayout mychoujiang_relative;
    @BindView(R.id.mytuijianren_relative)
    RelativeLayout mytuijianren_relative;
    @BindView(R.id.Yesterdayshouyi_relative)
    RelativeLayout Yesterdayshouyi_relative;
    @BindView(R.id.guwenshouyi_relative)
    RelativeLayout guwenshouyi_relative;
    @BindView(R.id.zhuanghu_allshouyi)
    TextView zhuanghu_allshouyi;
    @BindView(R.id.wodelebao_tv)
    TextView wodelebao_tv;
    @BindView(R.id.wodelejiang_tv)
    TextView wodelejiang_tv;
    @BindView(R.id.Yesterday_allshouyi)
    TextView Yesterday_allshouyi_tv;
    @BindView(R.id.Carxian_allshouyi)
    TextView Carxian_allshouyi_tv;
    @BindView(R.id.my_choujiangma)
    TextView my_choujiangma_tv;
    @BindView(R.id.wodetuijianren)
    TextView wodetuijianren_tv;
    /**
     * Read once, when the activity object is constructed, so a later change to the stored id is
     * not seen here; an empty string is sent if none is stored. Every request except myallshouyi
     * uses this copy.
     */
    private String user_id = PreferenceStore.getInstance().getString("user_id", "");


    /**
     * Replaced wholesale by each successful choujiangma response; only its first entry is ever
     * displayed.
     */
    private List<ChoujiangmaModel> list = new ArrayList<>();


    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Each @BindView id above must exist in this layout with a matching view type, or the
        // binding lookup throws when the views are bound.
        return R.layout.zhanghuinfoactivity;
    }

    @Override
    protected void initView() {
        // Dereferences the bound views directly, so this must run after binding has filled the
        // fields.
        this.toolbar.setBackgroundColor(getResources().getColor(R.color.zmsSelectedTabTextColor));
        this.toolbar.setNavigationIcon(R.drawable.white_back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhangHuActivity.this.finish();
            }
        });
        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.white));
        this.lebao_relative.setOnClickListener(this);
        this.lejiang_relative.setOnClickListener(this);
        this.Yesterdayshouyi_relative.setOnClickListener(this);
        this.carxian_relative.setOnClickListener(this);
        this.friendred_relative.setOnClickListener(this);
        this.mychoujiang_relative.setOnClickListener(this);
        this.mytuijianren_relative.setOnClickListener(this);
        this.carxian_relative.setOnClickListener(this);
        this.tixianjilu_relative.setOnClickListener(this);
        this.guwenshouyi_relative.setOnClickListener(this);
        // The six requests are started back to back without waiting for one another.
        myallshouyi();
        mylebao();
        mylejiang();
        mytuijian();
        carxianandRedPacket();
        choujiangma();
    }

    /**
     * 抽奖码
     */
    private void choujiangma() {
        // Posts under the key "user_id"; carxianandRedPacket and mytuijian use "userid" instead,
        // so keys must match each endpoint.
        StringRequest request = new StringRequest(new ApiUrls().lotteryUrl, RequestMethod.POST);
        request.add("user_id", user_id);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
               list = ChoujiangmaModel.arrayChoujiangmaModelFromData(response.get());
               // An empty list leaves the previous code text in place rather than clearing it.
               if (!list.isEmpty()) {
                   my_choujiangma_tv.setText(list.get(0).getNumber());
               }
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }


    /**
     * 车险和红包推荐人收益
     */
    private void carxianandRedPacket() {
        StringRequest request = new StringRequest(new ApiUrls().arTotalUrl, RequestMethod.POST);
        request.add("userid", user_id);
        // Phone comes straight from preferences with an empty-string default, like the user id.
        request.add("phone", PreferenceStore.getInstance().getString("phone",""));
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // The two totals are parsed in separate try blocks so a missing or malformed
                    // Automobile_Total does not stop Recommender_Total from being shown, and vice
                    // versa.
                    JSONObject json = new JSONObject(response.get());
                    String str = json.getString("Automobile_Total");
                    // getString returns the value's text whether the server sent a JSON array or a
                    // string holding one, and that text is then parsed as an array.
                    JSONArray ja = new JSONArray(str);
                    // Each element overwrites the view, so the last one wins:
                    // [{"Total":"5"},{"Total":"9"}] shows 9, and an empty array changes nothing.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        Carxian_allshouyi_tv.setText(jo.getString("Total"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONObject json = new JSONObject(response.get());
                    String str = json.getString("Recommender_Total");
                    JSONArray ja = new JSONArray(str);
                    // Same last-element-wins rule, applied to the referrer total view.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        wodetuijianren_tv.setText(jo.getString("Total"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    private void mytuijian() {
        StringRequest request = new StringRequest(new ApiUrls().tuijianShouyiUrl, RequestMethod.POST);
        request.add("userid", user_id);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                StringExtractor stringExtractor = new StringExtractor();
                // The text between `jieg":"` and the next quote is parsed as a double. For
                // example, {"jieg":"12.6"} gives 12.6, which "%.0f" turns into "13". If the extracted
                // text is missing or not numeric, the previous text stays in place.
                try {
                    double result = Double.valueOf(stringExtractor.extract(response.get(), "jieg\":\"", "\""));
                    String str = String.format("%.0f", result);
                    Yesterday_allshouyi_tv.setText(str);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }


    private void mylejiang() {
        StringRequest request = new StringRequest(new ApiUrls().lejiangShouyiUrl, RequestMethod.POST);
        request.add("user_id", user_id);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
               //没有收益返回前台的数据和有收益返回前台的数据不相同
              JsonElement jsonElement = new JsonParser().parse(response.get());
                // The body's outer JSON shape picks the branch; a body that is neither an array
                // nor an object matches neither branch and leaves the text unchanged.
                if (jsonElement.isJsonArray()){
                    StringExtractor stringExtractor = new StringExtractor();
                    // ld_money is rounded to a whole number for display, so "3.2" shows as "3".
                    double result = Double.valueOf(stringExtractor.extract(response.get(), "ld_money\":\"", "\""));
                    String str = String.format("%.0f", result);
                    wodelejiang_tv.setText(str);
                }
                // Any JSON object, whatever its fields, shows "0".
                if (jsonElement.isJsonObject()){
                    wodelejiang_tv.setText("0");
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * 乐宝余额
     */
    private void mylebao() {
        StringRequest request = new StringRequest(new ApiUrls().tbShouyiUrl, RequestMethod.POST);
        request.add("user_id", user_id);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                //没有收益返回前台的数据和有收益返回前台的数据不相同
                JsonElement jsonElement = new JsonParser().parse(response.get());
                if (jsonElement.isJsonArray()){
                    StringExtractor stringExtractor = new StringExtractor();
                    // Unlike the ld_money value, balance is shown exactly as extracted, with no
                    // rounding: "10.50" stays "10.50".
                    String result = stringExtractor.extract(response.get(), "balance\":\"", "\"");
                    wodelebao_tv.setText(result);
                }
                if (jsonElement.isJsonObject()){
                    wodelebao_tv.setText("0");
                }

            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * 总收益
     */
    private void myallshouyi() {
        StringRequest request = new StringRequest(new ApiUrls().lotteryProfitUrl, RequestMethod.POST);
        // Reads the id from preferences at call time rather than using the user_id field, so it
        // picks up the current stored value.
        request.add("user_id", PreferenceStore.getInstance().getString("user_id", ""));
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                StringExtractor stringExtractor = new StringExtractor();
                // Same jieg key as mytuijian, but this text is shown unrounded and without a
                // numeric check.
                String result=stringExtractor.extract(response.get(), "jieg\":\"", "\"");
                zhuanghu_allshouyi.setText(result);
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the nine rows registered in initView reach this switch; any other id falls through
        // and does nothing. Each screen is opened through the base class's startActivity(Class)
        // overload.
        switch (v.getId()) {
            case R.id.lebao_relative:
                startActivity(ShouYiDetailActivity.class);
                break;

            case R.id.lejiang_relative:
                startActivity(LeJiangShouyiActivity.class);
                break;

            case R.id.Yesterdayshouyi_relative:
                startActivity(TuijianshouyiActivity.class);
                break;

            case R.id.guwenshouyi_relative:
                startActivity(GuwenShouYiDetailActivity.class);
                break;

            case R.id.carxian_relative:
                startActivity(CarXianShouyiActivity.class);
                break;

            case R.id.friendred_relative:
                startActivity(RedPacketRecord.class);
                break;

            case R.id.mychoujiang_relative:
                startActivity(ChouJiangMaActivity.class);
                break;

            case R.id.mytuijianren_relative:
                startActivity(TuiJianRenDetailActivity.class);
                break;

            case R.id.tixianjilu_relative:
                startActivity(TiXianDetailActivity.class);
                break;
        }
    }
}
