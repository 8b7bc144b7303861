package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One group-buy order, read from a JSON array. payStatus "0" means unpaid; fenltupian is a picture
 * path relative to ipHost; BMID identifies the order for BigOrderDetailActivity.
 */
public class DaTuanGouModel {

    private String BMID;
    private String num;
    private String fenltupian;
    private String goodsName;
    private String price;
    private String payStatus;

    public static List<DaTuanGouModel> arrayDaTuanGouModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<DaTuanGouModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getBMID() {
        return BMID;
    }

    public String getNum() {
        return num;
    }

    public String getFenltupian() {
        return fenltupian;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
