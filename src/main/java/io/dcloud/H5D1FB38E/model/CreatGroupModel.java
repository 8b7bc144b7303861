/*
 * Parses a reply whose lower-case code, msg and data keys map onto fields of the same names. Here
 * data is a single nested object carrying Groupid. Key case must match exactly: code is lower-case
 * while the nested Groupid starts with a capital. Each factory builds a new Gson and reads either
 * one object or a JSON array of them.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreatGroupModel{

    private int code;
    private String msg;
    private DataBean data;

    public static CreatGroupModel objectFromData(String str) {

        return new Gson().fromJson(str, CreatGroupModel.class);
    }

    public static List<CreatGroupModel> arrayCreatGroupModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<CreatGroupModel>>(){}.getType();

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

    public static class DataBean {
        /**
         * Filled only from a key spelled Groupid. A "groupid" key leaves it 0, and a non-numeric
         * value makes parsing throw JsonSyntaxException.
         */
        private int Groupid;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getGroupid() {
            return Groupid;
        }

        public void setGroupid(int Groupid) {
            this.Groupid = Groupid;
        }
    }
}
