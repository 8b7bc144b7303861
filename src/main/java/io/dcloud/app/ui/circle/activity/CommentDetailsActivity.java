/*
 * Shows one post passed in the intent as "item": the author's name, avatar, gender icon, income
 * lines, emoji-parsed text, time and image grid, above three tabs listing the post's comments,
 * shares and likes. initView reads the logged-in user's id and phone from preferences, then calls
 * bindDynamic and setupTabsAndComment. The second of these builds the fragments that the send
 * button and onRefresh later call. Both send callbacks share the reply counter, so the first tab's
 * title tracks successful posts. A tap on the avatar fetches the author's profile and opens it.
 */
package io.dcloud.app.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.hybrid.entity.ValueHolder;
import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.app.ui.circle.adapter.DynamicImgListAdapter;
import io.dcloud.app.ui.circle.fragment.CommentListFragment;
import io.dcloud.app.ui.circle.fragment.TranspondListFragment;
import io.dcloud.app.ui.message.activity.UserDetailActivity;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.H5D1FB38E.view.NoScrollViewPager;
import io.dcloud.app.view.emojitextview.EmojiTextView;
import io.dcloud.app.view.emojitextview.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own pull-to-refresh listener; initView registers it and lets it act only
 * while the app bar is fully open.
 */
public class CommentDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @BindView(R.id.xTab)
    XTabLayout xTabLayout;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_content)
    EmojiTextView tv_content;

    @BindView(R.id.tv_weekIncome)
    TextView tv_weekIncome;

    @BindView(R.id.tv_totalIncome)
    TextView tv_totalIncome;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    @BindView(R.id.iv_transpond)
    ImageView iv_transpond;

    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.et_talk)
    public EditText et_talk;

    @BindView(R.id.tv_addFriend)
    TextView tv_addFriend;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    /**
     * Both values default to "" when preferences lack them; bindDynamic hides the add-friend
     * button and the input bar when userId is empty.
     */
    private String userId;
    private String userPhone;

    private DynamicModel dynamicModel;
    /**
     * These three fragments are null until setupTabsAndComment runs; the send callbacks and
     * onRefresh call refresh on them afterwards.
     */
    CommentListFragment commentFragment;
    TranspondListFragment transpondFragment;
    TranspondListFragment likeFragment;
    /**
     * Parsed from the model's count strings. Each successful send pre-increments replyCount, so a
     * post with reply "4" shows tab 0 as "评论 5" after one send.
     */
    private int replyCount;
    private int shareCount;
    private int likeCount;

    private List<ValueHolder> imageList = new ArrayList<>();


    @Override
    protected View getLayoutView() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void initView() {

        swipeRefreshLayout.setOnRefreshListener(this);
        // i is the app bar's vertical offset: 0 when fully expanded and negative once any of the
        // header has scrolled away, which is when pull-to-refresh is switched off.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i >= 0) {  //appbar完全展开时，开启swipeRefreshLayout的下拉刷新功能
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // Only bindDynamic checks this for null; the avatar listener and setupTabsAndComment
        // dereference it directly, so the intent must carry "item".
        dynamicModel = (DynamicModel) getIntent().getSerializableExtra("item");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("正文");
        userId = PreferenceStore.getInstance().getString("user_id", "");
        userPhone = PreferenceStore.getInstance().getString("phone", "");

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserDetail(dynamicModel.getUser_phone());
            }
        });
        bindDynamic();
        setupTabsAndComment();

    }

    private void setupTabsAndComment() {
        // Integer.valueOf throws NumberFormatException for a count that is not a plain decimal
        // integer, such as "" or "1.0", which ends initView.
        replyCount = Integer.valueOf(dynamicModel.getReply());
        shareCount = Integer.valueOf(dynamicModel.getShare());
        likeCount = Integer.valueOf(dynamicModel.getLike());
        commentFragment = CommentListFragment.newInstance(dynamicModel.getID());
        // The share and like tabs use the same fragment class and differ only in the list URL
        // passed with the post id.
        transpondFragment = TranspondListFragment.newInstance(dynamicModel.getID(), new ApiUrls().getShareListUrl);
        likeFragment = TranspondListFragment.newInstance(dynamicModel.getID(), new ApiUrls().getLikeListUrl);
        final BaseFragment[] fragments = {commentFragment, transpondFragment, likeFragment};
        final String[] titles = {"评论 " + replyCount, "转发 " + shareCount, "赞 " + likeCount};
        final FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);
        viewPager.setNoScroll(true);
        // With three pages, a limit of 2 keeps every page retained from any position, so onRefresh
        // can reload all three fragments.
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et_talk.getText().toString();
                // Empty input sends nothing and shows nothing; the check also makes the
                // substring(0, 1) below safe. Text made only of spaces still passes.
                if (!TextUtils.isEmpty(content)) {
                    // Text starting with "@" (tapping a comment writes "@name:") is posted as a
                    // reply to that comment. Anything else is a comment on the post.
                    if (!content.substring(0, 1).equals("@")) {
                        /*
                         * 发送评论
                         */
                        StringRequest request = new StringRequest(new ApiUrls().sendCommentUrl, RequestMethod.POST);
                        // Success clears the input, reloads the comment list and bumps the tab
                        // count. Failure only shows a toast and leaves the text in place so it can
                        // be sent again.
                        request.add("userPhone", userId);
                        request.add("postId", dynamicModel.getID());
                        request.add("content", content);

                        dialogRequest(1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                et_talk.getText().clear();
                                commentFragment.refresh();
                                xTabLayout.getTabAt(0).setText("评论 " + ++replyCount);

                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {
                                ToastBuilder.instance.showShortText("请检查网络").show();
                            }
                        });
                    } else {
                        /*
                         * 发送回复
                         */
                        StringRequest request = new StringRequest(new ApiUrls().replyCommentUrl, RequestMethod.POST);
                        request.add("userPhone", userId);
                        request.add("postId", dynamicModel.getID());
                        request.add("content", et_talk.getText().toString());
                        // replyToId is read from the comment fragment at send time, so it carries
                        // whatever id that fragment holds then. The content keeps its "@name:"
                        // prefix.
                        request.add("commentId", commentFragment.replyToId);

                        dialogRequest(1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {

                                et_talk.getText().clear();
                                commentFragment.refresh();
                                // A reply counts toward the same comment total as a top-level
                                // comment.
                                xTabLayout.getTabAt(0).setText("评论 " + ++replyCount);
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {
                                ToastBuilder.instance.showShortText("请检查网络").show();
                            }
                        });
                    }

                }
            }
        });
    }


    private void bindDynamic() {
        if (dynamicModel != null) {
            tv_name.setText(dynamicModel.getUser_name());
            // The avatar URL is ipHost followed by the relative path from the model.
            ImageLoader.loadCircle(this, iv_head, new ApiUrls().ipHost + dynamicModel.getHead_img());

            // Any value other than exactly "男", including an empty one, selects the woman icon; a
            // null gender throws.
            if (dynamicModel.getGender().equals("男")) {
                iv_sex.setImageResource(R.drawable.man);
            } else {
                iv_sex.setImageResource(R.drawable.woman);
            }

            if (dynamicModel.getIs_friend().equals("0")) {
                tv_addFriend.setVisibility(View.VISIBLE);
            } else {
                tv_addFriend.setVisibility(View.GONE);
            }
            // This check comes after the is_friend check and repeats it, so the button shows only
            // for a non-friend who is not the current user. Only the empty-userId check at the end
            // can still hide the button.
            if (!dynamicModel.getUser_id().equals(userId) && dynamicModel.getIs_friend().equals("0")) {
                tv_addFriend.setVisibility(View.VISIBLE);
                tv_addFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The second POST is sent only after this one succeeds. Failures at either
                        // step are silent, with no toast.
                        StringRequest request = new StringRequest(new ApiUrls().friendAddUrl, RequestMethod.POST);
                        request.add("lx_my_id", userPhone);
                        request.add("lx_hy_id", dynamicModel.getUser_phone());

                        dialogRequest(1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                // Sends type "1" with the user's own phone as the message; only
                                // its success logs the body and shows the invitation-sent toast.
                                StringRequest request3 = new StringRequest(new ApiUrls().blacklistAddUrl, RequestMethod.POST);
                                request3.add("lx_my_id", userPhone);
                                request3.add("friend_id", dynamicModel.getUser_phone());
                                request3.add("message", userPhone);
                                request3.add("type", "1");
                                dialogRequest(1, request3, new ResponseCallback<String>() {
                                    @Override
                                    public void onSucceed(int what, Response<String> response) {
                                        LogUtils.d(response.get());
                                        ToastBuilder.instance.showShortText("已发送邀请").show();
                                    }

                                    @Override
                                    public void onFailed(int what, Response<String> response) {

                                    }
                                });
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {

                            }
                        });
                    }
                });
            } else {
                tv_addFriend.setVisibility(View.GONE);
            }
            // String.format fills each resource template with the amount string exactly as the
            // model gives it.
            String week = String.format(getResources().getString(R.string.inCome_week), dynamicModel.getWeek_money());
            String total = String.format(getResources().getString(R.string.inCome_total), dynamicModel.getTotal_money());
            tv_weekIncome.setText(week);
            tv_totalIncome.setText(total);
            tv_content.setText(EmojiUtils.parse(dynamicModel.getContent(), this, tv_content));
            tv_time.setText(dynamicModel.getTime());
            // Three columns: five pictures lay out as one row of 3 and one row of 2.
            GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
            rv_img.setLayoutManager(layoutManager1);
            DynamicImgListAdapter adapter = new DynamicImgListAdapter(R.layout.item_img_rv);
            rv_img.setAdapter(adapter);

            // pics is a comma-separated list of relative paths. "a.jpg,b.jpg" becomes
            // ipHost+"a.jpg" and ipHost+"b.jpg", and "a.jpg," yields one entry, since split drops
            // trailing empty strings. A null or empty value adds nothing.
            String imgArr = dynamicModel.getPics();
            if (!TextUtils.isEmpty(imgArr)) {
                final String[] imgs = imgArr.split(",");
                for (int i = 0; i < imgs.length; i++) {
                    ValueHolder temp = new ValueHolder();
                    temp.setValue(new ApiUrls().ipHost + imgs[i]);
                    imageList.add(temp);
                }
                adapter.addData(imageList);
                imageList.clear();
            }

        }
        // This runs even when dynamicModel is null. With no logged-in id it hides the add-friend
        // button and the whole bottom input bar, overriding any visibility set above.
        if (TextUtils.isEmpty(userId)) {
            tv_addFriend.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }

    }

    /**
     * Milliseconds onRefresh waits before it reloads the fragments.
     */
    private int refreshDelay = 1000;

    @Override
    public void onRefresh() {
        // The spinner is stopped at once below. The three reloads follow refreshDelay ms later,
        // posted through a Handler on the looper of the thread that called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                commentFragment.refresh();
                transpondFragment.refresh();
                likeFragment.refresh();
            }
        }, refreshDelay);
        swipeRefreshLayout.setRefreshing(false);
    }

    private void openUserDetail(String userPhone) {
        // The phone is appended directly to the detail URL for a GET request.
        StringRequest request = new StringRequest(new ApiUrls().friendDetailUrl + userPhone, RequestMethod.GET);
        request(2, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // This exact body leads to the not-registered toast. Any other body is parsed and
                // its first element is opened with flag 2; a body that parses to an empty list
                // throws at get(0).
                if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                    LogUtils.d(response.get());
                    List<SearchFriendModel> datas = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", datas.get(0));
                    bundle.putInt("flag", 2);
                    Intent intent = new Intent(CommentDetailsActivity.this, UserDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastBuilder.instance.showShortText("该用户尚未注册").show();
                }
            }

            // Network failures are ignored, so the tap then has no visible effect.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}
