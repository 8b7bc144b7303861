/*
 * Flat Gson-mapped record of eight text fields. It is built from a JSON object by objectFromData,
 * or from a JSON array by arrayRedPacketModelFromData, and each call uses a fresh Gson instance.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RedPacketModel {

    /**
     * The capitalized names are the JSON keys themselves, and Gson matches them exactly. Renaming
     * Row or ID to lower case would leave those fields null.
     */
    private String Row;
    private String ID;
    private String RedPacketID;
    private String UserID;
    private String GetTime;
    /**
     * Stays text, so a JSON number such as 5 arrives as "5". Any sum over several records needs
     * each value parsed first.
     */
    private String RedPacketMoney;
    private String HeadImg;
    private String UserName;

    public static RedPacketModel objectFromData(String str) {

        return new Gson().fromJson(str, RedPacketModel.class);
    }

    public static List<RedPacketModel> arrayRedPacketModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<RedPacketModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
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
