package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Row of the group mute list (ShutUPManagerAdapter). The adapter binds nothing from it yet, so no
 * keys are mapped.
 */
public class ShutUpManagerModel {

    public static ShutUpManagerModel objectFromData(String str) {

        return new Gson().fromJson(str, ShutUpManagerModel.class);
    }

    public static List<ShutUpManagerModel> arrayShutUpManagerModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<ShutUpManagerModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
