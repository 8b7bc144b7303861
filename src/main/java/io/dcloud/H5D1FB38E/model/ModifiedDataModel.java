/*
 * Declares no fields of its own, so its two Gson parsers fill only what it inherits from
 * BaseModel; JSON keys for anything else are skipped.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ModifiedDataModel extends BaseModel{

        /**
         * Null or empty input makes either parser return null.
         */
        public static ModifiedDataModel objectFromData(String str) {

        return new Gson().fromJson(str, ModifiedDataModel.class);
    }

        public static List<ModifiedDataModel> arrayModifiedDataModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<ModifiedDataModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

        }
