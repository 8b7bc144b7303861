package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One comment of a post, read from a JSON array. reply_name is empty unless the comment answers
 * another user; is_like is "0" when the current user has not liked it; like is the like count.
 */
public class CommentModel {

    private String ID;
    private String user_name;
    private String head_img;
    private String content;
    private String reply_name;
    private String is_like;
    private String like;
    private String time;

    public static List<CommentModel> arrayCommentModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<CommentModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getID() {
        return ID;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getContent() {
        return content;
    }

    public String getReply_name() {
        return reply_name;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getTime() {
        return time;
    }
}
