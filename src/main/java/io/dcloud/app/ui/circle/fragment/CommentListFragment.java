/*
 * Lists the comments of one post with paged loading and lets a tap on a comment start a reply.
 * loadComments posts the post id, page, page size and stored user id, then replaces the list on
 * page 1 or appends on later pages. Load-more requests increment the page field, and a failed
 * later page rolls it back. The host must be CommentDetailsActivity, whose et_talk box is filled
 * with an "@name:" prefix when a comment is tapped. replyToId keeps the tapped comment's id for
 * the host to read.
 */
package io.dcloud.app.ui.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.CommentModel;
import io.dcloud.app.ui.circle.activity.CommentDetailsActivity;
import io.dcloud.app.ui.circle.adapter.CommentListAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;

import java.util.List;

public class CommentListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    CommentListAdapter adapter;
    private CommentDetailsActivity activity;
    public String replyToId;
    /**
     * Page most recently requested; onLoadMoreRequested increments it and refresh resets it to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_comment;
    }

    @Override
    protected void initView() {
        // The cast fails unless the fragment is hosted by CommentDetailsActivity.
        activity = (CommentDetailsActivity) getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CommentListAdapter(R.layout.item_list_comment);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setClickListener(new CommentListAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(CommentModel comment) {
                replyToId = comment.getID();
                String name = "@" + comment.getUser_name() + ":";
                activity.et_talk.setText(name);
                activity.et_talk.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.et_talk.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // Places the cursor after the inserted "@name:" prefix so typing continues after
                // it.
                activity.et_talk.setSelection(name.length());
            }
        });
        loadComments(1);
    }

    /**
     * Resets paging and reloads page 1, which replaces the adapter data.
     */
    public void refresh() {
        page = 1;
        loadComments(page);
    }

    /**
     * The page parameter shadows the field, so the callback can tell which page this request was
     * for.
     */
    private void loadComments(final int page) {
        StringRequest request = new StringRequest(new ApiUrls().getCommentUrl, RequestMethod.POST);
        request.add("postId", getArguments().getString("userId"));
        request.add("page", page);
        request.add("pageSize", pageSize);
        request.add("userId", PreferenceStore.getInstance().getString("user_id", ""));
        networkRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                // Any body that is not a JSON array is treated as no more data, including on page
                // 1.
                if (new JsonParser().parse(response.get()).isJsonArray()) {
                    List<CommentModel> commentModels = CommentModel.arrayCommentModelFromData(response.get());
                    if (page == 1) {
                        adapter.setNewData(commentModels);
                    }
                    if (page > 1) {
                        adapter.addData(commentModels);
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
                if (page > 1) {
                    // Rolls the field back only if no newer request has changed it. For example, a
                    // failed page 3 with page still 3 resets the field to 2, but if refresh set it
                    // to 1 in the meantime, it stays 1.
                    if (CommentListFragment.this.page == page) CommentListFragment.this.page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void loadData() {


    }

    /**
     * postId is stored under the "userId" key.
     */
    public static CommentListFragment newInstance(String postId) {
        Bundle args = new Bundle();
        args.putString("userId", postId);
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ten comments are requested per page.
     */
    private int pageSize = 10;

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment, so the field already holds the new page number when the request is sent.
        loadComments(++page);
    }
}
