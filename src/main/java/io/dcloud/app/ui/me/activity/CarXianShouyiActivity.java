/*
 * Shows the user's car-insurance earnings as a header with a total above a list of dated amounts.
 * initView inflates the header, then sends one POST for the total and one for the detail rows,
 * both keyed by the stored user_id. The two JSON responses fill the header TextView and the
 * adapter. Failed requests leave the views as they are.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.AutomobileDetailedBean;
import io.dcloud.H5D1FB38E.model.CheXianDetailModel;
import io.dcloud.app.ui.me.adapter.CarXianShouyiAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarXianShouyiActivity extends BaseActivity {
    @BindView(R.id.othershouyi_detail)
    RecyclerView recycleView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private List<AutomobileDetailedBean>list;
    private CarXianShouyiAdapter adapter;
    private String user_id;
    /**
     * Rows collected from the detail response; each successful response appends to this list and
     * hands the whole list to the adapter.
     */
    private List<CheXianDetailModel.AutomobileDetailedBean>model = new ArrayList<>();
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.infolist_food;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("");
        list = new ArrayList<>();
        adapter= new CarXianShouyiAdapter(R.layout.lebaoshouyi_item);
        user_id = PreferenceStore.getInstance().getString("user_id", "");
        // Vertical scrolling is switched off on the list's layout manager.
        LinearLayoutManager manager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        // The RecyclerView's parent supplies layout params for the header, but the header is not
        // attached there; addHeaderView adds it to the adapter instead.
        View view = LayoutInflater.from(this).inflate(R.layout.shouyi_headview,(ViewGroup)recycleView.getParent(),false);
        TextView tv = (TextView)view.findViewById(R.id.lebaoshouyixiangqing);
        ((TextView)view.findViewById(R.id.only_getname)).setText("我的车险收益");
        StringRequest totalRequest = new StringRequest(new ApiUrls().arTotalUrl, RequestMethod.POST);
        totalRequest.add("userid", user_id);
        totalRequest.add("phone", PreferenceStore.getInstance().getString("phone",""));
        request(1, totalRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // The totals sit under Automobile_Total, read as a string and parsed again as
                    // an array. Each element overwrites the header, so the last one wins. Example:
                    // [{"Total":"12.5"},{"Total":"3"}] shows 3.
                    JSONObject obj = new JSONObject(response.get());
                    String msg = obj.getString("Automobile_Total");
                    JSONArray array = new JSONArray(msg);
                    for (int i = 0;i<array.length();i++){
                        JSONObject collect = array.getJSONObject(i);
                        String total = collect.getString("Total");
                        tv.setText(total+"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
        adapter.addHeaderView(view);
                StringRequest detailRequest = new StringRequest(new ApiUrls().automobileDetailUrl, RequestMethod.POST);
        detailRequest.add("userid",user_id);
        request(1,detailRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // money ends up holding the p_money of the last row parsed, and stays null when no
                // row is read.
                String money = null;
                try {
                    JSONObject obj = new JSONObject(response.get());
                    String msg = obj.getString("Automobile_Detailed");
                    JSONArray array = new JSONArray(msg);
                    for (int i = 0;i<array.length();i++){
                        JSONObject collect = array.getJSONObject(i);
                        money = collect.getString("p_money");
                        String time = collect.getString("p_time");
                        CheXianDetailModel.AutomobileDetailedBean bean = new CheXianDetailModel.AutomobileDetailedBean();
                        bean.setP_money(money);
                        bean.setP_time(time);
                        model.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter gets the list even after a JSON error, with whatever rows were
                // parsed before it.
                adapter.setNewData(model);
                // The no-earnings toast appears when no row was read or when the last row's
                // p_money is empty.
                if (TextUtils.isEmpty(money)){
                    Toast.makeText(CarXianShouyiActivity.this, "您还没有车险收益哦", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });

    }


}
