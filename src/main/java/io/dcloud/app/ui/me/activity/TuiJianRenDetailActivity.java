/*
 * Shows, once and without paging, the people recommended by the current user. The user is found by
 * the phone number stored in preferences. initView sets up a list that does not scroll vertically,
 * sends one POST request, and builds row beans by hand from the Recommender_Detailed entry of the
 * response. The rows are then handed to the adapter.
 */
package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.TuijianranDetailModel;
import io.dcloud.app.ui.me.adapter.TuijianrenDetailAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuiJianRenDetailActivity extends BaseActivity {
    @BindView(R.id.othershouyi_detail)
    RecyclerView recycleView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    TuijianrenDetailAdapter adapter;
    /**
     * Starts empty and is filled only by the single response below.
     */
    List<TuijianranDetailModel.RecommenderDetailedBean> list = new ArrayList<>();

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
        getmCustomTitleTextView().setText("我推荐的人");
        adapter = new TuijianrenDetailAdapter(R.layout.lebaoshouyi_item);
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }};
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);

        StringRequest request = new StringRequest(new ApiUrls().recommendDetailUrl , RequestMethod.POST);
        // The lookup key is the stored phone number, empty when none is saved.
        request.add("phone" , PreferenceStore.getInstance().getString("phone" , ""));
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    // Read as a string and parsed again. org.json's getString also returns the
                    // text of an embedded array, so both a quoted and an inline array parse.
                    String Recommender_Detailed = jsonObject.getString("Recommender_Detailed");
                    JSONArray jsonArray = new JSONArray(Recommender_Detailed);
                    // Each element must have user_full_name, phone and zc_time; a missing key
                    // throws and ends the loop.
                    for (int i = 0 ; i < jsonArray.length() ; i ++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String user_full_name = jsonObject1.getString("user_full_name");
                        String phone = jsonObject1.getString("phone");
                        String zc_time = jsonObject1.getString("zc_time");
                        TuijianranDetailModel.RecommenderDetailedBean bean = new TuijianranDetailModel.RecommenderDetailedBean();
                        bean.setPhone(phone);
                        bean.setUser_full_name(user_full_name);
                        bean.setZc_time(zc_time);
                        list.add(bean);
                    }
                } catch (JSONException e) {
                    // On a parse error, rows added before the failure stay in the list and are
                    // still shown below.
                    e.printStackTrace();
                }
                // Called even after an exception, so a bad response shows whatever was parsed,
                // possibly an empty list.
                adapter.setNewData(list);
            }

            // A failed request leaves the list empty and shows no message.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });


    }
}
