package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

/**
 * Reply of a like toggle: isLike 0 when the user no longer likes the item, and the new likeCount.
 */
public class PraiseModel {

    private int isLike;
    private int likeCount;

    public static PraiseModel objectFromData(String str) {

        return new Gson().fromJson(str, PraiseModel.class);
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
