/*
 * Models one element with the same keys as AdvTypeModel's element record plus a distance number, a
 * distance text and a count, built by Gson from a single object or from a top-level array. Gson
 * fills fields by name regardless of where they are declared, so Red_distance and number, declared
 * after their accessors, map just like the rest. Any key missing from the JSON leaves its field at
 * 0, 0.0 or null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BannerBean {

    private int detailsid;
    private int lx_id;
    private String lx_name;
    private String lx_picture;
    private String FrontPage;
    private String In_order_picture;
    /**
     * Bound to the Chinese JSON key verbatim; changing the name stops Gson from filling it,
     * leaving 0.
     */
    private int 是否收费;
    private int Advertising;
    private int 点赞数量;
    private int 转发数量;
    private int 评论数量;
    private String num;
    private String Red_stats;
    /**
     * A double so fractional JSON numbers keep their decimals; an int field would reject a value
     * like 1.25 with a JsonSyntaxException.
     */
    private double juli;

    public double getJuli() {
        return juli;
    }

    public void setJuli(double juli) {
        this.juli = juli;
    }

    public String getRed_distance() {
        return Red_distance;
    }

    /**
     * Assigns without "this." because the parameter's lowercase r already makes its name differ
     * from the field Red_distance.
     */
    public void setRed_distance(String red_distance) {
        Red_distance = red_distance;
    }

    /**
     * Text, unlike the numeric juli above; Gson does not link the two, so each is filled only from
     * its own key.
     */
    private String Red_distance;

    public static BannerBean objectFromData(String str) {

        return new Gson().fromJson(str, BannerBean.class);
    }

    /**
     * The TypeToken subclass preserves ArrayList<BannerBean> at run time; Gson needs it to build
     * BannerBean elements rather than maps.
     */
    public static List<BannerBean> arrayBannerBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<BannerBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getDetailsid() {
        return detailsid;
    }

    public void setDetailsid(int detailsid) {
        this.detailsid = detailsid;
    }

    public int getLx_id() {
        return lx_id;
    }

    public void setLx_id(int lx_id) {
        this.lx_id = lx_id;
    }

    public String getLx_name() {
        return lx_name;
    }

    public void setLx_name(String lx_name) {
        this.lx_name = lx_name;
    }

    public String getLx_picture() {
        return lx_picture;
    }

    public void setLx_picture(String lx_picture) {
        this.lx_picture = lx_picture;
    }

    public String getFrontPage() {
        return FrontPage;
    }

    public void setFrontPage(String FrontPage) {
        this.FrontPage = FrontPage;
    }

    public String getIn_order_picture() {
        return In_order_picture;
    }

    public void setIn_order_picture(String In_order_picture) {
        this.In_order_picture = In_order_picture;
    }

    public int get是否收费() {
        return 是否收费;
    }

    public void set是否收费(int aInteger) {
        this.是否收费 = aInteger;
    }

    public int getAdvertising() {
        return Advertising;
    }

    public void setAdvertising(int Advertising) {
        this.Advertising = Advertising;
    }

    public int get点赞数量() {
        return 点赞数量;
    }

    public void set点赞数量(int aInteger) {
        this.点赞数量 = aInteger;
    }

    public int get转发数量() {
        return 转发数量;
    }

    public void set转发数量(int aInteger) {
        this.转发数量 = aInteger;
    }

    public int get评论数量() {
        return 评论数量;
    }

    public void set评论数量(int aInteger) {
        this.评论数量 = aInteger;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRed_stats() {
        return Red_stats;
    }

    public void setRed_stats(String Red_stats) {
        this.Red_stats = Red_stats;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * An absent key or a JSON null leaves it at 0, as with every int field here.
     */
    private int number;
}
