/*
 * Turns a scan result carried in an Intent's extras into navigation. A result containing
 * scantype=2 opens the group search screen with the group id. Any other result with a phone
 * parameter looks that user up over HTTP, then opens their detail screen or shows a toast that
 * they are not registered. The helper keeps one Intent and one Activity for its whole life.
 * readContactPhone instead treats the Intent's data URI as a picked contact. sendRequest is the
 * shared asynchronous HTTP path that adds location headers.
 */
package io.dcloud.H5D1FB38E.ui.main.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.AsyncRequestExecutor;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.config.AppState;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.app.ui.message.activity.SeachListActivity;
import io.dcloud.app.ui.message.activity.UserDetailActivity;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.H5D1FB38E.utils.http.SimpleResponseListener2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ScanResultHandler {

    private Activity activity;

    private Intent intent;

    /**
     * Both arguments are kept for every method. The intent must carry the scan extras for
     * handleScanResult, or a contact URI for readContactPhone.
     */
    public ScanResultHandler(Intent intent, Activity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    public void handleScanResult(){
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            String result = bundle.getString("result");//得到扫描的结果
            LogUtils.d(result);
            if(result != null){
                // Group codes are matched by substring anywhere in the text, so they are checked
                // before the phone branch. A group code without groupid= does nothing.
                if(result.contains("scantype=2")){
                    int groupIdIndex = result.indexOf("groupid=");
                    if(groupIdIndex != -1){
                        // The id is the text after groupid= up to the next equals sign. For
                        // scantype=2&groupid=88 the substring is groupid=88, splitting on = gives
                        // [groupid, 88], and the id is 88.
                        String[] results =  (result.substring(groupIdIndex)).split("=");
                        String id = results[1];//组id
                        Intent intent = new Intent(activity,SeachListActivity.class);
                        intent.putExtra("group",id);
                        activity.startActivity(intent);
                    }
                }else{
                    int phoneIndex = result.indexOf("phone=");
                    if(phoneIndex != -1){
                        // The same split picks out the phone value, so ...&phone=123 yields 123,
                        // which is appended directly to friendDetailUrl.
                        String[] phones =  (result.substring(phoneIndex)).split("=");
                        String phone = phones[1];//手机号码
                        ApiUrls apiUrls = new ApiUrls();
                        StringRequest getFriend = new StringRequest(apiUrls.friendDetailUrl + phone, RequestMethod.GET);
                        sendRequest(1, getFriend, new ResponseCallback<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                // A body exactly equal to this one-element array literal is
                                // treated as no such user. Any other body is parsed and only its
                                // first record is passed on, so an empty parsed list would throw
                                // at get(0).
                                if(!response.get().equals("[{\"jieg\":\"0\"}]")) {
                                    LogUtils.d(response.get());
                                    List<SearchFriendModel> list = SearchFriendModel.arraySearchFriendModelFromData(response.get());
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data",list.get(0));
                                    bundle.putInt("flag",2);//标识是扫码查询，不是自己
                                    Intent intent2 = new Intent(activity,UserDetailActivity.class);
                                    intent2.putExtras(bundle);
                                    activity.startActivity(intent2);
                                }else{
                                    ToastBuilder.instance.showShortText("该用户尚未注册").show();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {
                                ToastBuilder.instance.showShortText("请检查网络").show();
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * Resolves the contact picked in the Intent's data URI. The contact's _ID is read from the
     * first row, then the phone rows with that CONTACT_ID are queried and read one by one.
     */
    public void readContactPhone(){
        //读取联系人手机号码方法
        ContentResolver contentResolver = activity.getContentResolver();
        //获取联系人
        Uri contactData = intent.getData();
        //查询联系人数据
        Cursor cursor = activity.managedQuery(contactData, null, null, null,null);

        cursor.moveToFirst();
        //获取联系人ID
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        //获取联系人电话号码
        Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                null, null);
        while (phone.moveToNext()) {
            String strPhoneNumber = phone.getString(phone.
                    getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        // Only this resolver cursor is closed here. The contact cursor came from managedQuery,
        // which leaves its lifetime to the activity.
        phone.close();
    }

    /**
     * Adds URL-encoded city and province headers from AppState, forces a network-only fetch and
     * queues the request asynchronously. The what value is handed back to the callback so requests
     * can be told apart. Java always supports UTF-8, so the catch is not expected to run; if it
     * did, the request would still be sent without those headers.
     */
    public  <T> void sendRequest(int what, Request<T> request, ResponseCallback<T> responseCallback){
        try {
            request.addHeader("city", URLEncoder.encode(AppState.city,"UTF-8"));
            request.addHeader("province",URLEncoder.encode(AppState.province,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        AsyncRequestExecutor.INSTANCE.execute(what, request,
                new SimpleResponseListener2<>(activity,request,responseCallback));
    }
}
