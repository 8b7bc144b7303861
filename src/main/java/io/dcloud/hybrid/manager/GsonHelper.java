/*
 * Wraps one shared Gson instance behind a lazily created singleton.
 */
package io.dcloud.hybrid.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 *
 * Gson 解析数据类
 */

public class GsonHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile GsonHelper instance;
    private Gson gson;
    private static final String TAG = GsonHelper.class.getSimpleName();

    private GsonHelper() {
        gson = new Gson();
    }

    public static GsonHelper getInstance() {
        if (instance == null) {
            synchronized (GsonHelper.class) {
                if (instance == null) {
                    instance = new GsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * HttpException is declared, but Gson's parse failures are unchecked JsonSyntaxException and
     * pass straight through to the caller.
     */
    public <T> T fromJson(String json, Class<T> classOfT) throws HttpException {
        return gson.fromJson(json,classOfT);
    }

    public <T> List<T> fromJsonList(String json, TypeToken<List<T>> type) throws HttpException {
        return gson.fromJson(json,type.getType());
    }

    public String toJson(Object obj) throws HttpException {
        String json = gson.toJson(obj);
        // Each serialized object is written to the log at error level.
        Log.e(TAG, "beanToJson: "+json);
        return json;
    }

}
