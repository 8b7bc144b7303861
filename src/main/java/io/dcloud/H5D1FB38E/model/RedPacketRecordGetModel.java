/*
 * Gson-mapped response envelope with a numeric Code, a Msg and a Data object. Data holds a head
 * image, an integer total and a Log array of LogBean entries, and one objectFromData call fills
 * all three levels in a single pass. Only single-object factories exist at each level. A top-level
 * JSON array passed to any of them makes Gson throw.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

import java.util.List;

public class RedPacketRecordGetModel {

    /**
     * Primitive int, so a missing Code key yields 0 rather than null. Callers cannot tell an
     * absent code from a real 0.
     */
    private int Code;
    private String Msg;
    /**
     * Null when the response carries no Data key, so check getData() before reading any nested
     * value.
     */
    private DataBean Data;

    public static RedPacketRecordGetModel objectFromData(String str) {

        return new Gson().fromJson(str, RedPacketRecordGetModel.class);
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
         * Declared int, while the money values inside Log are Strings. Gson accepts a whole JSON
         * number such as 30 here, but a fractional value such as 30.5 makes parsing throw
         * JsonSyntaxException.
         */
        private int TotalMoney;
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
         * Entry of the Log array. All seven fields are text. RedPacketFrom takes the place that
         * GroupID, ToUserPhone and RedPacketTo hold in RedPacketRecordModel's LogBean.
         */
        public static class LogBean {

            private String Row;
            private String ID;
            private String RedPacketID;
            private String UserID;
            private String GetTime;
            private String RedPacketMoney;
            private String RedPacketFrom;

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

            public String getRedPacketFrom() {
                return RedPacketFrom;
            }

            public void setRedPacketFrom(String RedPacketFrom) {
                this.RedPacketFrom = RedPacketFrom;
            }
        }
    }
}
