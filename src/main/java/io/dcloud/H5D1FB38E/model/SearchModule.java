package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the group search (XJGroup GroupList). Like the other XJGroup replies the envelope keys
 * are lower-case: code (200 ok), msg and data.
 */
public class SearchModule {

    private int code;
    private String msg;
    private List<DataBean> data;

    public static SearchModule objectFromData(String str) {

        return new Gson().fromJson(str, SearchModule.class);
    }

    public static List<SearchModule> arraySearchModuleFromData(String str) {

        Type listType = new TypeToken<ArrayList<SearchModule>>() {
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String sub_name;
        private int number;
        private Integer parent_id;
        private String mot_name;
        private String group_type;
        private String group_picture;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSub_name() {
            return sub_name;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Integer getParent_id() {
            return parent_id;
        }

        public void setParent_id(Integer parent_id) {
            this.parent_id = parent_id;
        }

        public String getMot_name() {
            return mot_name;
        }

        public void setMot_name(String mot_name) {
            this.mot_name = mot_name;
        }

        public String getGroup_type() {
            return group_type;
        }

        public void setGroup_type(String group_type) {
            this.group_type = group_type;
        }

        public String getGroup_picture() {
            return group_picture;
        }

        public void setGroup_picture(String group_picture) {
            this.group_picture = group_picture;
        }
    }
}
