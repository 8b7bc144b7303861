/*
 * Gson-mapped holder for three text fields, ret_code, ret_state and parameter, parsed from one
 * JSON object or from a JSON array of them.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RegisterSuccessModel {

    /**
     * ret_code is a String, so a JSON number 1 is stored as "1". Compare it with equals against
     * text, not with == or against a number.
     */
    private String ret_code;
    private String ret_state;
    private String parameter;

    public static RegisterSuccessModel objectFromData(String str) {

        return new Gson().fromJson(str, RegisterSuccessModel.class);
    }

    public static List<RegisterSuccessModel> arrayRegisterSuccessModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<RegisterSuccessModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRet_code() {
        return ret_code;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public String getRet_state() {
        return ret_state;
    }

    public void setRet_state(String ret_state) {
        this.ret_state = ret_state;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
