/*
 * Models a JSON response envelope with a numeric Code, a Msg text and a Data list of DataBean
 * entries, all parsed by Gson. objectFromData reads one envelope, and Gson builds the nested
 * DataBean objects for the Data array in the same pass, so callers reach the entries through
 * getData. Field names are matched to JSON keys exactly, including the capitals and the two
 * non-Latin names in DataBean.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoModel {

    /**
     * Code is an int, so a missing key leaves it at 0 rather than null, and a caller cannot tell
     * an absent Code from one sent as 0.
     */
    private int Code;
    private String Msg;
    /**
     * Null when the JSON has no Data key, so check it before iterating.
     */
    private List<DataBean> Data;

    public static VideoModel objectFromData(String str) {

        return new Gson().fromJson(str, VideoModel.class);
    }

    /**
     * Expects a top-level JSON array of whole envelopes, not the Data array itself;
     * DataBean.arrayDataBeanFromData handles a bare array of entries.
     */
    public static List<VideoModel> arrayVideoModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<VideoModel>>() {
        }.getType();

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

    /**
     * Static, so DataBean.objectFromData and arrayDataBeanFromData can build entries without an
     * enclosing VideoModel.
     */
    public static class DataBean {

        private int detailsid;
        private int lx_id;
        /**
         * Java allows an identifier in non-Latin characters. For Gson to fill this field, the JSON
         * key must use the same characters, and its accessors carry them after get and set.
         */
        private int 是否视频;
        private String In_order_picture;
        private String lx_picture;
        private String FrontPage;
        private String lx_name;
        private String num;
        private int 评论数量;
        private int Advertising;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getDetailsid() {
            return detailsid;
        }

        public void setDetailsid(int detailsid) {
            this.detailsid = detailsid;
        }

        public int getLx_id() {
            return lx_id;
        }

        public void setLx_id(int lx_id) {
            this.lx_id = lx_id;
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

        /**
         * Declared after the accessors but parsed like the other fields; a missing key leaves it
         * at 0.
         */
        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
