/*
 * Shows a Baidu map and the device's current address. initView sets high-accuracy bd09ll options
 * on a location client before starting it, and MyLocationListener logs every fix, passing GPS,
 * network and offline fixes to showCurrentPosition. That method sets the location marker data,
 * stores the fix's coordinates and address, and recentres the map through location(). When a map
 * move finishes, a reverse-geocode request is sent for the coordinates read from the launch
 * intent, and its result recentres the map and replaces the shown address. Tapping the
 * locating-point view returns to the last stored fix.
 */
package io.dcloud.app.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.LogUtils;

import java.util.List;

public class BaiDuLoactionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private MapView mapView = null;
    private LocationClient locationClient = null;
    /**
     * Created with the activity, so the same listener instance is registered with the client in
     * initView.
     */
    private BDLocationListener locationListener = new MyLocationListener();
    private TextView tvAddress;
    private BaiduMap baiduMap;//地图
    private GeoCoder search;
    /**
     * Last known address text; written both by each usable fix and by each successful
     * reverse-geocode result, whichever comes last.
     */
    private String addressLocation;
    /**
     * Coordinates of the most recent usable fix; both stay 0.0 until the first one arrives.
     */
    private double latitudeLocation, longitudeLocation;
    /**
     * Coordinates taken from the launch intent; every finished map move reverse-geocodes this
     * point.
     */
    private double longitude, latitude;
    private TextView tvCity;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.baidulocation;
    }

    @Override
    protected void initView() {

        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("商家地址");
        tvAddress = (TextView) findViewById(R.id.tv_address);
        mapView = (MapView) findViewById(R.id.mapview);
        baiduMap = mapView.getMap();
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        locationClient.registerLocationListener(locationListener);
        //注册监听函数

        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        String all = intent.getStringExtra("all");
        LogUtils.debug(data + "+" + all);
        // The extras are stored as strings, so getDoubleExtra with these keys returns its default,
        // the parsed string; for example data "116.4" gives longitude 116.4. Both extras must be
        // present and numeric, or parseDouble throws.
        longitude = intent.getDoubleExtra("data", Double.parseDouble(data));
        latitude = intent.getDoubleExtra("all", Double.parseDouble(all));
        initLocation();

        // Started after initLocation so the first fixes already use the options set there.
        locationClient.start();// 开启定位

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Built from the launch coordinates, not from mapStatus, so each finished move
                // asks for the same point's address.
                LatLng ptCenter = new LatLng(latitude, longitude);
                //设置反地理编码位置坐标
                ReverseGeoCodeOption op = new ReverseGeoCodeOption();
                op.location(ptCenter);
                //发起反地理编码请求(经纬度->地址信息)
                search.reverseGeoCode(op);
            }
        });

        // Assigned after the map listener that uses it; that listener reads search only when a
        // move finishes, which happens after initView returns.
        search = GeoCoder.newInstance();//创建地理编码检索实例
        search.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            //获取地理编码结果
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            //获取反地理编码结果
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {//没有找到检索结果
                    Toast.makeText(BaiDuLoactionActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
                } else {//检索到地址信息
                    // Clears overlays before recentring on the result so earlier markers are
                    // removed.
                    baiduMap.clear();
                    //将地图移动到当前经纬度
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
                    addressLocation = result.getAddress();
                    tvAddress.setText(result.getAddress());
                }
            }
        });
        findViewById(R.id.rl_locating_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any usable fix this moves to 0.0, 0.0 and shows a null address.
                location(latitudeLocation, longitudeLocation);
            }
        });

    }


    /**
     * Animates the map to the point and shows addressLocation, the last address stored by a fix or
     * a reverse-geocode result, not one looked up for these coordinates.
     */
    private void location(double latitude, double longitude) {
        MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        baiduMap.animateMapStatus(mapstatus);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvAddress.setText(addressLocation);
            }
        });
    }

    /**
     * Must run before locationClient.start(), which initView calls right after it.
     */
    private void initLocation() {
        LocationClientOption locationOption = new LocationClientOption();
        //设置定位模式为高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        locationOption.setCoorType("bd09ll");

        //设置使用gps
        locationOption.setOpenGps(true);

        //设置当GPS有效时输出GPS结果
        locationOption.setLocationNotify(true);

        //设置在stop的时候杀死定位进程
        locationOption.setIgnoreKillProcess(false);

        //设置不使用模拟GPS结果
        locationOption.setEnableSimulateGps(false);

        //设置需要地址信息
        locationOption.setIsNeedAddress(true);

        //设置需要地址描述
        locationOption.setIsNeedLocationDescribe(true);

        //设置需要POI结果，可以在BDLocation.getPoiList获得
        locationOption.setIsNeedLocationPoiList(true);

        //设置locationClientOption
        locationClient.setLocOption(locationOption);

    }

    /**
     * Runs for every fix that has a position, so each such callback moves the map back to the
     * device position. The direction value is fixed at 100.
     */
    private void showCurrentPosition(BDLocation location) {
        // Accuracy comes from the fix's radius, so the marker's accuracy circle grows as the fix
        // gets less precise.
        baiduMap.setMyLocationEnabled(true);
        MyLocationData myLocationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())       //精度
                .direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        baiduMap.setMyLocationData(myLocationData);
        latitudeLocation = location.getLatitude();
        longitudeLocation = location.getLongitude();
        addressLocation = location.getAddrStr();
        BaiDuLoactionActivity.this.location(latitudeLocation, longitudeLocation);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //第一个参数requestCode与startActivityForResult（）中的第二个参数一致
        //第二个参数resultCode与被调用的Activity中的setResult（）第二个参数一致
        if (requestCode == 0 && resultCode == 1) {
            //在被调用Activity中获取Intent中的Bundle数据
            location(
                    Double.parseDouble(data.getStringExtra("latitude")),
                    Double.parseDouble(data.getStringExtra("longitude")));

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView follows the activity lifecycle only through these forwarded calls.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stopping the client ends location callbacks before the activity is gone.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public class MyLocationListener implements BDLocationListener {
        //数据回调
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Builds diagnostic text for the log only; the map is driven by the type check at the
            // end of this method.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // Each location type adds its own fields; the failure types add just a description.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());    //获取卫星数
                sb.append("\nheight : ");
                sb.append(location.getAltitude());    //获取海拔高度信息
                sb.append("\ndirection : ");
                sb.append(location.getDirection());    //获取方向信息
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());    //获取运营商信息
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                // 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());    //位置语义化信息
            List<Poi> list = location.getPoiList();    // POI数据
            // The POI list can be null, so its size and entries are logged only when present.
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            Log.e("BaiduLocationApiDem", sb.toString());
            // Only a GPS, network or offline fix is passed on; the failure types logged above
            // carry no position.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation) {
                BaiDuLoactionActivity.this.showCurrentPosition(location);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
}
