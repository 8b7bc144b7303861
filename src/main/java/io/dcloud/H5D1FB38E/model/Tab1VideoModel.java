/*
 * Parses a JSON envelope of Code, Msg and a Data array into this class. Each element becomes a
 * DataBean of int ids, strings, a String num and int fields including 是否视频 and 评论数量. Only the top
 * level has a factory, and DataBean is built only as part of the list.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Tab1VideoModel {

    private int Code;
    private String Msg;
    private List<DataBean> Data;

    public static Tab1VideoModel arrayTab1HeadModelFromData(String str) {

        // A TypeToken of a plain class equals Tab1VideoModel.class here, so a JSON object is
        // expected at the root. Null or empty text returns null, and malformed text throws
        // JsonSyntaxException.
        Type listType = new TypeToken<Tab1VideoModel>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        // Returns the stored list itself, or null when Data was absent, so check for null before
        // iterating.
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int lx_id;
        private int detailsid;
        /**
         * Read as an int by Gson: JSON 1 and "1" both give 1. true, false or a fractional number
         * throws JsonSyntaxException, and an absent key means 0.
         */
        private int 是否视频;
        private String In_order_picture;
        private String lx_picture;
        private String FrontPage;
        private String lx_name;
        /**
         * Unlike the int fields, num is a String. A numeric JSON value 7 arrives as "7", and a
         * missing key leaves null, not 0.
         */
        private String num;
        private int 评论数量;
        private int Advertising;

        public int getLx_id() {
            return lx_id;
        }

        public void setLx_id(int lx_id) {
            this.lx_id = lx_id;
        }

        public int getDetailsid() {
            return detailsid;
        }

        public void setDetailsid(int detailsid) {
            this.detailsid = detailsid;
        }

        public int get是否视频() {
            return 是否视频;
        }

        public void set是否视频(int 是否视频) {
            this.是否视频 = 是否视频;
        }

        public String getIn_order_picture() {
            return In_order_picture;
        }

        public void setIn_order_picture(String In_order_picture) {
            this.In_order_picture = In_order_picture;
        }

        public String getLx_picture() {
            return lx_picture;
        }

        public void setLx_picture(String lx_picture) {
            this.lx_picture = lx_picture;
        }

        public String getFrontPage() {
            return FrontPage;
        }

        public void setFrontPage(String FrontPage) {
            this.FrontPage = FrontPage;
        }

        public String getLx_name() {
            return lx_name;
        }

        public void setLx_name(String lx_name) {
            this.lx_name = lx_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int get评论数量() {
            return 评论数量;
        }

        public void set评论数量(int 评论数量) {
            this.评论数量 = 评论数量;
        }

        public int getAdvertising() {
            return Advertising;
        }

        public void setAdvertising(int Advertising) {
            this.Advertising = Advertising;
        }
    }
}
