/*
 * Lets the user look up another user by an 11-digit mobile number and open that user's detail
 * screen. The number can be typed into the search box, picked from the device contacts, or read
 * from a scanned card. Typed numbers wait for a tap on search, scanned numbers trigger search() at
 * once, and picked contacts only fill the box. search() reads the box into mPhone, checks it,
 * hides the keyboard and sends a GET request. The reply either opens UserDetailActivity or shows a
 * not-registered toast. onActivityResult is the shared return point for both the contact picker
 * and the scanner.
 */
package io.dcloud.app.ui.message.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.citylist.Toast.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.H5D1FB38E.utils.PhoneUtils;
import io.dcloud.app.utils.ToastBuilder;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

//搜索好友
public class SearchFriendActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_contact)
    TextView tvSearchContact;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String mPhone;
    /**
     * Request code for the scanner launch. onActivityResult does not use this value: it tells the
     * two returns apart by resultCode and by whether data is present.
     */
    private int TWOCODE_REQUESTCODE = 200;//二维码扫描
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void initView() {
        getmCustomTitleTextView().setText("添加好友");
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard() {
        // The keyboard is hidden only when the input method is active and a focused view has a
        // window token, because hideSoftInputFromWindow needs that token.
        InputMethodManager imm = (InputMethodManager) getSystemService(mContext.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * One handler serves four views. The binding class routes each of their clicks here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_search_contact, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                search();//搜索好友
                break;
            case R.id.tv_search_contact://获取通讯录信息
                // Contacts access is requested through HiPermission. The picker is launched from
                // onFinish, and a failure toast is shown from onClose.
                List<PermissionItem> permissionItems=new ArrayList<>();
                permissionItems.add(new PermissionItem(Manifest.permission.READ_CONTACTS, "通讯录", R.drawable.permission_ic_contacts));
                HiPermission.create(SearchFriendActivity.this)
                        .title("亲爱的用户")
                        .permissions(permissionItems)
                        .msg("访问通讯录，请开启以下权限！")
                        .animStyle(R.style.PermissionAnimModal)
                        .style(R.style.PermissionDefaultGreenStyle)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                                ToastUtils.showShortToast(SearchFriendActivity.this, "权限开启失败！");
                            }

                            @Override
                            public void onFinish() {
                                // The picker uses request code 0, and the chosen contact's URI
                                // comes back in onActivityResult.
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent, 0);
                            }

                            @Override
                            public void onDeny(String permission, int position) {

                            }

                            @Override
                            public void onGuarantee(String permission, int position) {

                            }
                        });
                break;
            case R.id.iv_scan://二维码扫描
                // Without camera permission, this tap only requests it (request code 60) and does
                // not open the scanner.
                if (ContextCompat.checkSelfPermission(SearchFriendActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SearchFriendActivity.this,new String[]{Manifest.permission.CAMERA}, 60);
                } else {
                    startActivityForResult(ScannerActivity2.class, TWOCODE_REQUESTCODE);// 扫码添加好友
                }
                break;
        }
    }

    /**
     * 搜索好友
     */
    private void search() {
        mPhone = search_edit.getText().toString().trim();// 得到输入框的内容
        // Only a trimmed input of exactly 11 characters goes further; any other length returns
        // silently with no toast. Inner spaces are kept, so "138 0013 8000" counts as 13
        // characters and is not searched.
        if (mPhone.length() == 11) {
            // PhoneUtils decides whether the number is valid. A failing 11-character input gets an
            // illegal-number toast and no request is sent.
            if (!PhoneUtils.isPhoneNumber(mPhone)) {
                ToastBuilder.instance.showShortText("非法手机号").show();
            } else {
                // 搜索好友详情
                hideKeyboard(); //隐藏输入法
                // The number is appended directly to the detail URL. The request is run through
                // the base class's dialogRequest with what = 1.
                StringRequest request = new StringRequest(new ApiUrls().friendDetailUrl+mPhone, RequestMethod.GET);
                dialogRequest(1, request, new ResponseCallback<String>(){
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // This exact reply text is the server's empty answer and leads to the
                        // not-registered toast. Any other reply is parsed as a list of results.
                        if (!response.get().equals("[{\"jieg\":\"0\"}]")) {
                            LogUtils.d(response.get());
                            List<SearchFriendModel> data=SearchFriendModel.arraySearchFriendModelFromData(response.get());
                            Bundle bundle=new Bundle();
                            // Only the first match is forwarded, under the key "data", together
                            // with flag 2 for UserDetailActivity.
                            bundle.putSerializable("data",data.get(0));
                            bundle.putInt("flag",2);
                            startActivity(UserDetailActivity.class,bundle);
                        }else {
                            ToastBuilder.instance.showShortText("该用户尚未注册").show();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // Any request failure is reported to the user as a network problem.
                        ToastBuilder.instance.showShortText("请检查网络").show();
                    }

                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return is read as a contact pick. The contact id is taken from the first
        // row of the returned URI, and that contact's phone rows are then queried by CONTACT_ID.
        if (resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            ContentResolver contentResolver = getContentResolver();
            // managedQuery ties this cursor to the activity lifecycle, so it is not closed here,
            // unlike the phone cursor below.
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            final String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{String.valueOf(contactId)}, null);
            // Each phone row overwrites the box, so when a contact has several numbers the last
            // one stays. Spaces are stripped, turning "138 0013 8000" into "13800138000", an
            // 11-character value that search() accepts. No search starts here; the user still has
            // to tap search.
            while (phone.moveToNext()) {
                String strPhoneNumber = phone.getString(phone
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String phone_number = strPhoneNumber.replace(" ", "");// 过滤空格
                search_edit.setText(phone_number);
            }
            phone.close();
            } else if (data!=null){
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            LogUtils.d(result);
            if (result!=null){

                // Only text containing "scantype=1" counts as a personal card; any other scan gets
                // a toast.
                if (result.contains("scantype=1")) {
                    int index = result.indexOf("phone=");
                    if (index!=-1){
                        // phones[1] is the text between the first and second "=" from "phone="
                        // onward. For "scantype=1&phone=13800138000" the substring is
                        // "phone=13800138000", so phones[1] is "13800138000". That value is put in
                        // the box and searched at once.
                        String substring = result.substring(index);
                        String[] phones=substring.split("=");
                        search_edit.setText(phones[1]);
                        search();
                    }
                }else {
                    Toast.makeText(mContext,"您扫的不是个人名片",Toast.LENGTH_SHORT).show();
                }


            }

        }

    }
}
