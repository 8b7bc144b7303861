/*
 * Shows a paged list of one user's dynamic posts and lets them be shared. initView reads "id" and
 * "name" from the extras, sets up the RecyclerView with DynamicListAdapter and loads page 1.
 * Pull-to-refresh goes back to page 1 and load-more moves currePage forward; both wait delayMillis
 * before calling loadData. loadData posts the user ID, page, page size and the current user's ID,
 * and treats a "[]" body as no more rows. While the activity is resumed, a "share" broadcast opens
 * a share panel, and onActivityResult passes results on to UMShareAPI.
 */
package io.dcloud.app.ui.message.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.app.ui.circle.adapter.DynamicListAdapter;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;

import java.util.List;

public class FriendDynamicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private DynamicListAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private View mHeadView;
    /**
     * Last page asked for: it starts at 1, refresh resets it, load-more raises it, and a failed
     * later page lowers it again.
     */
    private int currePage = 1;
    /**
     * Number of rows requested per page.
     */
    private static final int pageSize = 6;
    private String id;
    private String name;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_dynamic;
    }

    @Override
    protected void initView() {
        this.toolbar.setNavigationIcon(R.drawable.ic_back);
        // The intent must carry extras with string values under "id" and "name"; with no extras,
        // bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        id = (String) bundle.get("id");
        name = (String) bundle.get("name");
        getmCustomTitleTextView().setText(name);
        // Inflated against the RecyclerView's parent for layout params, but not attached (false).
        mHeadView = LayoutInflater.from(this).inflate(R.layout.head_lifecircle, (ViewGroup) recyclerView.getParent(), false);
        adapter = new DynamicListAdapter(R.layout.item_lifecircle_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled near its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        loadData(1, id);
    }


    /**
     * The page comes in as a parameter, so the callback knows which page it answers even if
     * currePage changes meanwhile.
     */
    private void loadData(final int page, String id) {
        StringRequest request = new StringRequest(new ApiUrls().friendOnlyAltUrl, RequestMethod.POST);
        request.add("userId", id);
        request.add("page", page);
        request.add("pageSize", pageSize);
        // The current user's ID comes from preference "user_id", or an empty string if it is not
        // stored.
        request.add("myId", PreferenceStore.getInstance().getString("user_id", ""));
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtils.debug(response.get());
                // Only a body that is exactly "[]" counts as empty; anything else is parsed as a
                // list.
                if (!response.get().equals("[]")) {

                    List<DynamicModel> models = DynamicModel.arrayDynamicModelFromData(response.get());

                    // Page 1 replaces the list and stops the refresh spinner; any later page
                    // appends rows and completes the load-more.
                    if (page == 1) {
                        adapter.setNewData(models);
                        swipeRefreshLayout.setRefreshing(false);

                    }
                    if (page > 1) {
                        adapter.addData(models);
                        adapter.loadMoreComplete();
                    }
                } else {
                    if (page == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (page > 1) {
                        // An empty later page tells the adapter there is nothing more to load.
                        adapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failure handling reads the currePage field; for example, a failed page 3 sets it
                // back to 2, so the next load-more asks for page 3 again.
                if (currePage == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (currePage > 1) {
                    currePage--;
                    adapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * Delay in milliseconds before a refresh or load-more request is sent.
     */
    private int delayMillis = 1000;

    @Override
    public void onRefresh() {
        // The page is reset before the delayed request, so a refresh always asks for page 1.
        currePage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(currePage, id);
            }
        }, delayMillis);

    }

    @Override
    public void onLoadMoreRequested() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pre-increment: with currePage at 1 this sets it to 2 and requests page 2.
                loadData(++currePage, id);
            }
        }, delayMillis);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the register call in onResume, so only a resumed activity
        // reacts to "share".
        BroadcastHelper.getInstance(this).unregister("share");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume registers a new receiver for "share" that opens a share panel for the WEIXIN
        // target, sharing a web link that ends with the broadcast's "String" extra.
        BroadcastHelper.getInstance(this).register("share", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                new ShareAction(FriendDynamicActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN)
                        .withText("——来自友盟分享面板")

                        .withMedia(new UMWeb("http://www.share.example/share.php?url=" + ApiUrls.host("http://203.0.113.10:99/share/index.htm?id=") + intent.getStringExtra("String")))
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).open();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK gets the results of screens it launched only through this forwarding call.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
