/*
 * Parses a reply of Code, Msg and a Data array into DataBean rows. Each row holds eight String
 * fields: Row, ID, RedPacketID, UserID, GetTime, RedPacketMoney, HeadImg and UserName. Gson
 * matches the capitalised keys exactly, so a reply using lower-case keys leaves every field at its
 * default. GetRedPacketResponse reads Data as one object; feeding such a reply here throws
 * JsonSyntaxException, because Data must be a JSON array.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetRedPacketModel {
    private int Code;
    private String Msg;
    /**
     * Null when the Data key is absent or JSON null; an empty array gives an empty list.
     */
    private List<DataBean> Data;

    public static GetRedPacketModel objectFromData(String str) {

        return new Gson().fromJson(str, GetRedPacketModel.class);
    }

    public static List<GetRedPacketModel> arrayGetRedPacketModelFromData(String str) {

        // The TypeToken subclass keeps GetRedPacketModel as the element type; the input must be a
        // top-level array.
        Type listType = new TypeToken<ArrayList<GetRedPacketModel>>() {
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

    public static class DataBean {
        private String Row;
        private String ID;
        private String RedPacketID;
        private String UserID;
        private String GetTime;
        /**
         * Stored as text exactly as sent. A JSON string "1.50" stays "1.50", while a JSON number
         * 1.5 becomes "1.5", so callers must parse before any arithmetic or comparison.
         */
        private String RedPacketMoney;
        private String HeadImg;
        private String UserName;

        /**
         * Parses a single row on its own, without the Code and Msg wrapper; returns null for null
         * input.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Row is a String here, so a numeric JSON row index is stored as its digits, e.g. 3 as
         * "3".
         */
        public String getRow() {
            return Row;
        }

        public void setRow(String Row) {
            this.Row = Row;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRedPacketID() {
            return RedPacketID;
        }

        public void setRedPacketID(String RedPacketID) {
            this.RedPacketID = RedPacketID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getGetTime() {
            return GetTime;
        }

        public void setGetTime(String GetTime) {
            this.GetTime = GetTime;
        }

        public String getRedPacketMoney() {
            return RedPacketMoney;
        }

        public void setRedPacketMoney(String RedPacketMoney) {
            this.RedPacketMoney = RedPacketMoney;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
