/*
 * Maps a JSON response envelope of Code, Msg, Count and a single nested Data object onto Java
 * fields with Gson. Static factories parse either one response or an array of them. DataBean
 * carries the nested record and has its own factories, so it can also be parsed alone. Gson
 * matches keys to field names exactly, so capitalised keys such as "Code" and "Data" are required.
 * Missing keys leave ints at 0 and objects at null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SendPacketResponse {

    private int Code;
    private String Msg;
    private int Count;
    /**
     * Data is one object, not a list. A response whose Data is a JSON array makes Gson throw
     * JsonSyntaxException, because it expects BEGIN_OBJECT.
     */
    private DataBean Data;

    public static SendPacketResponse objectFromData(String str) {

        return new Gson().fromJson(str, SendPacketResponse.class);
    }

    /**
     * Captures ArrayList<SendPacketResponse> through the TypeToken so that each element is built
     * as this class. The root of the input must be a JSON array.
     */
    public static List<SendPacketResponse> arrayBasePacketResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<SendPacketResponse>>(){}.getType();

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

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Guid;
        private int ID;
        private int UserID;
        private String SendTime;
        private int Num;
        /**
         * Parsed as an int: JSON 100 and "100" both give 100. A fractional value such as 12.5, or
         * a value past Integer.MAX_VALUE, throws JsonSyntaxException.
         */
        private int TotalMoney;
        private int Type;
        private String Name;
        private int GroupID;
        private String ToUserPhone;
        private String url;

        /**
         * Parses the nested object on its own, for JSON that holds just this record without the
         * envelope. Null or empty input returns null.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String SendTime) {
            this.SendTime = SendTime;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(int TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int GroupID) {
            this.GroupID = GroupID;
        }

        public String getToUserPhone() {
            return ToUserPhone;
        }

        public void setToUserPhone(String ToUserPhone) {
            this.ToUserPhone = ToUserPhone;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
