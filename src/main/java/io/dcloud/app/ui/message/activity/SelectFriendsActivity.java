/*
 * Shows the user's friends as a letter-sorted list with a checkbox on each row. On confirm, it
 * either creates a new group with the ticked friends or adds them to an existing group. initView
 * reads the group-creation extras, builds the list and side letter bar, loads the first page of
 * friends and draws the six-digit group key. The adapter records ticks in the activity's
 * SparseArray array, keyed by list position, and onClick reads that array. In creation mode,
 * addGroupList must run before loadCreat, because it builds the memberIds string that loadCreat
 * sends.
 */
package io.dcloud.app.ui.message.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.hybrid.entity.AddressUser;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.dcloud.H5D1FB38E.model.CreatGroupModel;
import io.dcloud.H5D1FB38E.model.FriendModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.app.utils.ImageLoader;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.view.RoundImageView;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.SideBar;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectFriendsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.dis_friendlistview)
    RecyclerView mListView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The user's own phone number, read from preferences. It is sent as myphone and is always the
     * first entry in memberIds.
     */
    private String phone;
    /**
     * True when the screen was started with the createGroup extra; it decides which confirm path
     * onClick takes.
     */
    private boolean isCrateGroup;
    @BindView(R.id.dis_show_no_friend)
    TextView mNoFriends;
    @BindView(R.id.dis_sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dis_dialog)
    TextView tv_dialog;
    /**
     * Friends from the most recent load, already sorted. onClick and addGroupList use its size as
     * the range of positions to look up in array.
     */
    private List<AddressUser> list;
    private StartDiscussionAdapter adapter;
    @BindView(R.id.idea_send)
    TextView rightEnter;
    /**
     * Sent as the page parameter; loadData's pags argument is the page number.
     */
    private int pageSize=200;//每页的条数
    /**
     * Holds the own phone followed by each ticked friend's detail. addGroupList rebuilds it on
     * every confirm.
     */
    private List<String> memberPhones = new ArrayList<>();
    private int size;
    private String memberIds;
    private String typeid;
    private String grouptype;
    private String picPath;
    /**
     * Drawn once in initView, so repeated confirms during one visit send the same key.
     */
    private int secretKey;
    private String groupName;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_disc;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("选择好友");
        //下面全是建群需要的属性
        isCrateGroup = getIntent().getBooleanExtra("createGroup", false);
        typeid = getIntent().getStringExtra("typeid");
        grouptype = getIntent().getStringExtra("grouptype");
        picPath=getIntent().getStringExtra("picPath");
        groupName = getIntent().getStringExtra("GroupName");
        //获取手机
        phone = PreferenceStore.getInstance().getString("phone","");
        // memberIds starts with the user's own phone. Selected ids are appended with commas, for
        // example "111,222,333".
        memberIds = phone;
        rightEnter.setText("确定");
        rightEnter.setOnClickListener(this);
        // The side bar shows the touched letter in tv_dialog, and onResume hides that popup again.
        sidrbar.setTextView(tv_dialog);
        adapter = new StartDiscussionAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mListView.setAdapter(adapter);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter!=null){
                    //该字母首次出现的位置
                    int position=adapter.getPositionForSection(s);
                    // A value of -1 means no friend starts with that letter, so the list stays
                    // where it is.
                    if(position != -1){
                        mListView.scrollToPosition(position);
                    }
                }
            }
        });
        loadData(1);//请求好友列表数据
        generateSecretKey();//生成随机数
    }

    // 建群用的六位密钥，取值 100000 到 999999
    private void generateSecretKey() {
        secretKey = 100000 + new SecureRandom().nextInt(900000);
    }

    private void loadData(final int pags) {
        // Posts the user's phone, the page number pags and the page size. Only page 1 is requested
        // in this class.
        StringRequest request = new StringRequest(new ApiUrls().friendsQueryUrl, RequestMethod.POST);
        request.add("lx_my_id", PreferenceStore.getInstance().getString("phone", ""));
        request.add("pags", pags);
        request.add("page", pageSize);
        request(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // This exact reply is the server's empty answer and leaves the list unchanged.
                // Failed requests are ignored as well.
                if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                    List<FriendModel> data = FriendModel.arrayFriendModelFromData(response.get());
                    list = new ArrayList<AddressUser>();
                    for (int i = 0; i < data.size(); i++) {
                        list.add(new AddressUser(data.get(i).getUser_full_name(),
                                data.get(i).getLx_picture(),
                                data.get(i).getPhone(),
                                data.get(i).getUser_id(),
                                data.get(i).getLx_id(),
                                data.get(i).getGroup_Administration()));

                    }
                    // Sorts by AddressUser's natural ordering. The headers and the letter bar
                    // assume that rows with the same sort letter sit next to each other.
                    Collections.sort(list);
                    // Page 1 replaces the adapter data, while later pages are appended to it.
                    if (pags == 1) {
                        adapter.setNewData(list);
                    }
                    if (pags > 1) {
                        adapter.addData(list);
                    }
                    // The letter bar becomes visible once there is at least one row. Nothing in
                    // this class hides it again.
                    if (adapter.getData().size() != 0) {
                        sidrbar.setVisibility(View.VISIBLE);
                    }
                }
            }


            @Override
            public void onFailed(int what, Response<String> response) {

            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (tv_dialog != null) {
            tv_dialog.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Ticked friends keyed by row position (layout position minus header count). The checkbox
     * listener writes to it, and onClick reads it on confirm.
     */
    private SparseArray<AddressUser> array = new SparseArray<>();

    class StartDiscussionAdapter extends BaseQuickAdapter<AddressUser, BaseViewHolder> {
        /**
         * Positions of ticked rows, used to restore each checkbox's state when a row view is
         * reused.
         */
        private List<Integer> checkPositionlist = new ArrayList<>();

        public StartDiscussionAdapter() {
            super(R.layout.item_start_discussion);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AddressUser item) {
            String letter = item.getSortLetter();
            TextView brandInitial = (TextView) helper.getView(R.id.dis_catalog);
            // Header rows are subtracted so the position indexes mData, the same index that
            // getPositionForSection returns.
            int currentPosition = helper.getLayoutPosition() - getHeaderLayoutCount(); //Foolproofing 防止头部falg参数把位置弄乱
            int position = getPositionForSection(letter);
            // Only the first row for each letter shows the header. For sort letters a, a, b, rows
            // 0 and 2 show "A" and "B", and row 1 hides its header.
            if(currentPosition == position) {
                brandInitial.setVisibility(View.VISIBLE);
                brandInitial.setText(item.getSortLetter().toUpperCase());
            }else {
                brandInitial.setVisibility(View.GONE);

            }

            String tag = item.getTag();
            RoundImageView imageView = (RoundImageView) helper.getView(R.id.dis_frienduri);
            ImageLoader.loadRounded(mContext,imageView, tag);
            helper.setText(R.id.dis_friendname, item.getName());
            final CheckBox box = (CheckBox) helper.getView(R.id.dis_select);
            // The tag is set to this row's position before setChecked, so the listener's contains
            // and remove calls compare against it. remove receives an Object, so it deletes that
            // Integer by value, not the element at that index.
            box.setTag(new Integer(helper.getLayoutPosition() - getHeaderLayoutCount()));
            if (checkPositionlist != null) {
                box.setChecked(checkPositionlist.contains(new Integer(helper.getLayoutPosition() - getHeaderLayoutCount())) ? true : false);
            } else {
                box.setChecked(false);
            }
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!checkPositionlist.contains(box.getTag())) {
                            // The position is added only when it is absent, so a repeated check
                            // event does not duplicate it in either collection.
                            checkPositionlist.add(new Integer(helper.getLayoutPosition() - getHeaderLayoutCount()));
                            array.put(helper.getLayoutPosition() - getHeaderLayoutCount(), item);
                        }
                    } else {
                        if (checkPositionlist.contains(box.getTag())) {
                            checkPositionlist.remove(box.getTag());
                            array.remove(helper.getLayoutPosition() - getHeaderLayoutCount());
                        }
                    }
                }
            });
        }

        //根据首字母定义位置
        public int getPositionForSection(String section) {
            // A linear scan that returns the first index whose sort letter matches, ignoring case,
            // or -1 if none does. convert calls it once for each bound row.
            for (int i = 0; i < mData.size(); i++) {
                String sortStr = mData.get(i).getSortLetter();
                if (section.equalsIgnoreCase(sortStr)) {
                    return i;
                }
            }
            return -1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.idea_send:
                // If nothing is ticked, only a toast is shown and no request is sent.
                if (array.size() == 0) {
                    ToastBuilder.instance.showShortText("请至少选择一位好友").show();
                } else {
                    if (isCrateGroup) {
                        addGroupList();
                        loadCreat();
                    } else {
                        // Joins the details of the ticked positions, in order, across positions 0
                        // to list.size()-1. Ticks at positions 0 and 3 with details "222" and
                        // "555" give "222,555".
                        String ids = null;
                        for (int i = 0; i < list.size(); i++) {
                            AddressUser model = array.get(i);
                            if (model != null) {
                                if (ids == null) {
                                    ids =model.getDetail();
                                } else {
                                    ids = ids + "," + model.getDetail();
                                }
                            }
                        }
                        //群聊已存在
                        StringRequest request = new StringRequest(new ApiUrls().groupJoinAltUrl, RequestMethod.POST);
                        // Existing-group mode expects a groupId extra. The ids are sent in
                        // firendid with type "1".
                        request.add("groupid", getIntent().getExtras().getString("groupId"));
                        request.add("firendid", ids);
                        request.add("type", "1");
                        request(1, request, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                ToastBuilder.instance.showShortText("好友已拉入群组").show();
                                // On success the screen closes. A failed request leaves the screen
                                // open with no message.
                                finish();
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {

                            }

                        });
                    }
                }
                break;
        }
    }



    private void addGroupList() {
        size = list.size();
        // Both collections are reset to the own phone first, so pressing confirm again does not
        // repeat members.
        memberPhones.clear();
        memberIds = phone;
        memberPhones.add(phone);
        for (int i = 0; i < size; i++) {
            AddressUser model = array.get(i);
            if (model!=null){
                memberPhones.add(model.getDetail());
                memberIds = memberIds + "," + model.getDetail();
            }

        }
        LogUtils.d(memberIds);
    }

    private void loadCreat() {
        StringRequest request2 = new StringRequest(new ApiUrls().xjGroupAddUrl, RequestMethod.POST);
        request2.add("myphone", phone);
        request2.add("group_name", groupName);
        // A missing picPath is sent as an empty string rather than left out of the request.
        if (picPath==null){
            request2.add("group_picture", "");
        }else {
            request2.add("group_picture", picPath);
        }
        request2.add("group_type_id", typeid);
        request2.add("group_type", grouptype);
        // parent_id is always 0, and firendid carries memberIds with the own phone first.
        request2.add("parent_id", 0);
        request2.add("secretkey", secretKey);
        request2.add("firendid", memberIds);
        request(1, request2, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                CreatGroupModel creatGroupModel = new Gson().fromJson(response.get(), CreatGroupModel.class);
                // Only code 200 counts as a created group. Any other code is reported as the user
                // not being allowed to create groups.
                if (creatGroupModel.getCode() == 200) {
                    // Opens the new group's chat and sends the "updateGroup" event. It then closes
                    // the three screens of the creation flow, this one included.
                    RongIM.getInstance().startGroupChat(SelectFriendsActivity.this, creatGroupModel.getData().getGroupid() + "", groupName);
                    BroadcastHelper.getInstance(SelectFriendsActivity.this).sendEvent("updateGroup");
                    //完成创建完成群聊
                    ActivityNavigator.SessionManager.finishActivity(CreatGroupActivity.class);
                    ActivityNavigator.SessionManager.finishActivity(SelectFriendsActivity.class);
                    ActivityNavigator.SessionManager.finishActivity(SelectGroupTypeActivity.class);
                } else {
                    ToastBuilder.instance.showShortText("您不是资讯合伙人,不能建群").show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

        });
    }
}
