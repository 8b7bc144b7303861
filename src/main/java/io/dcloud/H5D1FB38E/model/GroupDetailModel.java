/*
 * Holds one group record parsed from JSON, with every field a String. It extends BaseModel and
 * implements Serializable, so an instance can be written out with Java serialization. Gson fills
 * the fields declared here and any inherited BaseModel fields whose names match keys. Each Java
 * field name is used as the key, which is why TYPE, Groupcard and RowNum must keep their exact
 * case. The static factories parse one object or a top-level array.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupDetailModel extends BaseModel implements Serializable {

    /**
     * A row index sent as a JSON number is kept as its digits, e.g. 3 as "3".
     */
    private String RowNum;
    private String id;
    private String myuser_id;
    private String myphone;
    /**
     * Like lx_stats, xinquestats, tuijianstats and group_join_stats, this is a String, so flag
     * checks compare text, e.g. "1".equals(getXj_stats()). A JSON true arrives as "true".
     */
    private String xj_stats;

    private String group_name;
    private String group_picture;
    private String qunid;
    /**
     * A String, so a count sent as a JSON number keeps its text and must be parsed before any
     * arithmetic.
     */
    private String number;
    private String group_notice;

    private String lx_stats;
    private String lx_time;
    //群简介
    private String introduce;
    //是否允许加群
    private String group_join_stats;
    //行业分类
    private String group_type;
    //名片
    private String businesscard;

    /**
     * A missing key leaves this null rather than any default value, so callers must handle null
     * before comparing.
     */
    private String xinquestats;
    //推荐权限
    private String tuijianstats;

    /**
     * Read only from an upper-case TYPE key; a lower-case type key leaves it null.
     */
    private String TYPE;//群组类型

    /**
     * group_type_id, parent_id, class_list and class_layer are stored as raw text. Nothing here
     * splits class_list or checks these values against each other.
     */
    private String group_type_id;
    private String parent_id;
    private String class_list;
    private String class_layer;
    private String channel_id;
    /**
     * Held as a plain String like the other fields, so it is written out with them whenever an
     * instance is serialized.
     */
    private String secretkey;
    private String pid;
    /**
     * Read from a Groupcard key with a capital G. It is separate from businesscard, and each reads
     * its own key.
     */
    private String Groupcard;
    public String getGroupcard() {
        return Groupcard;
    }
    /**
     * The parameter is lower-case groupcard, so the unqualified assignment sets the field. Naming
     * it Groupcard would make this a self-assignment.
     */
    public void setGroupcard(String groupcard) {
        Groupcard = groupcard;
    }
    /**
     * Returns null for null input. Keys without a matching field are ignored, and missing keys
     * leave their fields null.
     */
    public static GroupDetailModel objectFromData(String str) {

        return new Gson().fromJson(str, GroupDetailModel.class);
    }

    public static List<GroupDetailModel> arrayGroupDetailModelFromData(String str) {

        // The TypeToken subclass keeps GroupDetailModel as the element type; the input must be a
        // JSON array.
        Type listType = new TypeToken<ArrayList<GroupDetailModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getMyuser_id() {
        return myuser_id;
    }

    public void setMyuser_id(String myuser_id) {
        this.myuser_id = myuser_id;
    }

    public String getMyphone() {
        return myphone;
    }

    public void setMyphone(String myphone) {
        this.myphone = myphone;
    }

    public String getXj_stats() {
        return xj_stats;
    }

    public void setXj_stats(String xj_stats) {
        this.xj_stats = xj_stats;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_notice() {
        return group_notice;
    }

    public void setGroup_notice(String group_notice) {
        this.group_notice = group_notice;
    }

    public String getLx_stats() {
        return lx_stats;
    }

    public void setLx_stats(String lx_stats) {
        this.lx_stats = lx_stats;
    }

    public String getLx_time() {
        return lx_time;
    }

    public void setLx_time(String lx_time) {
        this.lx_time = lx_time;
    }

    public String getGroup_picture() {
        return group_picture;
    }

    public void setGroup_picture(String group_picture) {
        this.group_picture = group_picture;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getGroup_join_stats() {
        return group_join_stats;
    }

    public void setGroup_join_stats(String group_join_stats) {
        this.group_join_stats = group_join_stats;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getBusinesscard() {
        return businesscard;
    }

    public void setBusinesscard(String businesscard) {
        this.businesscard = businesscard;
    }

    public String getXinquestats() {
        return xinquestats;
    }

    public void setXinquestats(String xinquestats) {
        this.xinquestats = xinquestats;
    }

    public String getTuijianstats() {
        return tuijianstats;
    }

    public void setTuijianstats(String tuijianstats) {
        this.tuijianstats = tuijianstats;
    }

    public String getQunid() {
        return qunid;
    }

    public void setQunid(String qunid) {
        this.qunid = qunid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getGroup_type_id() {
        return group_type_id;
    }

    public void setGroup_type_id(String group_type_id) {
        this.group_type_id = group_type_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getClass_list() {
        return class_list;
    }

    public void setClass_list(String class_list) {
        this.class_list = class_list;
    }

    public String getClass_layer() {
        return class_layer;
    }

    public void setClass_layer(String class_layer) {
        this.class_layer = class_layer;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
