package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of binding a referrer; ret_code "404", "1", "2" are refusals.
 * Only the BaseModel keys are read.
 */
public class AddTuijianrenModel extends BaseModel {

    public static AddTuijianrenModel objectFromData(String str) {

        return new Gson().fromJson(str, AddTuijianrenModel.class);
    }

    public static List<AddTuijianrenModel> arrayAddTuijianrenModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<AddTuijianrenModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
