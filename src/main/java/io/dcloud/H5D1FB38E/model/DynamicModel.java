package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One post of the life / friend circle, read from a JSON array. Serializable because the whole
 * post is passed to CommentDetailsActivity as the "item" extra. Counts (share, reply, like) and
 * flags (is_like, is_friend: "0" or "1") are strings; pics is a comma-separated list of paths
 * relative to ipHost; hot names the header slot of a hot post ("本月最热", "本周最热",
 * "昨日最热").
 */
public class DynamicModel implements Serializable {

    private String ID;
    private String user_id;
    private String user_phone;
    private String user_name;
    private String head_img;
    private String gender;
    private String content;
    private String pics;
    private String time;
    private String share;
    private String reply;
    private String like;
    private String is_like;
    private String is_friend;
    private String hot;
    private String week_money;
    private String total_money;

    public static List<DynamicModel> arrayDynamicModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<DynamicModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getID() {
        return ID;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getGender() {
        return gender;
    }

    public String getContent() {
        return content;
    }

    public String getPics() {
        return pics;
    }

    public String getTime() {
        return time;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getReply() {
        return reply;
    }

    public String getLike() {
        return like;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public String getHot() {
        return hot;
    }

    public String getWeek_money() {
        return week_money;
    }

    public String getTotal_money() {
        return total_money;
    }
}
