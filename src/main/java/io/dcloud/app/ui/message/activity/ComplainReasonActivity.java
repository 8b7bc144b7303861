/*
 * Lists the complaint types fetched from the server and starts a complaint for one of them.
 * Tapping a row opens ComplainActivity with that type's id and the friend_id received from the
 * launching intent. The notice text opens ComplainNoticeActivity. LoadData fills both the adapter
 * and the list field from one response, and the row handler reads the list by position, so the two
 * must hold the same items.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.ComplainReasonModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.ComplainReasonAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class ComplainReasonActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.complain_recycleView_reason)
    RecyclerView recyclerView;
    @BindView(R.id.complain_notice_tv)
    TextView complain_notice_tv;
    ComplainReasonAdapter adapter;
    String friend_id;
    /**
     * Mirrors the adapter's rows for position lookups; it stays empty until LoadData replaces it
     * with the response data.
     */
    List<ComplainReasonModel.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.complain_reason_activity;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("投诉");
        friend_id = getIntent().getStringExtra("friend_id");
        complain_notice_tv.setOnClickListener(this);
        adapter = new ComplainReasonAdapter(R.layout.complainreason_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        LoadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(ComplainReasonActivity.this, ComplainActivity.class);
                // The numeric id is turned into a string because ComplainActivity reads it with
                // getStringExtra.
                intent.putExtra("id", "" + list.get(i).getId());
                intent.putExtra("friend_id",friend_id);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载请求数据
     */
    private void LoadData() {
        StringRequest stringRequest = new StringRequest(new ApiUrls().complaintTypeListUrl, RequestMethod.POST);
        // Only the first page is ever requested; this screen does no paging.
        stringRequest.add("PageIndex", "1");
        request(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ComplainReasonModel complainReason = new Gson().fromJson(response.get(), ComplainReasonModel.class);

                // addData appends the rows, and list then points at the same response list, so row
                // i in the adapter and list.get(i) refer to the same type.
                adapter.addData(complainReason.getData());
                list = complainReason.getData();
            }

            // Failures are ignored, so the list stays empty and no row can be tapped.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complain_notice_tv:
                //跳转到投诉须知界面
                startActivity(ComplainNoticeActivity.class);
                break;
        }
    }
}
