/*
 * Shows a paged list, loaded from a URL passed in the arguments, for one post id. initView sets up
 * the adapter and loads page 1. Load-more and the public refresh both go through loadPage, and the
 * page field tracks the last requested page. A non-array response is treated as the end of the
 * data.
 */
package io.dcloud.app.ui.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.TranspondModel;
import io.dcloud.app.ui.circle.adapter.TranspondListAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;

import java.util.List;

public class TranspondListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    TranspondListAdapter adapter;
    private int page = 1;
    private String url;

    /**
     * Items requested per page, sent as pageSize.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_comment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TranspondListAdapter(R.layout.item_list_transpond);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);

        loadPage(1);
    }

    /**
     * Resetting to page 1 makes loadPage replace the list instead of appending to it.
     */
    public void refresh() {
        page = 1;
        loadPage(page);
    }

    @Override
    protected void loadData() {

    }

    public static TranspondListFragment newInstance(String postId, String url) {
        Bundle args = new Bundle();
        // The post id is stored under the key "userId". loadPage reads that same key and sends it
        // as postId.
        args.putString("userId", postId);
        args.putString("url", url);
        TranspondListFragment fragment = new TranspondListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadPage(final int pageNumber) {
        StringRequest stringRequest = new StringRequest(url, RequestMethod.POST);
        stringRequest.add("postId", getArguments().getString("userId"));
        stringRequest.add("pageIndex", pageNumber);
        stringRequest.add("pageSize", pageSize);

        networkRequest(1, stringRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(response.get());

                // Any non-array response, such as a JSON object, ends load-more, even on page 1.
                if (jsonElement.isJsonArray()) {
                    List<TranspondModel> list = TranspondModel.arrayTranspondModelFromData(response.get());
                    if (pageNumber == 1) {
                        adapter.setNewData(list);
                    }
                    if (pageNumber > 1) {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Page 1 failures change nothing. For a later page, page steps back only if it
                // still equals the failed page, so page 2 failing restores it to 1, and the footer
                // offers a retry.
                if (pageNumber > 1) {
                    if (page == pageNumber) page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // No delay here, unlike MyDynamicFragment; the next page is requested as soon as load-more
        // fires.
        page++;
        loadPage(page);
    }
}
