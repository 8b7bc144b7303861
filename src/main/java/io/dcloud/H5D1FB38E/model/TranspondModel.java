package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One user who shared or liked a post, read from a JSON array: name and avatar path relative to
 * ipHost.
 */
public class TranspondModel {

    private String user_name;
    private String head_img;

    public static List<TranspondModel> arrayTranspondModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<TranspondModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }
}
