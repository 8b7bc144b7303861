/* Stand-in for the Baidu location SDK (not served by any registry): a fix made from an Android
   Location (GPS provider: TypeGpsLocation, any other: TypeNetWorkLocation), or, when there is no
   fix, TypeCriteriaException with both coordinates at Double.MIN_VALUE. There is no geocoding,
   so the address texts are empty, and there is no POI list or operator. */
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String time;
    private final float speed;
    private final double altitude;
    private final float direction;

    /** location: Android's fix, or null when there is none. */
    BDLocation(Location location) {
        if (location == null) {
            locType = TypeCriteriaException;
            latitude = Double.MIN_VALUE;
            longitude = Double.MIN_VALUE;
            radius = 0f;
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            speed = 0f;
            altitude = 0d;
            direction = 0f;
        } else {
            locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            radius = location.getAccuracy();
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime()));
            speed = location.getSpeed();
            altitude = location.getAltitude();
            direction = location.getBearing();
        }
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getTime() {
        return time;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getLocationDescribe() {
        return "";
    }

    public int getOperators() {
        return 0;
    }

    public List<Poi> getPoiList() {
        return null;
    }
}
