/*
 * Parses a reply of Code, Msg, an integer Count and a single Data object, unlike
 * GetRedPacketModel, whose Data is a list. The nested DataBean mixes types: UserID and RecideMoney
 * are ints and the rest are Strings, so those two must arrive as whole numbers or parsing fails.
 * Gson writes fields by reflection, so the setters play no part in parsing.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetRedPacketResponse {
    private int Code;
    private String Msg;
    /**
     * A separate int read from its own key; a missing Count key leaves 0.
     */
    private int Count;
    /**
     * An object is required here; a JSON array under Data throws JsonSyntaxException.
     */
    private DataBean Data;

    public static GetRedPacketResponse objectFromData(String str) {

        return new Gson().fromJson(str, GetRedPacketResponse.class);
    }

    public static List<GetRedPacketResponse> arrayGetRedPacketResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<GetRedPacketResponse>>() {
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
        /**
         * An int here, while GetRedPacketModel keeps UserID as a String, so rows from the two
         * classes do not compare directly.
         */
        private int UserID;
        private String Username;
        private String RedPacketID;
        private String GetTime;
        /**
         * A JSON value of 5 or "5" parses to 5, but 5.5 throws JsonSyntaxException. A missing key
         * leaves 0, which cannot be told apart from a real zero.
         */
        private int RecideMoney;
        /**
         * The key is HeadPic, not HeadImg as in GetRedPacketModel, so each class reads only its
         * own reply shape.
         */
        private String HeadPic;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public String getRedPacketID() {
            return RedPacketID;
        }

        public void setRedPacketID(String RedPacketID) {
            this.RedPacketID = RedPacketID;
        }

        public String getGetTime() {
            return GetTime;
        }

        public void setGetTime(String GetTime) {
            this.GetTime = GetTime;
        }

        public int getRecideMoney() {
            return RecideMoney;
        }

        public void setRecideMoney(int RecideMoney) {
            this.RecideMoney = RecideMoney;
        }

        public String getHeadPic() {
            return HeadPic;
        }

        public void setHeadPic(String HeadPic) {
            this.HeadPic = HeadPic;
        }
    }
}
