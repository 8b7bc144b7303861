/*
 * Shows a paged, pull-to-refresh list of posts for one user, whose id and display name arrive as
 * intent extras. initView wires up the SwipeRefreshLayout and the quick adapter, then loads page
 * 1. A refresh resets to page 1 and a load-more request moves to the next page, both after a 500
 * ms delay. loadData posts the user id, the page, a page size of 6 and the stored user_id. It
 * parses the reply and feeds the rows to the adapter, then completes, ends or fails the load-more
 * state according to the page and the result size. The inner adapter fills each row's texts, a
 * three-column image grid, a gender icon and the avatar.
 */
package io.dcloud.app.ui.message.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.entity.ValueHolder;
import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.app.ui.circle.adapter.DynamicImgListAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.H5D1FB38E.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DevelopmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_friend_msg)
    RecyclerView rvFriendMsg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sf_friend_circle)
    SwipeRefreshLayout sfFriendCircle;
    private List<ValueHolder> imageList;
    private FriendMsgAdapter adapter;
    private List<DynamicModel> mDatas;
    /**
     * Page last requested; load-more increments it, and a failed load of a later page steps it
     * back.
     */
    private int page = 1;
    private String id;
    private String name;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_development;
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null, so the activity has to be started with the id and name
        // extras.
        id = getIntent().getExtras().getString("id");
        name = getIntent().getExtras().getString("name");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText(name);
        sfFriendCircle.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        sfFriendCircle.setOnRefreshListener(this);
        rvFriendMsg.setLayoutManager(new LinearLayoutManager(this));
        mDatas = new ArrayList<>();
        adapter = new FriendMsgAdapter(R.layout.item_friend_circle, mDatas);
        adapter.setOnLoadMoreListener(this, rvFriendMsg);
        // Keeps load-more from firing when the first page doesn't fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        rvFriendMsg.setAdapter(adapter);
        loadData(1);

    }


    @Override
    public void onRefresh() {
        // Reloads after 500 ms; the spinner is switched off right after the request is sent,
        // before its asynchronous reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Empties the accumulated rows so the reloaded first page is not appended after
                // the old ones.
                if(mDatas.size()>0){
                    mDatas.clear();
                }
                loadData(1);
                sfFriendCircle.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting on the RecyclerView runs the increment and the request on the main thread 500 ms
        // later.
        rvFriendMsg.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData(page);
                    }
                }, 500);
    }

    /**
     * The parameter shadows the page field: the callback reads the parameter to choose between
     * replacing and appending, and on failure it writes the field through
     * DevelopmentActivity.this.
     */
    private void loadData(final int page) {
        StringRequest request = new StringRequest(new ApiUrls().friendOnlyAltUrl, RequestMethod.POST);
        request.add("userId", id);
        request.add("page", page);
        request.add("pageSize", 6);
        request.add("myId", PreferenceStore.getInstance().getString("user_id", ""));
        // Sent through the base activity with what = 1; the reply comes back to the callback
        // below.
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.d(response.get());
                JsonParser parser = new JsonParser();
                JsonElement dataJsonElement = parser.parse(response.get());
                // Only a JSON array counts as data; any other top-level reply leaves the rows and
                // the load-more state unchanged.
                if (dataJsonElement.isJsonArray()) {
                    List<DynamicModel> list = DynamicModel.arrayDynamicModelFromData(response.get());
                    mDatas.addAll(list);
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // A short page means there is no more data. For example, page 3 returning 4
                    // rows calls loadMoreEnd and stops further load-more, while page 1 returning 4
                    // rows only completes and leaves load-more enabled.
                    if (list.size() < 6) {
                        if (page == 1) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failures on page 1 are ignored. For later pages the counter is stepped back so
                // the retry asks for the same page: a failed page 4 leaves page at 3, and the next
                // increment requests 4 again.
                if (page > 1) {
                    DevelopmentActivity.this.page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }




    private class FriendMsgAdapter extends BaseQuickAdapter<DynamicModel,BaseViewHolder> {

        public FriendMsgAdapter(@LayoutRes int layoutResId, @Nullable List<DynamicModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DynamicModel item) {
            helper.setText(R.id.tv_name,item.getUser_name())
                    .setText(R.id.tv_week_income,item.getWeek_money())
                    .setText(R.id.tv_all_income,item.getTotal_money())
                    .setText(R.id.tv_content,item.getContent())
                    .setText(R.id.tv_time,item.getTime())
                    .setText(R.id.tv_share,item.getShare())
                    .setText(R.id.tv_comment,item.getReply())
                    .setText(R.id.tv_like,item.getLike());
            TextView tv_name = helper.getView(R.id.tv_name);
            RoundImageView iv_head = helper.getView(R.id.iv_head);
            RecyclerView rv_image = helper.getView(R.id.rv_image);
            rv_image.setHasFixedSize(true);
            rv_image.setLayoutManager(new GridLayoutManager(DevelopmentActivity.this, 3));
            // imageList is a field shared by every row; it is rebuilt here and cleared once its
            // items are handed to the grid adapter, so by the later addData call it is empty in
            // both branches.
            imageList = new ArrayList<>();
            DynamicImgListAdapter imgListAdapter = new DynamicImgListAdapter(R.layout.item_img_rv);
            String str = item.getPics();
            if (!TextUtils.isEmpty(str)) {
                // Pics holds comma-separated relative paths, and each one is prefixed with the
                // image host; for example, "a.jpg,b.jpg" gives two grid cells.
                String[] paths = str.split("\\,");
                for (int i = 0; i < paths.length; i++) {
                    ValueHolder valueHolder = new ValueHolder();
                    valueHolder.setValue(new ApiUrls().ipHost + paths[i]);
                    imageList.add(valueHolder);
                }
                imgListAdapter.addData(imageList);
                imageList.clear();

            }
            imgListAdapter.addData(imageList);
            rv_image.setAdapter(imgListAdapter);
            // Any value other than "男" gets the woman icon, including an empty string; a null
            // gender throws a NullPointerException here.
            if (item.getGender().equals("男")) {
                Drawable genderIcon = getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // minimum size first.
                genderIcon.setBounds(0, 0, genderIcon.getMinimumWidth(), genderIcon.getMinimumHeight());
                tv_name.setCompoundDrawables(null, null, genderIcon, null);
            } else {
                Drawable genderIcon = getResources().getDrawable(R.drawable.woman);
                genderIcon.setBounds(0, 0, genderIcon.getMinimumWidth(), genderIcon.getMinimumHeight());
                tv_name.setCompoundDrawables(null, null, genderIcon, null);
            }
            // The avatar URL is the image host followed by the model's relative path, loaded as a
            // bitmap.
            Glide.with(DevelopmentActivity.this).load(new ApiUrls().ipHost + item.getHead_img()).asBitmap().into(iv_head);
        }
    }
}
