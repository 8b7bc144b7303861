package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

/**
 * Reply of the picture upload (channelUploadUrl): the stored path of the uploaded picture,
 * relative to ipHost.
 */
public class ImageUpLoadModel {

    private String path;

    public static ImageUpLoadModel objectFromData(String str) {

        return new Gson().fromJson(str, ImageUpLoadModel.class);
    }

    public String getPath() {
        return path;
    }
}
