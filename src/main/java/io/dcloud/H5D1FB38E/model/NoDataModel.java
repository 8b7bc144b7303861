package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the friendship checks; ret_code is the relation state ("1", "5", "1014", ...).
 * Only the BaseModel keys are read.
 */
public class NoDataModel extends BaseModel {

    public static NoDataModel objectFromData(String str) {

        return new Gson().fromJson(str, NoDataModel.class);
    }

    public static List<NoDataModel> arrayNoDataModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<NoDataModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
