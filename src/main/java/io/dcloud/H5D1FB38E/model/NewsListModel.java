/*
 * Maps a JSON envelope of an int Code, a String Msg and a Data array, whose items carry an int
 * lx_id and two strings. Parsing goes through the static factories, each using a new Gson that
 * matches keys to fields by exact, case-sensitive name.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewsListModel {
    /**
     * As a primitive, Code reads 0 when the key is missing, so a missing code cannot be told from
     * a sent 0. A quoted number such as "200" still parses, but non-numeric text throws
     * JsonSyntaxException.
     */
    private int Code;
    private String Msg;
    private List<DataBean> Data;

    public static NewsListModel objectFromData(String str) {

        return new Gson().fromJson(str, NewsListModel.class);
    }

    public static List<NewsListModel> arrayNewsListModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<NewsListModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return Code;
    }

    /**
     * The field's capital C lets the lowercase parameter assign without this.
     */
    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * Also a primitive, so an item without lx_id gets 0 rather than null.
         */
        private int lx_id;
        private String lx_name;
        private String lx_picture;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getLx_id() {
            return lx_id;
        }

        public void setLx_id(int lx_id) {
            this.lx_id = lx_id;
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
    }
}
