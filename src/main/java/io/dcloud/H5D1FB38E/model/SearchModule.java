package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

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

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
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

        public String getSub_name() {
            return sub_name;
        }

        public int getNumber() {
            return number;
        }

        public Integer getParent_id() {
            return parent_id;
        }

        public String getMot_name() {
            return mot_name;
        }

        public String getGroup_type() {
            return group_type;
        }

        public String getGroup_picture() {
            return group_picture;
        }
    }
}
