/* Stand-in for the Baidu map SDK (not served by any registry): keeps the map status, location
   data and listener it is given and shows nothing; the status listener is never called, since
   no one moves a map that is not drawn. */
package com.baidu.mapapi.map;

public class BaiduMap {
    private OnMapStatusChangeListener mapStatusChangeListener;
    private MapStatusUpdate mapStatus;
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /** Removes the overlays; none are kept. */
    public void clear() {
    }
}
