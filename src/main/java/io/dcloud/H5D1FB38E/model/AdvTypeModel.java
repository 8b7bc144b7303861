/*
 * Holds one parsed server reply made of Code, Msg and a Data array whose elements become DataBean
 * records, all filled by Gson through reflection. Callers pass raw JSON text to a static factory,
 * which builds a fresh Gson on each call and returns a populated instance; the getters and setters
 * then only read or replace field values. Gson matches JSON keys to field names verbatim, so the
 * exact spelling and case of every field, including the ones named in Chinese, is the wire
 * contract.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdvTypeModel {

    /**
     * Filled only from the key "Code" exactly; an absent key or a JSON null leaves it at 0, so a
     * real 0 cannot be told apart from a missing code.
     */
    private int Code;
    private String Msg;
    /**
     * Null when the reply has no Data key or carries null there; an empty JSON array gives an
     * empty list instead.
     */
    private List<DataBean> Data;

    /**
     * Returns null for null or empty input, and throws JsonSyntaxException on malformed JSON or on
     * a value that cannot fit its field, such as "abc" for Code.
     */
    public static AdvTypeModel objectFromData(String str) {

        return new Gson().fromJson(str, AdvTypeModel.class);
    }

    public static List<AdvTypeModel> arrayAdvTypeModelFromData(String str) {

        // The anonymous subclass keeps the generic element type at run time; with plain
        // ArrayList.class Gson would fill the list with maps instead of AdvTypeModel objects.
        Type listType = new TypeToken<ArrayList<AdvTypeModel>>() {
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
     * Static, so Gson builds it through its own implicit no-argument constructor with no link to
     * an outer AdvTypeModel.
     */
    public static class DataBean {

        private int detailsid;
        private int lx_id;
        private String lx_name;
        private String lx_picture;
        private String FrontPage;
        private String In_order_picture;
        /**
         * Bound to the Chinese JSON key itself, which Java accepts as an identifier; renaming the
         * field to ASCII would leave it silently at 0.
         */
        private int 是否收费;
        private int Advertising;
        private int 点赞数量;
        private int 转发数量;
        private int 评论数量;
        /**
         * Kept as a String, so a JSON number such as 12 still arrives, as the text "12".
         */
        private String num;
        private String Red_stats;

        /**
         * Parses a single element object on its own, outside the Code/Msg wrapper.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Expects the top level to be a JSON array of element objects, not the wrapper.
         */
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

        public void set是否收费(int aInteger) {
            this.是否收费 = aInteger;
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

        public void set点赞数量(int aInteger) {
            this.点赞数量 = aInteger;
        }

        public int get转发数量() {
            return 转发数量;
        }

        public void set转发数量(int aInteger) {
            this.转发数量 = aInteger;
        }

        public int get评论数量() {
            return 评论数量;
        }

        public void set评论数量(int aInteger) {
            this.评论数量 = aInteger;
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

        public void setRed_stats(String Red_stats) {
            this.Red_stats = Red_stats;
        }
    }
}
