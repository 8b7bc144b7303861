package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the RongCloud getToken call: {code, userId, token}. The token connects the chat client.
 */
public class TokenModel {

    private int code;
    private String userId;
    private String token;

    public static TokenModel objectFromData(String str) {

        return new Gson().fromJson(str, TokenModel.class);
    }

    public static List<TokenModel> arrayTokenModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<TokenModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
