package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of saving a group introduction; ret_code "0" saved, "1" failed.
 * Only the BaseModel keys are read.
 */
public class GroupIntroductModel extends BaseModel {

    public static GroupIntroductModel objectFromData(String str) {

        return new Gson().fromJson(str, GroupIntroductModel.class);
    }

    public static List<GroupIntroductModel> arrayGroupIntroductModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<GroupIntroductModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
