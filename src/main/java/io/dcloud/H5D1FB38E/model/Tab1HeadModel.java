/*
 * Maps a JSON envelope of Code, Msg and a Data array onto this class. Each element of the array
 * becomes a DataBean of int and string fields. DataBean has no factory of its own and is built
 * only as part of the Data list during the top-level parse.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Tab1HeadModel {

    private int Code;
    private String Msg;
    private List<DataBean> Data;

    public static Tab1HeadModel arrayTab1HeadModelFromData(String str) {

        // A TypeToken of a non-generic class gives the same Type as Tab1HeadModel.class. So this
        // parses a single JSON object, not an array, and a root array throws JsonSyntaxException.
        Type listType = new TypeToken<Tab1HeadModel>(){}.getType();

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
        // Returns the stored list itself, so changes made by the caller show up in this model.
        // Returns null when the JSON had no Data key.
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
        /**
         * Stays 0 when the key is absent, which is the same as an explicit 0 in the JSON.
         */
        private int Advertising;

        public String getLx_name() {
            return lx_name;
        }

        public void setLx_name(String lx_name) {
            this.lx_name = lx_name;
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

        public int getAdvertising() {
            return Advertising;
        }

        public void setAdvertising(int Advertising) {
            this.Advertising = Advertising;
        }
    }
}
