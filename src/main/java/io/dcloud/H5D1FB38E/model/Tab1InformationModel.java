/*
 * Parses a JSON envelope of Code, Msg and a Data array into this class. Each element is a DataBean
 * with the same fields as Tab1HostpotModel's DataBean, except that Red_distance and juli are typed
 * as Object. The two top-level factories both read a single JSON object in the same way. DataBean
 * adds its own factories for parsing one element, or an array of elements, without the envelope.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Tab1InformationModel {

    private int Code;
    private String Msg;
    private List<DataBean> Data;

    /**
     * Returns null for null or empty input; otherwise the root must be a JSON object.
     */
    public static Tab1InformationModel objectFromData(String str) {

        return new Gson().fromJson(str, Tab1InformationModel.class);
    }

    /**
     * A TypeToken of this non-generic class yields the same Type as Tab1InformationModel.class, so
     * this returns exactly what objectFromData returns.
     */
    public static Tab1InformationModel arrayTab1HeadModelFromData(String str) {

        Type listType = new TypeToken<Tab1InformationModel>(){}.getType();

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
        private String num;
        private int 是否收费;
        private int 点赞数量;
        private int 转发数量;
        private int 评论数量;
        private String Red_stats;
        /**
         * Typed as Object, so Gson picks the Java type from the JSON value. A number becomes a
         * Double (5 gives 5.0), a string stays a String, an object becomes a map, and null stays
         * null.
         */
        private Object Red_distance;
        /**
         * Uses the same Object typing as Red_distance. Check the runtime type before casting,
         * because casting a String to Double throws ClassCastException.
         */
        private Object juli;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Reads a JSON array of bare elements with no Code/Msg envelope. The TypeToken keeps the
         * element type, so each entry is a DataBean rather than a map.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Returns whatever Gson stored, with no conversion, so "1.5" and 1.5 in the JSON come back
         * as a String and a Double respectively.
         */
        public Object getJuli() {
            return juli;
        }

        public void setJuli(Object juli) {
            this.juli = juli;
        }

        public Object getRed_distance() {
            return Red_distance;
        }

        public void setRed_distance(Object red_distance) {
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
