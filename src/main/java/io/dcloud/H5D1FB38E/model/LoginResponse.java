package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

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

    public int getCode() {
        return Code;
    }

    public List<UserInfoModel> getData() {
        return Data;
    }
}
