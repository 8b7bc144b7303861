/*
 * Screen showing a group's earnings. On start it reads the group id from the launching intent and
 * fires two POST requests. One fetches the total balance shown in a text view; the other fetches
 * the first page of earning records, which is fed into a list adapter. If the list reply's code is
 * not 200, an empty-state image is shown instead. Failed requests change nothing on screen.
 */
package io.dcloud.app.ui.message.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.GroupEarsDetailModel;
import io.dcloud.H5D1FB38E.model.GroupEarsingModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.GroupEarsDetailAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

public class GroupEarningsActivity  extends BaseActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.group_allshouyi)
    TextView groupAllshouyi;
    @BindView(R.id.group_earsing_recycle)
    RecyclerView groupEarsingRecycle;
    private GroupEarsDetailAdapter adapter;
    /**
     * Group id taken from the intent extra "groupId". It is null if the extra is missing and is
     * then sent as such in both requests.
     */
    String groupId;
    @BindView(R.id.tv_not_groupears)
    ImageView imageView;
    @Override
    protected int getLayoutId() {
        return R.layout.groupearsingactivity;
    }
    @Override
    protected void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.zmsSelectedTabTextColor));
        toolbar.setNavigationIcon(R.drawable.white_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getmCustomTitleTextView().setTextColor(getResources().getColor(R.color.white));
        getmCustomTitleTextView().setText("群收益");
        // The adapter is attached before any data arrives; loadData later appends rows to it.
        adapter = new GroupEarsDetailAdapter(R.layout.lebaoshouyi_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        groupEarsingRecycle.setLayoutManager(manager);
        groupEarsingRecycle.setAdapter(adapter);
        // Must be read before load_all and loadData, because both requests post it.
        groupId = getIntent().getStringExtra("groupId");
        load_all();
        loadData();
    }
    private void load_all() {
        ApiUrls urls = new ApiUrls();
        StringRequest request = new StringRequest(urls.groupProfitTotalUrl, RequestMethod.POST);
        // The total endpoint takes the id under "groupid", whereas the list endpoint takes it
        // under "ID".
        request.add("groupid", groupId);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                //得到json数据
                GroupEarsingModel myEarnModel1 =  GroupEarsingModel.objectFromData(response.get());
                // A reply without data leaves the total text as the layout set it.
                if (myEarnModel1.getData() == null) {
                    return;
                }
                double f =  myEarnModel1.getData().getBalance();
                String a =  f+"";
                // "%.0f" rounds half up to a whole number. For example, a balance of 12.5 shows
                // "13" and 12.4 shows "12".
                groupAllshouyi.setText(String.format("%.0f",Double.valueOf(a)));
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    private void loadData() {
        ApiUrls urls = new ApiUrls();
        StringRequest request = new StringRequest(urls.groupProfitListUrl, RequestMethod.POST);
        request.add("ID", groupId);
        // Only page 1 is requested; no later pages are loaded on this screen.
        request.add("PageIndex", "1");
        request(1,request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Gson gson = new Gson();
                //得到josn数据转object
                GroupEarsDetailModel mygroupEarnDetailModelModel = gson.fromJson(response.get(), GroupEarsDetailModel.class);
                //code==200时加载列表，否则显示空视图
                if (mygroupEarnDetailModelModel.getCode()== 200) {
                    // addData appends to whatever the adapter already holds.
                    adapter.addData(mygroupEarnDetailModelModel.getData());
                }else {
                    // Any code other than 200 shows the empty-state image; the list itself is left
                    // untouched.
                    imageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}
