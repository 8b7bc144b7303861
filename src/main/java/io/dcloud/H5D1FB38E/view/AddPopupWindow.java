/*
 * Builds a drop-down menu with three rows, each starting a different screen from the host
 * activity. The group-creation row first posts the stored user id and phone to the order-total
 * endpoint. It opens the friend picker in group mode only when the returned identity list holds a
 * level other than 会员. The scan row checks camera permission before starting the scanner for a
 * result, and toggle shows or hides the menu under an anchor view.
 */
package io.dcloud.H5D1FB38E.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.H5D1FB38E.utils.http.RequestManager2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.R;
import io.dcloud.app.ui.message.activity.ScannerActivity2;
import io.dcloud.app.ui.message.activity.SearchFriendActivity;
import io.dcloud.app.ui.message.activity.SelectFriendsActivity;
import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.ToastBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加操作弹窗
 */
public class AddPopupWindow extends PopupWindow {

    /**
     * The activity is kept by every click listener, because each one starts a screen from it, and
     * the network call is tied to it.
     */
    @SuppressLint("InflateParams")
    public AddPopupWindow(final Activity activity) {
        // 找到布局文件
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root size attributes are not applied; the width
        // and height below are set explicitly instead.
        View mPopupView = mLayoutInflater.inflate(R.layout.popupwindow_add, null);
        setContentView(mPopupView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the menu or the back key dismiss it.
        setFocusable(true);// 允许获取焦点
        setOutsideTouchable(true);
        update();
        // Color 0 gives a fully transparent background, so only the inflated layout's own drawing
        // is visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);


        RelativeLayout re_addfriends = (RelativeLayout) mPopupView.findViewById(R.id.re_addfriends);
        RelativeLayout re_scanner = (RelativeLayout) mPopupView.findViewById(R.id.re_scanner);
        RelativeLayout ewm_saosao = (RelativeLayout) mPopupView.findViewById(R.id.ewm_saosao);

        // Group creation is gated by a server check; the menu stays open until that check allows
        // it.
        re_addfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查询合伙人等级
                StringRequest diamondRequest = new StringRequest(new ApiUrls().orderTotalUrl,RequestMethod.POST);
                // Both values fall back to an empty string when not stored, so the request is
                // still sent without them.
                diamondRequest.add("userid",PreferenceStore.getInstance().getString("user_id",""));
                diamondRequest.add("phone",PreferenceStore.getInstance().getString("phone",""));
                Object sign = new Object();
                // Request code 2 is handed back as what in both callbacks; a fresh sign object is
                // used for each click.
                RequestManager2.getInstance().executeRequest(activity, sign, 2, diamondRequest, new ResponseCallback<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            // myidentity is read as a string and parsed again as an array; for
                            // example {"myidentity":"[{\"level\":\"会员\"}]"} yields one entry whose
                            // level shows the toast.
                            String myidentity = new JSONObject(response.get()).getString("myidentity");
                            JSONArray array = new JSONArray(myidentity);
                            // Entries are checked in turn until one allows group creation.
                            for (int i = 0; i<array.length(); i++){
                                String level = array.getJSONObject(i).getString("level");
                                // Every entry whose level is 会员 shows the toast, so a list of two
                                // such entries shows it twice and never opens the picker.
                                if (level.equals("会员")) {
                                    ToastBuilder.instance.showShortText("您不是资讯合伙人，不能建群!").show();
                                }else{
                                    // The first entry with any other level opens the picker with
                                    // createGroup set, closes the menu and stops the loop.
                                    Intent intent_upData = new Intent(new Intent(activity, SelectFriendsActivity.class));
                                    intent_upData.putExtra("createGroup", true);
                                    activity.startActivity(intent_upData);
                                    AddPopupWindow.this.dismiss();
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing key ends the handler here, with no
                            // toast and the menu left open.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }
                });

            }
        });
        // This row opens the friend search screen directly and closes the menu, with no server
        // call.
        re_scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, SearchFriendActivity.class));
                dismiss();
            }
        });

        ewm_saosao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without camera permission, only the permission request (code 60) is made, and
                // the scanner is not started on this tap.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA
                    }, 60);

                } else {

                    // The scan result returns to the host activity's onActivityResult with request
                    // code 101.
                    Intent intent = new Intent(activity, ScannerActivity2.class);
                    activity.startActivityForResult(intent, 101);
                }

                // The menu closes in both branches, whether permission was requested or the
                // scanner was started.
                dismiss();

            }
        });





    }

    /**
     * Shows the menu below the anchor with no offset, or dismisses it if it is already visible.
     */
    public void toggle(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
        } else {
            dismiss();
        }
    }

}
