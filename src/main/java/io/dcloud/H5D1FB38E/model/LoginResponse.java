package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Login reply {Code, Msg, Data}: Code 200 carries the user as the single element of Data; 400 means
 * a wrong phone number or password.
 */
public class LoginResponse {

    private int Code;
    private String Msg;
    private List<UserInfoModel> Data;

    public static LoginResponse objectFromData(String str) {

        return new Gson().fromJson(str, LoginResponse.class);
    }

    public static List<LoginResponse> arrayLoginResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<LoginResponse>>() {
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

    public List<UserInfoModel> getData() {
        return Data;
    }

    public void setData(List<UserInfoModel> Data) {
        this.Data = Data;
    }
}
