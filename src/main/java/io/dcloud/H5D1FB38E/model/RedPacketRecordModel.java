/*
 * Same envelope shape as RedPacketRecordGetModel: an int Code, a Msg, and a Data object with
 * MyHeadImg, an int TotalMoney and a Log array. Here, though, each LogBean carries eleven text
 * fields, such as SendTime, Num, GroupID and ToUserPhone. A JSON string enters through
 * objectFromData, Gson fills the nested DataBean and LogBean objects in one pass, and callers then
 * walk getData().getLog().
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

import java.util.List;

public class RedPacketRecordModel {

    /**
     * Left at 0 when Code is absent. A quoted number such as "200" is still accepted, but
     * non-numeric text makes parsing throw JsonSyntaxException.
     */
    private int Code;
    private String Msg;
    private DataBean Data;

    public static RedPacketRecordModel objectFromData(String str) {

        return new Gson().fromJson(str, RedPacketRecordModel.class);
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String MyHeadImg;
        /**
         * Integer total at the Data level. LogBean has a String field with the same name, and Gson
         * fills each one from its own JSON level, so the two never clash.
         */
        private int TotalMoney;
        /**
         * Null when Log is absent and empty for []. Entries keep the order of the JSON array.
         */
        private List<LogBean> Log;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getMyHeadImg() {
            return MyHeadImg;
        }

        public void setMyHeadImg(String MyHeadImg) {
            this.MyHeadImg = MyHeadImg;
        }

        public int getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(int TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public List<LogBean> getLog() {
            return Log;
        }

        public void setLog(List<LogBean> Log) {
            this.Log = Log;
        }

        /**
         * Each entry has its own TotalMoney, separate from DataBean's. A value like "10.00" stays
         * exact here as text, whereas the outer int cannot hold a fraction.
         */
        public static class LogBean {

            private String Row;
            private String ID;
            private String UserID;
            private String SendTime;
            /**
             * Num is text, so a count used in arithmetic or as a loop bound must be null-checked
             * and parsed first.
             */
            private String Num;
            private String TotalMoney;
            private String Name;
            private String Type;
            /**
             * GroupID and ToUserPhone are independent fields. Either may be null in an entry when
             * its key is absent, and nothing in this class checks which one is set.
             */
            private String GroupID;
            private String ToUserPhone;
            private String RedPacketTo;

            public static LogBean objectFromData(String str) {

                return new Gson().fromJson(str, LogBean.class);
            }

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

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getSendTime() {
                return SendTime;
            }

            public void setSendTime(String SendTime) {
                this.SendTime = SendTime;
            }

            public String getNum() {
                return Num;
            }

            public void setNum(String Num) {
                this.Num = Num;
            }

            public String getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(String TotalMoney) {
                this.TotalMoney = TotalMoney;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getGroupID() {
                return GroupID;
            }

            public void setGroupID(String GroupID) {
                this.GroupID = GroupID;
            }

            public String getToUserPhone() {
                return ToUserPhone;
            }

            public void setToUserPhone(String ToUserPhone) {
                this.ToUserPhone = ToUserPhone;
            }

            public String getRedPacketTo() {
                return RedPacketTo;
            }

            public void setRedPacketTo(String RedPacketTo) {
                this.RedPacketTo = RedPacketTo;
            }
        }
    }
}
