package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a like toggle: isLike 0 when the user no longer likes the item, and the new likeCount.
 */
public class PraiseModel {

    private int isLike;
    private int likeCount;

    public static PraiseModel objectFromData(String str) {

        return new Gson().fromJson(str, PraiseModel.class);
    }

    public static List<PraiseModel> arrayPraiseModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<PraiseModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
