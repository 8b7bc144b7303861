/*
 * Holds one record of nine text values, parsed by Gson from a single JSON object or from a
 * top-level array of them. The names pair up by a Four and a Five prefix, each with a picture, a
 * code and a name, but the class treats them as independent strings and checks nothing. Every key
 * must match its field exactly, case included: fourpicture and Fivepicture differ in
 * capitalisation, so a JSON key fivepicture would leave Fivepicture null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChoujiangmaModel {

    private String lx_id;
    private String lx_time;
    /**
     * A String despite the name, so a JSON number like 5 becomes "5" and callers must parse it.
     */
    private String number;
    private String fourpicture;
    private String Fivepicture;
    private String FivePrizecode;
    private String FourPrizecode;
    private String Fivename;
    private String Fourname;

    public static ChoujiangmaModel objectFromData(String str) {

        return new Gson().fromJson(str, ChoujiangmaModel.class);
    }

    public static List<ChoujiangmaModel> arrayChoujiangmaModelFromData(String str) {

        // The TypeToken subclass keeps the element type at run time so each array entry becomes a
        // ChoujiangmaModel.
        Type listType = new TypeToken<ArrayList<ChoujiangmaModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getLx_id() {
        return lx_id;
    }

    public void setLx_id(String lx_id) {
        this.lx_id = lx_id;
    }

    public String getLx_time() {
        return lx_time;
    }

    public void setLx_time(String lx_time) {
        this.lx_time = lx_time;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFourpicture() {
        return fourpicture;
    }

    public void setFourpicture(String fourpicture) {
        this.fourpicture = fourpicture;
    }

    public String getFivepicture() {
        return Fivepicture;
    }

    public void setFivepicture(String Fivepicture) {
        this.Fivepicture = Fivepicture;
    }

    public String getFivePrizecode() {
        return FivePrizecode;
    }

    public void setFivePrizecode(String FivePrizecode) {
        this.FivePrizecode = FivePrizecode;
    }

    public String getFourPrizecode() {
        return FourPrizecode;
    }

    public void setFourPrizecode(String FourPrizecode) {
        this.FourPrizecode = FourPrizecode;
    }

    public String getFivename() {
        return Fivename;
    }

    public void setFivename(String Fivename) {
        this.Fivename = Fivename;
    }

    public String getFourname() {
        return Fourname;
    }

    public void setFourname(String Fourname) {
        this.Fourname = Fourname;
    }
}
