package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of group create and photo add; ret_code "0" is success, or the new group id.
 * Only the BaseModel keys are read.
 */
public class RetModel extends BaseModel {

    public static RetModel objectFromData(String str) {

        return new Gson().fromJson(str, RetModel.class);
    }

    public static List<RetModel> arrayRetModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<RetModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
