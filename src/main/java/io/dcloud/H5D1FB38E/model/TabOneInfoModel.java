/*
 * Holds one flat record with only String fields, parsed straight from JSON without a Code/Msg
 * envelope, either alone or as a list of records. Because every field is a String, Gson accepts a
 * number or a string for any key and never fails on numeric format. Any numeric use requires
 * parsing the text afterwards. Fields named in Chinese characters map to JSON keys spelled with
 * the same characters.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TabOneInfoModel {

    /**
     * Kept as text, using the number's literal spelling: a JSON number 3 is stored as "3", and 3.0
     * as "3.0".
     */
    private String RowNum;
    private String lx_id;
    private String lx_name;
    private String lx_picture;
    private String guanggao_type;
    private String discount_volume;
    private String cash_volume;
    private String volume_mode;
    private String tel;
    private String phone;
    private String address;
    private String brief_introduction;
    private String Subtitle;
    private String num;
    private String url;
    /**
     * A String here, whereas Tab1HostpotModel uses double and Tab1InformationModel uses Object for
     * the same key, so the same JSON can be read into each without a type error.
     */
    private String juli;
    private String 点赞数量;
    private String 转发数量;
    /**
     * The Tab1 models hold int fields of this name, but here the field is a String. Comparing it
     * with a number needs Integer.parseInt first, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String 是否收费;
    private String lx_tuijianpicture;
    private String In_order_picture;
    private String Red_stats;
    private String Red_distance;

    /**
     * Reads one JSON object. A root array throws JsonSyntaxException, and null or empty input
     * returns null.
     */
    public static TabOneInfoModel objectFromData(String str) {

        return new Gson().fromJson(str, TabOneInfoModel.class);
    }

    /**
     * Reads a JSON array of these records. An empty array "[]" gives an empty list, while null or
     * empty text gives null, so the two cases differ.
     */
    public static List<TabOneInfoModel> arrayTabOneInfoModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<TabOneInfoModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getRed_distance() {
        return Red_distance;
    }

    public void setRed_distance(String red_distance) {
        Red_distance = red_distance;
    }

    public String get是否收费() {
        return 是否收费;
    }

    public void set是否收费(String 是否收费) {
        this.是否收费 = 是否收费;
    }

    public String getLx_id() {
        return lx_id;
    }

    public void setLx_id(String lx_id) {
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

    public String getGuanggao_type() {
        return guanggao_type;
    }

    public void setGuanggao_type(String guanggao_type) {
        this.guanggao_type = guanggao_type;
    }

    public String getDiscount_volume() {
        return discount_volume;
    }

    public void setDiscount_volume(String discount_volume) {
        this.discount_volume = discount_volume;
    }

    public String getCash_volume() {
        return cash_volume;
    }

    public void setCash_volume(String cash_volume) {
        this.cash_volume = cash_volume;
    }

    public String getVolume_mode() {
        return volume_mode;
    }

    public void setVolume_mode(String volume_mode) {
        this.volume_mode = volume_mode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String Subtitle) {
        this.Subtitle = Subtitle;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLx_tuijianpicture() {
        return lx_tuijianpicture;
    }

    public void setLx_tuijianpicture(String lx_tuijianpicture) {
        this.lx_tuijianpicture = lx_tuijianpicture;
    }

    public String get点赞数量() {
        return 点赞数量;
    }

    public void set点赞数量(String 点赞数量) {
        this.点赞数量 = 点赞数量;
    }

    public String get转发数量() {
        return 转发数量;
    }

    public void set转发数量(String 转发数量) {
        this.转发数量 = 转发数量;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIn_order_picture() {
        return In_order_picture;
    }

    /**
     * The lower-case parameter name avoids shadowing, so the unqualified assignment sets the
     * field.
     */
    public void setIn_order_picture(String in_order_picture) {
        In_order_picture = in_order_picture;
    }

    public String getRed_stats() {
        return Red_stats;
    }

    public void setRed_stats(String red_stats) {
        Red_stats = red_stats;
    }
}
