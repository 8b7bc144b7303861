/*
 * Carries one record of detail data parsed from JSON by Gson, either singly through objectFromData
 * or as an array through arrayAdvDetailModelFromData. Every field is a String, so numbers, flags,
 * coordinates and times arrive as text, and any parsing or comparison happens in the caller. Gson
 * reads private fields directly and matches JSON keys to field names exactly, so the mixed casing
 * (Red_stats, Subtitle, IsMoney) and the Chinese-named fields are part of the expected JSON shape.
 * The getters and setters only read and write those fields, with no checks or conversions. A key
 * absent from the JSON leaves its field null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdvDetailModel {


    private String lx_ggz_id;
    private String user_sex;
    private String user_age;
    private String Red_stats;
    private String Red_distance;
    private String Subtitle;
    private String url;
    private String guanggao_type4;
    private String lx_phone;
    private String lx_content;
    private String lx_name;
    private String lx_id;
    private String guanggao_type3;
    private String number;
    /**
     * Java allows these Chinese identifiers, and Gson matches them against JSON keys written with
     * the same characters.
     */
    private String 点赞数量;
    private String juli;
    private String 转发数量;
    private String guanggao_type1;
    private String lx_time;
    private String 点赞;
    private String guanggao_type2;
    private String user_money;
    private String 商户名称;
    private String 发布时间;
    private String 收藏;
    private String lx_picture;
    private String lx_tuijianpicture;


    private String address;
    private String brief_introduction;
    private String tel;
    private String phone;
    /**
     * latitude and longitude are kept as text; a caller that needs coordinates must parse them and
     * handle null or non-numeric values itself.
     */
    private String latitude;/*纬度*/
    private String longitude;
    private String num;


    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * JSON, so callers must handle both outcomes.
     */
    public static AdvDetailModel objectFromData(String str) {

        return new Gson().fromJson(str, AdvDetailModel.class);
    }

    public static List<AdvDetailModel> arrayAdvDetailModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<AdvDetailModel> element type at
        // runtime; with a plain List type, Gson would build generic maps instead of AdvDetailModel
        // items.
        Type listType = new TypeToken<ArrayList<AdvDetailModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getLx_phone() {
        return lx_phone;
    }

    public void setLx_phone(String lx_phone) {
        this.lx_phone = lx_phone;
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

    /**
     * IsMoney sits among the accessors but is an ordinary instance field, so Gson fills it from an
     * "IsMoney" key just like the fields declared above.
     */
    private String IsMoney;

    public String getIsMoney() {
        return IsMoney;
    }

    /**
     * The parameter is spelled isMoney while the field is IsMoney, so the assignment needs no this
     * qualifier; the same holds in setRed_distance and setSubtitle.
     */
    public void setIsMoney(String isMoney) {
        IsMoney = isMoney;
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

    public String getLx_picture() {
        return lx_picture;
    }

    public void setLx_picture(String lx_picture) {
        this.lx_picture = lx_picture;
    }

    /**
     * guanggao_type binds to its own key, separate from guanggao_type1 through guanggao_type4.
     */
    private String guanggao_type;

    public String getGuanggao_type() {
        return guanggao_type;
    }

    public void setGuanggao_type(String guanggao_type) {
        this.guanggao_type = guanggao_type;
    }

    public String getRed_stats() {
        return Red_stats;
    }

    public void setRed_stats(String Red_stats) {
        this.Red_stats = Red_stats;
    }

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getGuanggao_type3() {
        return guanggao_type3;
    }

    public void setGuanggao_type3(String guanggao_type3) {
        this.guanggao_type3 = guanggao_type3;
    }

    public String getGuanggao_type1() {
        return guanggao_type1;
    }

    public void setGuanggao_type1(String guanggao_type1) {
        this.guanggao_type1 = guanggao_type1;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLx_content() {
        return lx_content;
    }

    public void setLx_content(String lx_content) {
        this.lx_content = lx_content;
    }

    public String getGuanggao_type2() {
        return guanggao_type2;
    }

    public void setGuanggao_type2(String guanggao_type2) {
        this.guanggao_type2 = guanggao_type2;
    }

    public String getGuanggao_type4() {
        return guanggao_type4;
    }

    public void setGuanggao_type4(String guanggao_type4) {
        this.guanggao_type4 = guanggao_type4;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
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

    /**
     * getNum reads the field num while getNumber reads number; they come from the separate JSON
     * keys "num" and "number".
     */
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

    public String get发布时间() {
        return 发布时间;
    }

    public void set发布时间(String 发布时间) {
        this.发布时间 = 发布时间;
    }

    public String get商户名称() {
        return 商户名称;
    }

    public void set商户名称(String 商户名称) {
        this.商户名称 = 商户名称;
    }

    public String get收藏() {
        return 收藏;
    }

    public void set收藏(String 收藏) {
        this.收藏 = 收藏;
    }

    public String getLx_time() {
        return lx_time;
    }

    public void setLx_time(String lx_time) {
        this.lx_time = lx_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLx_ggz_id() {
        return lx_ggz_id;
    }

    public void setLx_ggz_id(String lx_ggz_id) {
        this.lx_ggz_id = lx_ggz_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String get点赞() {
        return 点赞;
    }

    public void set点赞(String 点赞) {
        this.点赞 = 点赞;
    }
}
