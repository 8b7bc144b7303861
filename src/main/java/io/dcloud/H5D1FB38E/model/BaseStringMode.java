/*
 * Parses a reply of Code, Msg and Data where Data is read as text, through one factory that
 * returns null for null or empty input. A JSON object or array under Data cannot fit the String
 * field and makes Gson throw JsonSyntaxException.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

public class BaseStringMode {

    private int Code;
    private String Msg;
    private String Data;

    public static BaseStringMode objectFromData(String str) {

        return new Gson().fromJson(str, BaseStringMode.class);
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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
