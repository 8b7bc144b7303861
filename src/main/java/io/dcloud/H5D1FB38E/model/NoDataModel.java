package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

/**
 * Reply of the friendship checks; ret_code is the relation state ("1", "5", "1014", ...).
 * Only the BaseModel keys are read.
 */
public class NoDataModel extends BaseModel {

    public static NoDataModel objectFromData(String str) {

        return new Gson().fromJson(str, NoDataModel.class);
    }
}
