package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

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

    public String getToken() {
        return token;
    }
}
