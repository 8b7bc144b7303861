package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Bare status reply of some .ashx endpoints, read by its int code (InsurPartnerIsGet: 1 shows the
 * car-insurance dialog; bankadd del: 0 is success).
 */
public class CarXianModel {

    private int code;

    public static CarXianModel objectFromData(String str) {

        return new Gson().fromJson(str, CarXianModel.class);
    }

    public static List<CarXianModel> arrayCarXianModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<CarXianModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
