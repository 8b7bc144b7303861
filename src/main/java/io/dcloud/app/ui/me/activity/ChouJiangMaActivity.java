/*
 * Lists the signed-in user's lottery codes. initView sets up the adapter and a layout manager that
 * does not scroll vertically, then POSTs user_id to the lottery endpoint. On success, the model's
 * own parser turns the body into ChoujiangmaModel items, which are added to the adapter. A failed
 * request adds nothing, so the list stays empty.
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
import io.dcloud.H5D1FB38E.model.ChoujiangmaModel;
import io.dcloud.app.ui.me.adapter.ChouJiangMaAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ChouJiangMaActivity extends BaseActivity {
    ChouJiangMaAdapter adapter;
    /**
     * Reassigned by the response callback; the initial empty list is never passed to the adapter.
     */
    List<ChoujiangmaModel>  list = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.othershouyi_detail)
    RecyclerView recycleView;
    @Override
    protected View getLayoutView() {
        return  null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.infolist_food;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        adapter = new ChouJiangMaAdapter(R.layout.lebaoshouyi_item);
        // canScrollVertically returns false, so the RecyclerView never scrolls vertically on its
        // own.
        LinearLayoutManager manager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        //获取抽奖码
        StringRequest request = new StringRequest(new ApiUrls().lotteryUrl, RequestMethod.POST);
        request.add("user_id",PreferenceStore.getInstance().getString("user_id",""));
        request(1,request,new ResponseCallback<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                // The whole response body is passed to the model's static parser, and its result
                // replaces the field before being added to the adapter.
                list = ChoujiangmaModel.arrayChoujiangmaModelFromData(response.get());
                adapter.addData(list);

            }

            @Override
            public void onFailed(int i, Response<String> response) {

            }
        });
    }
}
