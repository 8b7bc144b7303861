/*
 * Parses a reply with the same Code, Msg and untyped Data shape as BaseResponse through its own
 * Gson factories. Code stays 0 when the key is absent, and Data holds whatever Gson builds for an
 * untyped value: a map, a list, a Double, a String, a Boolean or null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChangeGroupNameModel {

    private int Code;
    private String Msg;
    private Object Data;

    public static ChangeGroupNameModel objectFromData(String str) {

        return new Gson().fromJson(str, ChangeGroupNameModel.class);
    }

    public static List<ChangeGroupNameModel> arrayChangeGroupNameModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<ChangeGroupNameModel>>() {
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
