/*
 * Maps one flat JSON record, or an array of them, onto eleven String fields through Gson, with no
 * nested types. Because every field is a String, Gson also accepts JSON numbers or booleans for
 * them and keeps their text. So an id sent as 42 is stored as "42", and ids must be compared as
 * strings with equals.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FriendModel {

    private String RowNum;
    private String lx_id;
    private String lx_my_id;
    private String lx_hy_id;
    private String user_id;
    private String lx_stats;
    private String user_full_name;
    private String phone;
    private String lx_picture;
    private String lx_nickname;
    /**
     * The key must be spelled group_Administration with that capital A. Gson reads field names,
     * not the getter and setter names.
     */
    private String group_Administration;

    public String getGroup_Administration() {
        return group_Administration;
    }

    public void setGroup_Administration(String group_Administration) {
        this.group_Administration = group_Administration;
    }
    /**
     * Returns null for null input. Unknown keys in the JSON are skipped, and missing ones leave
     * their fields null.
     */
    public static FriendModel objectFromData(String str) {

        return new Gson().fromJson(str, FriendModel.class);
    }

    public static List<FriendModel> arrayFriendModelFromData(String str) {

        // Needs a top-level JSON array; an object here throws JsonSyntaxException. The TypeToken
        // subclass keeps FriendModel as the element type.
        Type listType = new TypeToken<ArrayList<FriendModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getLx_id() {
        return lx_id;
    }

    public void setLx_id(String lx_id) {
        this.lx_id = lx_id;
    }

    public String getLx_my_id() {
        return lx_my_id;
    }

    public void setLx_my_id(String lx_my_id) {
        this.lx_my_id = lx_my_id;
    }

    public String getLx_hy_id() {
        return lx_hy_id;
    }

    public void setLx_hy_id(String lx_hy_id) {
        this.lx_hy_id = lx_hy_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLx_stats() {
        return lx_stats;
    }

    public void setLx_stats(String lx_stats) {
        this.lx_stats = lx_stats;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLx_picture() {
        return lx_picture;
    }

    public void setLx_picture(String lx_picture) {
        this.lx_picture = lx_picture;
    }

    public String getLx_nickname() {
        return lx_nickname;
    }

    public void setLx_nickname(String lx_nickname) {
        this.lx_nickname = lx_nickname;
    }
}
