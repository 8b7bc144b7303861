/*
 * Reads a response object with Code, Msg and Data keys through Gson; Code is parsed as an int and
 * the other two stay as text.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IsSettingPayPwdModel {
    /**
     * Code is a primitive int: a missing key leaves 0, a quoted number such as "200" is still read
     * as 200, and non-numeric text throws JsonSyntaxException.
     */
    private int Code;
    private String Msg;
    private String Data;

    public static IsSettingPayPwdModel objectFromData(String str) {

        return new Gson().fromJson(str, IsSettingPayPwdModel.class);
    }

    public static List<IsSettingPayPwdModel> arrayIsSettingPayPwdModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<IsSettingPayPwdModel>>() {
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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
