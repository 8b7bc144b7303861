/*
 * Parses a reply pairing a summary text with a list of detail rows, each row built as the
 * package's top-level AutomobileDetailedBean. Gson fills both fields by their exact JSON keys
 * Automobile and Automobile_Detailed; the list's element type comes from the field's generic
 * signature, so no TypeToken is needed for it, and a missing key leaves the list null rather than
 * empty.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CarXiaShouyiModel {

    private String Automobile;
    private List<AutomobileDetailedBean> Automobile_Detailed;

    public static CarXiaShouyiModel objectFromData(String str) {

        return new Gson().fromJson(str, CarXiaShouyiModel.class);
    }

    public static List<CarXiaShouyiModel> arrayCarXiaShouyiModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<CarXiaShouyiModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getAutomobile() {
        return Automobile;
    }

    public void setAutomobile(String Automobile) {
        this.Automobile = Automobile;
    }

    public List<AutomobileDetailedBean> getAutomobile_Detailed() {
        return Automobile_Detailed;
    }

    public void setAutomobile_Detailed(List<AutomobileDetailedBean> Automobile_Detailed) {
        this.Automobile_Detailed = Automobile_Detailed;
    }


}
