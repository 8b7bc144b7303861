/*
 * Wraps a generic server reply whose Data part has no fixed shape, parsed by Gson into Code, Msg
 * and an untyped Data. Because Data is declared Object, Gson stores a JSON object as a map, an
 * array as a list, a number as a Double and text as a String, so callers must check and cast it.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BaseResponse {

    private int Code;
    private String Msg;
    private Object Data;

    public static BaseResponse objectFromData(String str) {

        return new Gson().fromJson(str, BaseResponse.class);
    }

    public static List<BaseResponse> arrayBaseResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<BaseResponse>>() {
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
