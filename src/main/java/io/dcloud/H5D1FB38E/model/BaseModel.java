package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

/**
 * The status keys of the legacy .ashx replies: ret_code ("200", "404", "500", "1001", "1002"),
 * ret_state ("no data") and jieg ("OK", "506", "606"). Subclasses inherit them, so Gson fills them
 * there too.
 */
public class BaseModel {

    private String ret_code;
    private String ret_state;
    private String jieg;

    public static BaseModel objectFromData(String str) {

        return new Gson().fromJson(str, BaseModel.class);
    }

    public String getRet_code() {
        return ret_code;
    }

    public String getRet_state() {
        return ret_state;
    }

    public String getJieg() {
        return jieg;
    }
}
