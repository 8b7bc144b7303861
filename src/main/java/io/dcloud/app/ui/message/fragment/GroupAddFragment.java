/*
 * A group-discovery screen that loads two recommended and two interest groups in one POST and
 * fills fixed rows with their name, member count, type and picture. It also offers a search box
 * and a QR scan entry. loadGroups stores both lists in fields, which onClick later reads to open
 * GroupDetailActivity for the tapped row. The search icon opens SeachListActivity with the typed
 * keyword. The QR icon opens ScannerActivity2 once camera permission is held. onActivityResult
 * either fills the search box from a picked contact's phone number, or takes a group id out of a
 * scan result and searches for it at once.
 */
package io.dcloud.app.ui.message.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.H5D1FB38E.model.RecommendInterestModel;
import io.dcloud.app.ui.message.activity.GroupDetailActivity;
import io.dcloud.app.ui.message.activity.ScannerActivity2;
import io.dcloud.app.ui.message.activity.SeachListActivity;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.view.RoundImageView;

import java.util.List;

public class GroupAddFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.tv_recommend_num1)
    TextView tv_recommend_num1;
    @BindView(R.id.tv_recommend_num2)
    TextView tv_recommend_num2;
    @BindView(R.id.tv_interest_num1)
    TextView tv_interest_num1;
    @BindView(R.id.tv_interest_num2)
    TextView tv_interest_num2;
    @BindView(R.id.tv_recommend_name1)
    TextView tv_recommend_name1;
    @BindView(R.id.tv_recommend_name2)
    TextView tv_recommend_name2;
    @BindView(R.id.tv_interest_name1)
    TextView tv_interest_name1;
    @BindView(R.id.tv_interest_name2)
    TextView tv_interest_name2;
    @BindView(R.id.tv_recommend_content1)
    TextView tv_recommend_content1;
    @BindView(R.id.tv_recommend_content2)
    TextView tv_recommend_content2;
    @BindView(R.id.tv_interest_content1)
    TextView tv_interest_content1;
    @BindView(R.id.tv_interest_content2)
    TextView tv_interest_content2;
    @BindView(R.id.iv_recommend1)
    RoundImageView iv_recommend1;
    @BindView(R.id.iv_recommend2)
    RoundImageView iv_recommend2;
    @BindView(R.id.iv_interest1)
    RoundImageView iv_interest1;
    @BindView(R.id.iv_interest2)
    RoundImageView iv_interest2;
    @BindView(R.id.ll_recommend1)
    LinearLayout ll_recommend1;
    @BindView(R.id.ll_recommend2)
    LinearLayout ll_recommend2;
    @BindView(R.id.ll_interest1)
    LinearLayout ll_interest1;
    @BindView(R.id.ll_interest2)
    LinearLayout ll_interest2;
    @BindView(R.id.swipeRefresh_car)
    SwipeRefreshLayout swipeRefreshCar;
    @BindView(R.id.erweima)
    ImageView erweima;
    private Activity activity;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.ll_system)
    ScrollView llSystem;
    /**
     * Both lists stay null until loadGroups succeeds, and the row click handlers read them by
     * index 0 and 1.
     */
    List<GroupDetailModel> recommendList;
    List<GroupDetailModel> hobbyList;
    //扫码Request Code
    private int scanRequestCode = 201;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_add;
    }

    @Override
    protected void initView() {
        activity = getActivity();
        setListeners();
        // The spinner is started by hand, since no pull has happened yet. Both load callbacks stop
        // it.
        swipeRefreshCar.setRefreshing(true);

        loadGroups();
    }

    @Override
    protected void loadData() {

    }

    private void setListeners() {
        ll_recommend1.setOnClickListener(this);
        ll_recommend2.setOnClickListener(this);
        ll_interest1.setOnClickListener(this);
        ll_interest2.setOnClickListener(this);
        erweima.setOnClickListener(this);
        iv_search.setOnClickListener(this);
    }

    private void loadGroups() {
        StringRequest request = new StringRequest(new ApiUrls().groupRecommendListUrl, RequestMethod.POST);
        // The type value "XQ" is sent exactly as written. The response carries both the recommend
        // and hobby lists.
        request.add("type", "XQ");
        request.setCacheKey("GroupAddFragment_group_list");
        tempRequest(1, request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                RecommendInterestModel groppageModel = RecommendInterestModel.objectFromData(response.get());
                recommendList = groppageModel.getRecommends();
                hobbyList = groppageModel.getHobbys();
                // When the bound views have been cleared, all view updates are skipped. The two
                // lists are still stored first, so the click handlers keep their data.
                if (swipeRefreshCar == null) {
                    return;
                }
                // Each list is read at index 0 and 1 below, and loadImages writes one view per
                // entry, so each list is expected to hold exactly two groups.
                loadImages(recommendList, iv_recommend1, iv_recommend2);
                loadImages(hobbyList, iv_interest1, iv_interest2);
                llSystem.setVisibility(View.VISIBLE);
                swipeRefreshCar.setRefreshing(false);
                // After a successful load the pull gesture is turned off. onRefresh is empty, so
                // this screen has no reload path.
                swipeRefreshCar.setEnabled(false);
                tv_recommend_name1.setText(recommendList.get(0).getGroup_name());
                tv_recommend_name2.setText(recommendList.get(1).getGroup_name());
                tv_interest_name1.setText(hobbyList.get(0).getGroup_name());
                tv_interest_name2.setText(hobbyList.get(1).getGroup_name());
                // The member count gets "人" appended, e.g. 35 shows as "35人".
                tv_recommend_num1.setText(recommendList.get(0).getNumber() + "人");
                tv_recommend_num2.setText(recommendList.get(1).getNumber() + "人");
                tv_interest_num1.setText(hobbyList.get(0).getNumber() + "人");
                tv_interest_num2.setText(hobbyList.get(1).getNumber() + "人");
                tv_recommend_content1.setText(recommendList.get(0).getGroup_type());
                tv_recommend_content2.setText(recommendList.get(1).getGroup_type());
                tv_interest_content1.setText(hobbyList.get(0).getGroup_type());
                tv_interest_content2.setText(hobbyList.get(1).getGroup_type());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (swipeRefreshCar != null) {
                    swipeRefreshCar.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Loads each group's picture into the view at the same position.
     */
    private void loadImages(List<GroupDetailModel> list, ImageView... imageView) {
        // Index i walks the list and the varargs views together, so the list must not be longer
        // than the views passed. Each image shows the loading drawable while it loads, falls back
        // to default_chatroom on error, is cached on disk, and appears without animation.
        for (int i = 0; i < list.size(); i++) {
            Glide.with(activity).load(list.get(i).getGroup_picture()).placeholder(R.drawable.ic_image_loading).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_chatroom).dontAnimate().into(imageView[i]);
        }
    }

    public static GroupAddFragment newInstance() {
        Bundle args = new Bundle();
        GroupAddFragment fragment = new GroupAddFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onClick(View view) {
        // A fresh bundle per click carries the tapped group under "data" for GroupDetailActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_recommend1:
                bundle.putSerializable("data", recommendList.get(0));
                launchActivity(GroupDetailActivity.class, bundle);
                break;
            case R.id.ll_recommend2:
                bundle.putSerializable("data", recommendList.get(1));
                launchActivity(GroupDetailActivity.class, bundle);
                break;
            case R.id.ll_interest1:
                bundle.putSerializable("data", hobbyList.get(0));
                launchActivity(GroupDetailActivity.class, bundle);
                break;
            case R.id.ll_interest2:
                bundle.putSerializable("data", hobbyList.get(1));
                launchActivity(GroupDetailActivity.class, bundle);
                break;
            case R.id.erweima:
                // The scanner opens only when camera permission is already held. Otherwise the
                // click only asks for permission, with request code 60.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA},
                            60);
                } else {
                    //扫描二维码
                    launchActivityForResult(ScannerActivity2.class, scanRequestCode);
                }
                break;
            case R.id.iv_search:
                searchGroup();
                break;

        }
    }

    private void searchGroup() {
        String keyword = et_search.getText().toString();
        // An empty keyword shows a prompt. Otherwise the raw text goes to SeachListActivity under
        // "group".
        if (TextUtils.isEmpty(keyword)) {
            ToastBuilder.instance.showShortText("请输入群名称").show();
        } else {
            Intent intent = new Intent(activity, SeachListActivity.class);
            intent.putExtra("group", keyword);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is handled as a contact pick. The returned URI gives the contact _ID, which
        // then selects that contact's phone rows.
        if (resultCode == Activity.RESULT_OK) {
            //从手机通信录中选
            ContentResolver contentResolver = activity.getContentResolver();
            Uri contactData = data.getData();
            // This cursor is left to the activity's managed-query handling, while the phone cursor
            // below is closed explicitly.
            Cursor cursor = activity.managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String num = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + num, null, null);
            // Each number overwrites the search box, so the contact's last phone row wins. Spaces
            // are removed, e.g. "12 34 56" becomes "123456".
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                //将手机号码的空格去掉
                usernumber = usernumber.replace(" ", "");
                et_search.setText(usernumber);
            }
            phone.close();
        } else if (data != null) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            LogUtils.d(result);
            if (result != null) {
                // Only text containing "&scantype=2" counts as a group card. For
                // "...&scantype=2&groupid=abc" the substring is "groupid=abc", splitting on "="
                // gives ["groupid", "abc"], and "abc" goes into the search box. A later "=" would
                // end the value there.
                if (result.contains("&scantype=2")) {
                    int index = result.indexOf("groupid=");
                    if (index != -1) {
                        String groupPart = result.substring(index);
                        String[] parts = groupPart.split("=");
                        et_search.setText(parts[1]);
                        // The search runs immediately with the scanned id, so it skips the
                        // empty-keyword prompt.
                        searchGroup();
                    }
                } else {
                    Toast.makeText(activity, "您扫的不是群名片", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }
}
