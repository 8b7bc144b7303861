package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Envelope {Code, Msg, Data} of the newer endpoints; Code 200 is success. Data is typed Object, so
 * a string payload (an upload token or a URL-encoded download address) is read with a cast.
 */
public class Result {

    private int Code;
    private String Msg;
    private Object Data;

    public static Result objectFromData(String str) {

        return new Gson().fromJson(str, Result.class);
    }

    public static List<Result> arrayResultFromData(String str) {

        Type listType = new TypeToken<ArrayList<Result>>() {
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

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }
}
