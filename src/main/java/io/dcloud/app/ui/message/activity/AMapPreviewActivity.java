/*
 * Shows a location received in a chat message on an embedded AMap view and lets the user hand that
 * point to an external navigation app. onCreate inflates the layout, forwards savedInstanceState
 * to the MapView, then calls initMap. initMap reads the LocationMessage extra, fills the label,
 * drops a marker and centres the camera on it. The lifecycle overrides pass each activity event on
 * to the MapView. Tapping img_map opens a MapNavigationPopup whose buttons report to itemclik.
 * Each button either starts a navigation app through a URI or falls back to a store page or a
 * toast, then dismisses the popup.
 */
package io.dcloud.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.ui.message.module.MapNavigationPopup;
import io.rong.imkit.RongBaseActivity;
import io.rong.message.LocationMessage;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class AMapPreviewActivity extends RongBaseActivity implements View.OnClickListener {

    /**
     * Must receive every lifecycle call forwarded below, starting with onCreate inside this
     * activity's onCreate.
     */
    private MapView mAMapView;
    private ImageView imgmap;
    private TextView location; // 目的定位
    /**
     * poi, lat and lng are filled once in initMap and reused later to build the navigation URIs.
     */
    private String poi; // 定位的位置
    private double lng, lat; // 经纬度
    private MapNavigationPopup mapPopWindow;// 路线规划

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_location_preview_activity);
        mAMapView = (MapView) findViewById(R.id.rc_ext_amap);
        // Forwarded before initMap calls getMap on the same view.
        mAMapView.onCreate(savedInstanceState);
        imgmap = (ImageView) findViewById(R.id.img_map);
        location = (TextView) findViewById(R.id.location);
        imgmap.setOnClickListener(this);
        ((TextView) findViewById(R.id.rc_action_bar_title)).setText(R.string.rc_plugin_location);
        initMap();
    }

    private void initMap() {
        AMap mAMap = mAMapView.getMap();

        mAMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位
        UiSettings setting = mAMap.getUiSettings();
        //隐藏缩放按钮
        setting.setZoomControlsEnabled(false);
        //隐藏自带定位按钮
        setting.setMyLocationButtonEnabled(false);
        Intent intent = getIntent();
        // Expects a LocationMessage parcelable under the key "location"; every later coordinate
        // and place-name read comes from it.
        LocationMessage locationMessage = intent.getParcelableExtra("location");
        lat = locationMessage.getLat();
        lng = locationMessage.getLng();
        poi = locationMessage.getPoi();
        // Concatenating with an empty string turns a null poi into the four-character text null.
        location.setText(poi + "");
        // An anchor of 0.5,0.5 centres the marker image on the point. The snippet shows the raw
        // coordinates as "lat,lng", e.g. "31.2,121.5".
        mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(new LatLng(lat, lng))
                .title(poi)
                .snippet(lat + "," + lng)
                .draggable(false));
        // Jumps without animation to the same point at zoom 16, with bearing 0 (north up) and a 30
        // degree tilt.
        mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(lat, lng)) //中心点
                .zoom(16)    //级别
                .bearing(0)  //旋转角度
                .tilt(30)
                .build()));   //将新的变化更新到地图
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the activity's own teardown runs.
        mAMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_map:
                // Builds a new popup on each tap. The field keeps only the latest one, which is
                // the one itemclik later dismisses.
                mapPopWindow = new MapNavigationPopup(this, itemclik);
                mapPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Handed only to MapNavigationPopup in onClick, which assigns mapPopWindow before showing the
     * popup, so the dismiss calls below have a popup to close.
     */
    private View.OnClickListener itemclik = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.gaode_btn://高德地图
                    // isAvilible checks the package name first, so the app-specific URI is started
                    // only when that package is installed.
                    if (isAvilible(AMapPreviewActivity.this, "com.autonavi.minimap")) { // 传入指定应用包名
                        Intent intent = null;
                        try {
                            // Uri.encode escapes the place name so spaces or ampersands in it
                            // cannot break the query. lat and lon are appended as Java double
                            // strings. A URISyntaxException is only printed, and the popup is
                            // still dismissed below.
                            intent = Intent.getIntent("androidamap://navi?" + "sourceApplication=" + "行车记录仪" + "&poiname=" + Uri.encode(poi) + "&lat=" + lat + "&lon=" + lng + "&dev=" + 0 + "&style=" + 2);
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(AMapPreviewActivity.this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
                        // Falls back to the store listing for the package, but launches it only if
                        // some app handles market: links; otherwise only the toast appears.
                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap"); // id为包名
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        if (it.resolveActivity(getPackageManager()) != null) {
                            // 有匹配的程序
                            startActivity(it);
                        }
                    }
                    mapPopWindow.dismiss();
                    break;
                case R.id.baidu_btn: // 百度地图
                    if (isAvilible(AMapPreviewActivity.this, "com.baidu.BaiduMap")) {
                        try {
                            // The string uses the intent: URI form ending in #Intent;...;end.
                            // Intent.getIntent parses this form into an intent carrying its own
                            // scheme and target package, rather than a plain view URI.
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "destination=latlng:" + lat + "," + lng + "|name:我的目的地" +        //终点
                                    "&mode=driving&" +          //导航路线方式
                                    "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            startActivity(intent); //启动调用
                        } catch (URISyntaxException e) {
                            Log.e("intent", e.getMessage());
                        }
                    } else {
                        Toast.makeText(AMapPreviewActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        if (it.resolveActivity(getPackageManager()) != null) {
                            // 有匹配的程序
                            startActivity(it);
                        }
                    }
                    mapPopWindow.dismiss();
                    break;
                // This case has no package check. resolveActivity alone decides whether any
                // installed app handles this URI's scheme, and the toast covers the case where
                // none does.
                case R.id.tencent_btn://腾讯地图
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + lat + "," + lng));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // 有匹配的程序
                        startActivity(intent);
                    } else {
                        Toast.makeText(AMapPreviewActivity.this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
                    }

                    mapPopWindow.dismiss();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Collects every installed package name into a list and reports whether packageName is in it.
     * A null or empty result from getInstalledPackages yields false. Flag 0 requests no extra
     * package details, since only the names are used.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
