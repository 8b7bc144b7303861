/*
 * Wraps a response with a numeric Code, a Msg string and a Data array; Gson builds each element as
 * a BannerBean from the field's declared element type.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HomeBannerModel {

    private int Code;
    private String Msg;
    private List<BannerBean> Data;

    public static HomeBannerModel objectFromData(String str) {

        return new Gson().fromJson(str, HomeBannerModel.class);
    }

    /**
     * Parses a single HomeBannerModel, not a list, so it gives the same result as objectFromData.
     */
    public static HomeBannerModel arrayHomeBannerModelFromData(String str) {

        Type listType = new TypeToken<HomeBannerModel>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<BannerBean> getData() {
        return Data;
    }

    public void setData(List<BannerBean> Data) {
        this.Data = Data;
    }


}
