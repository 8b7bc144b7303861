/*
 * Parses a reply with lowercase code, msg and data keys, where data is a list of GroupDetailModel
 * elements, and also declares a Serializable DataBean record describing a group entry. Gson fills
 * the outer class by exact key, so a reply using capitalised Code, Msg and Data, as the other
 * wrappers here expect, would leave code at 0 and data null. DataBean's getters and setters only
 * read and write values, with no checks.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChildModule {

    private int code;
    private String msg;
    /**
     * Gson builds each element as GroupDetailModel, taking that type from the field's generic
     * signature rather than from the nested DataBean declared below.
     */
    private List<GroupDetailModel> data;

    /**
     * Returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static ChildModule objectFromData(String str) {

        return new Gson().fromJson(str, ChildModule.class);
    }

    public static List<ChildModule> arrayChildModuleFromData(String str) {

        // The anonymous TypeToken subclass keeps ArrayList<ChildModule> at run time, letting Gson
        // build ChildModule elements instead of maps.
        Type listType = new TypeToken<ArrayList<ChildModule>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<GroupDetailModel> getData() {
        return data;
    }

    public void setData(List<GroupDetailModel> data) {
        this.data = data;
    }

    /**
     * Serializable so instances can pass through Java object serialization; with no
     * serialVersionUID declared, the runtime derives one from the class shape, so adding or
     * removing a field makes previously serialized copies unreadable.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String myuser_id;
        private String myphone;
        private int xj_stats;
        private String group_name;
        /**
         * Declared Object, so Gson stores a JSON string here as a String, an object as a map and a
         * number as a Double; callers must check the type before casting.
         */
        private Object group_notice;
        private int lx_stats;
        private String lx_time;
        private String group_picture;
        /**
         * Same untyped handling as group_notice: whatever JSON value arrives is kept in Gson's
         * generic form.
         */
        private Object introduce;
        private int group_join_stats;
        private String group_type;
        /**
         * Untyped as well, so its runtime class depends on the JSON value sent.
         */
        private Object businesscard;

        private int xinquestats;
        private int tuijianstats;
        /**
         * Text, unlike the numeric id above; a JSON number arrives as its digits, e.g. 7 becomes
         * "7".
         */
        private String qunid;

        private int number;

        /**
         * Matched to the upper-case JSON key TYPE exactly; a lower-case type key would leave it at
         * 0.
         */
        private int TYPE;

        private int group_type_id;

        private int parent_id;

        /**
         * Held as one String; this class does not split or parse it.
         */
        private String class_list;

        private int class_layer;

        private int channel_id;

        /**
         * An int, so Gson throws JsonSyntaxException if the value is non-numeric text or exceeds
         * the int range, e.g. 3000000000.
         */
        private int secretkey;

        /**
         * An absent key or JSON null leaves it at 0, like parent_id and the other int fields.
         */
        private int pid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getXj_stats() {
            return xj_stats;
        }

        public void setXj_stats(int xj_stats) {
            this.xj_stats = xj_stats;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public Object getGroup_notice() {
            return group_notice;
        }

        public void setGroup_notice(Object group_notice) {
            this.group_notice = group_notice;
        }

        public int getLx_stats() {
            return lx_stats;
        }

        public void setLx_stats(int lx_stats) {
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

        public Object getIntroduce() {
            return introduce;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public int getGroup_join_stats() {
            return group_join_stats;
        }

        public void setGroup_join_stats(int group_join_stats) {
            this.group_join_stats = group_join_stats;
        }

        public String getGroup_type() {
            return group_type;
        }

        public void setGroup_type(String group_type) {
            this.group_type = group_type;
        }

        public Object getBusinesscard() {
            return businesscard;
        }

        public void setBusinesscard(Object businesscard) {
            this.businesscard = businesscard;
        }

        public int getXinquestats() {
            return xinquestats;
        }

        public void setXinquestats(int xinquestats) {
            this.xinquestats = xinquestats;
        }

        public int getTuijianstats() {
            return tuijianstats;
        }

        public void setTuijianstats(int tuijianstats) {
            this.tuijianstats = tuijianstats;
        }

        public String getQunid() {
            return qunid;
        }

        public void setQunid(String qunid) {
            this.qunid = qunid;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public int getGroup_type_id() {
            return group_type_id;
        }

        public void setGroup_type_id(int group_type_id) {
            this.group_type_id = group_type_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getClass_list() {
            return class_list;
        }

        public void setClass_list(String class_list) {
            this.class_list = class_list;
        }

        public int getClass_layer() {
            return class_layer;
        }

        public void setClass_layer(int class_layer) {
            this.class_layer = class_layer;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public int getSecretkey() {
            return secretkey;
        }

        public void setSecretkey(int secretkey) {
            this.secretkey = secretkey;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
    }
}
