/*
 * Holds one parsed JSON response: an int code, a message string and a single nested data object,
 * all built by Gson. The static factories on the outer class and on DataBean each create a new
 * Gson instance and map JSON keys directly onto the declared field names. Each field name is
 * therefore also the wire key. Keys missing from the JSON leave ints and doubles at zero and
 * references at null, and malformed JSON raises Gson's JsonSyntaxException.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupEarsingModel {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * Parses a single JSON object; Gson returns null instead of an instance when str is null.
     */
    public static GroupEarsingModel objectFromData(String str) {

        return new Gson().fromJson(str, GroupEarsingModel.class);
    }

    public static List<GroupEarsingModel> arrayGroupEarsingModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime; with a plain
        // List class, Gson would fill the list with map objects instead of GroupEarsingModel
        // instances.
        Type listType = new TypeToken<ArrayList<GroupEarsingModel>>() {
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gson fills this payload reflectively from the "data" key. Renaming it, or any field below,
     * without matching the JSON stops those values from arriving.
     */
    public static class DataBean {

        private int id;
        private int groupid;
        private int grouptype;
        private int gg_id;
        /**
         * gg_name and first_invitation_id are declared as Object, so Gson accepts any JSON value:
         * null stays null, a string becomes String, a number becomes Double and an object becomes
         * a map.
         */
        private Object gg_name;
        /**
         * Read from JSON numbers into double, so 12.5 stays 12.5, while a missing key leaves 0.0,
         * which looks the same as a real zero.
         */
        private double p_money;
        private double balance;
        private String p_time;
        private int tx_stats;
        private Object first_invitation_id;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public int getGrouptype() {
            return grouptype;
        }

        public void setGrouptype(int grouptype) {
            this.grouptype = grouptype;
        }

        public int getGg_id() {
            return gg_id;
        }

        public void setGg_id(int gg_id) {
            this.gg_id = gg_id;
        }

        public Object getGg_name() {
            return gg_name;
        }

        public void setGg_name(Object gg_name) {
            this.gg_name = gg_name;
        }

        public double getP_money() {
            return p_money;
        }

        public void setP_money(double p_money) {
            this.p_money = p_money;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getP_time() {
            return p_time;
        }

        public void setP_time(String p_time) {
            this.p_time = p_time;
        }

        public int getTx_stats() {
            return tx_stats;
        }

        public void setTx_stats(int tx_stats) {
            this.tx_stats = tx_stats;
        }

        public Object getFirst_invitation_id() {
            return first_invitation_id;
        }

        public void setFirst_invitation_id(Object first_invitation_id) {
            this.first_invitation_id = first_invitation_id;
        }
    }
}
