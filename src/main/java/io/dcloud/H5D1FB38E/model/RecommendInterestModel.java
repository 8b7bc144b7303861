/*
 * Gson-mapped holder pairing two text fields, Hobby and Recommend, with two arrays. The entries of
 * both arrays are decoded as GroupDetailModel, so the same element type and its mapping rules
 * serve both lists.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecommendInterestModel {

    private String Hobby;
    private String Recommend;
    /**
     * Both lists stay null when their keys are missing. Keys are case-sensitive, so a JSON key
     * hobbys would not fill Hobbys.
     */
    private List<GroupDetailModel> Hobbys;
    private List<GroupDetailModel> Recommends;

    public static RecommendInterestModel objectFromData(String str) {

        return new Gson().fromJson(str, RecommendInterestModel.class);
    }

    public static List<RecommendInterestModel> arrayRecommendInterestModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<RecommendInterestModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getHobby() {
        return Hobby;
    }

    public void setHobby(String Hobby) {
        this.Hobby = Hobby;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String Recommend) {
        this.Recommend = Recommend;
    }

    public List<GroupDetailModel> getHobbys() {
        return Hobbys;
    }

    public void setHobbys(List<GroupDetailModel> Hobbys) {
        this.Hobbys = Hobbys;
    }

    public List<GroupDetailModel> getRecommends() {
        return Recommends;
    }

    public void setRecommends(List<GroupDetailModel> Recommends) {
        this.Recommends = Recommends;
    }

}
