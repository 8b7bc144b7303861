package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

/**
 * Reply of group create and photo add; ret_code "0" is success, or the new group id.
 * Only the BaseModel keys are read.
 */
public class RetModel extends BaseModel {

    public static RetModel objectFromData(String str) {

        return new Gson().fromJson(str, RetModel.class);
    }
}
