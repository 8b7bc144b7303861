package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One convenience category from newsCatgUrl, read from a JSON array: its id (sent back as catgid),
 * name and icon path relative to ipHost.
 */
public class GridViewModel {

    private String id;
    private String name;
    private String icon;

    public static List<GridViewModel> arrayGridViewModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<GridViewModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
