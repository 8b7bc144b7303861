/*
 * Represents one member row of a group listing, held entirely as strings, which can be parsed by
 * Gson or carried through Java serialization. Gson maps each JSON key to the field with exactly
 * the same name. The mix of capitalised names (Groupcard, RowNum, Dontdisturb, Gag) and lowercase
 * names therefore fixes the keys the JSON must use.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable works here because every field is a String. No serialVersionUID is declared, so the
 * runtime derives one from the class shape; adding or renaming a field makes previously serialized
 * copies fail to deserialize.
 */
public class GroupUserListModel implements Serializable {

    private String Groupcard;
    private String RowNum;
    private String group_id;
    private String lx_picture;
    private String user_full_name;
    private String phone;
    /**
     * Dontdisturb and Gag arrive as text: a JSON true or 1 is stored as "true" or "1", so checks
     * must compare strings.
     */
    private String Dontdisturb;
    private String Gag;
    private String group_Administration;
    private String totalCount;

    public String getGroupcard() {
        return Groupcard;
    }

    public void setGroupcard(String groupcard) {
        Groupcard = groupcard;
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getLx_picture() {
        return lx_picture;
    }

    public void setLx_picture(String lx_picture) {
        this.lx_picture = lx_picture;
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

    public String getDontdisturb() {
        return Dontdisturb;
    }

    public void setDontdisturb(String Dontdisturb) {
        this.Dontdisturb = Dontdisturb;
    }

    public String getGag() {
        return Gag;
    }

    public void setGag(String Gag) {
        this.Gag = Gag;
    }

    public String getGroup_Administration() {
        return group_Administration;
    }

    public void setGroup_Administration(String group_Administration) {
        this.group_Administration = group_Administration;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public static GroupUserListModel objectFromData(String str) {

        return new Gson().fromJson(str, GroupUserListModel.class);
    }

    public static List<GroupUserListModel> arrayGroupUserListModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<GroupUserListModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
