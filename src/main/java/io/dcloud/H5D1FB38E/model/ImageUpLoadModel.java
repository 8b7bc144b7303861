package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the picture upload (channelUploadUrl): the stored path of the uploaded picture,
 * relative to ipHost.
 */
public class ImageUpLoadModel {

    private String path;

    public static ImageUpLoadModel objectFromData(String str) {

        return new Gson().fromJson(str, ImageUpLoadModel.class);
    }

    public static List<ImageUpLoadModel> arrayImageUpLoadModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<ImageUpLoadModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
