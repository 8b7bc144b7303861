/*
 * Reads a single JSON object with Gson and keeps only its "lx_id" value, skipping every other key.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

public class LxIdModel {

    private String lx_id;

    public static LxIdModel objectFromData(String str) {

        return new Gson().fromJson(str, LxIdModel.class);
    }

    public String getLx_id() {
        return lx_id;
    }

    public void setLx_id(String lx_id) {
        this.lx_id = lx_id;
    }
}
