/*
 * Holds one record parsed from JSON with Gson, alone or as a list. Gson binds keys to fields by
 * exact, case-sensitive name, so the JSON must use "ID", "Name", "Num" and "totalmoney"; a missing
 * key leaves 0 or null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdPacketModel {

    private int ID;
    private String Name;
    private String Num;
    private String totalmoney;

    public static AdPacketModel objectFromData(String str) {

        return new Gson().fromJson(str, AdPacketModel.class);
    }

    public static List<AdPacketModel> arrayAdvTypeModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<AdPacketModel> element type at
        // runtime, so Gson builds AdPacketModel items instead of generic maps.
        Type listType = new TypeToken<ArrayList<AdPacketModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }
}
