/*
 * Parses a JSON envelope of Code, Msg and a Data array into this class. Each element becomes a
 * DataBean with int ids, strings, several int fields and a numeric juli. Gson fills DataBean
 * fields by exact name, including the fields named in Chinese characters, so the JSON keys must
 * use those same characters. The class has one factory, which reads a single object; the elements
 * are then reached through getData.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Tab1HostpotModel {

    private int Code;
    private String Msg;
    private List<DataBean> Data;

    public static Tab1HostpotModel arrayTab1HeadModelFromData(String str) {

        // Gives the same Type as Tab1HostpotModel.class, so the root must be a JSON object. Null
        // or empty input returns null rather than throwing.
        Type listType = new TypeToken<Tab1HostpotModel>(){}.getType();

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
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int lx_id;
        private int detailsid;
        private String lx_name;
        private String lx_picture;
        private String FrontPage;
        private String In_order_picture;
        private int Advertising;
        /**
         * Kept as a String, so Gson accepts either a number or a string here. A JSON number 12
         * arrives as "12".
         */
        private String num;
        /**
         * These non-ASCII names work as JSON keys because Gson uses the field name as written.
         * Renaming any of these four fields stops them from being filled.
         */
        private int 是否收费;
        private int 点赞数量;
        private int 转发数量;
        private int 评论数量;
        private String Red_stats;
        private String Red_distance;
        /**
         * A primitive double, so a missing or null juli leaves 0.0, which cannot be told apart
         * from a real 0. A non-numeric string such as "abc" throws JsonSyntaxException.
         */
        private double juli;

        public double getJuli() {
            return juli;
        }

        public void setJuli(double juli) {
            this.juli = juli;
        }

        public String getRed_distance() {
            return Red_distance;
        }

        /**
         * The parameter is spelled in lower case, so the plain assignment writes the field without
         * needing this.
         */
        public void setRed_distance(String red_distance) {
            Red_distance = red_distance;
        }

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

        public String getLx_name() {
            return lx_name;
        }

        public void setLx_name(String lx_name) {
            this.lx_name = lx_name;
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

        public String getIn_order_picture() {
            return In_order_picture;
        }

        public void setIn_order_picture(String In_order_picture) {
            this.In_order_picture = In_order_picture;
        }

        public int get是否收费() {
            return 是否收费;
        }

        public void set是否收费(int 是否收费) {
            this.是否收费 = 是否收费;
        }

        public int getAdvertising() {
            return Advertising;
        }

        public void setAdvertising(int Advertising) {
            this.Advertising = Advertising;
        }

        public int get点赞数量() {
            return 点赞数量;
        }

        public void set点赞数量(int 点赞数量) {
            this.点赞数量 = 点赞数量;
        }

        public int get转发数量() {
            return 转发数量;
        }

        public void set转发数量(int 转发数量) {
            this.转发数量 = 转发数量;
        }

        public int get评论数量() {
            return 评论数量;
        }

        public void set评论数量(int 评论数量) {
            this.评论数量 = 评论数量;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRed_stats() {
            return Red_stats;
        }

        public void setRed_stats(String red_stats) {
            Red_stats = red_stats;
        }
    }
}
