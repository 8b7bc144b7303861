package io.dcloud.app.utils;

import android.util.Log;

import com.orhanobut.logger.Logger;

import io.dcloud.app.BuildConfig;

/**
 * App log helpers. Nothing is printed in a release build (BuildConfig.DEBUG false).
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void error(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Pretty-prints a JSON response through Logger (set up in App.onCreate).
     */
    public static void printJson(String json) {
        if (BuildConfig.DEBUG) {
            Logger.json(json);
        }
    }
}
