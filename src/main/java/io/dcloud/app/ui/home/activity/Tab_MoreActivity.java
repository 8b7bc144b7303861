/*
 * Shows a three-column grid of categories loaded from classificationListUrl and returns the user's
 * choice to the calling screen. Tapping an item finishes with result code 0 and an intent whose
 * "tab" extra holds the item's position. Leaving by the toolbar arrow or the back key finishes
 * with result code 1 and an empty intent, so the caller can tell a pick from a cancel.
 */
package io.dcloud.app.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.NewsListModel;
import io.dcloud.app.ui.home.adapter.TabMoreAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.List;

public class Tab_MoreActivity extends BaseActivity {
    @BindView(R.id.tabmore_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    TabMoreAdapter adapter;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tabmoreactivity;
    }

    @Override
    protected void initView() {
        //返回
        toolbar.setNavigationIcon(R.drawable.ic_back);
        adapter = new TabMoreAdapter(R.layout.tabmore_item);
        // The 3 sets the number of grid columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        getData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position is the item's index in adapter order, which is the order the server
                // returned, because data is appended only once.
                intent.putExtra("tab", position);
                setResult(0, intent);
                finish();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed sets result 1 again before finishing, so both exits report the
                // same cancel result.
                setResult(1, new Intent());
                onBackPressed();
            }
        });
    }



    private void getData() {
        StringRequest request = new StringRequest(new ApiUrls().classificationListUrl, RequestMethod.POST);
        // Asks only for ID "0" and page 1; no further pages are requested, so the grid shows that
        // single page.
        request.add("ID","0");
        request.add("PageIndex","1");
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                NewsListModel model = new Gson().fromJson(response.get(),NewsListModel.class);

                List<NewsListModel.DataBean> list = model.getData();
                // addData appends to the adapter's list; a failed request reaches onFailed, which
                // does nothing, so the grid stays empty.
                adapter.addData(list);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(1, new Intent());
        super.onBackPressed();
    }
}
