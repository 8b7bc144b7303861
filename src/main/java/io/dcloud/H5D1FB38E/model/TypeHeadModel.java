/*
 * Carries one entry that arrayTypeHeadModelFromData, its only parser, reads from a JSON array.
 * Gson writes each String field directly by reflection from the JSON key with the same name and
 * case, so Subtitle and Red_stats need capitalised keys, and the setters play no part. Missing
 * keys leave fields null and extra keys are dropped.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TypeHeadModel {

    private String RowNum;
    private String lx_id;
    private String lx_name;
    private String lx_content;
    private String lx_picture;
    /**
     * guanggao_type, guanggao_type1, guanggao_type2 and guanggao_type4 each bind only to their own
     * key; there is no guanggao_type3 field, so a key of that name would be ignored.
     */
    private String guanggao_type;
    private String guanggao_type1;
    private String guanggao_type2;
    private String frontpagepicture;
    private String guanggao_type4;
    private String Subtitle;
    private String brief_introduction;
    private String tel;
    private String phone;
    private String address;
    private String num;
    private String url;
    private String Red_stats;
    /**
     * These Chinese identifiers are valid Java, and Gson expects JSON keys in the same characters,
     * so the source must be compiled with an encoding that preserves them.
     */
    private String 是否收费;
    /**
     * A JSON number that arrives in any of these String fields is stored as its text, e.g. 12 as
     * "12", so callers must parse it before adding or comparing.
     */
    private String 转发数量;
    private String 点赞数量;
    private String 评论数量;
    private String lx_tuijianpicture;


    /**
     * Builds a fresh Gson per call; malformed input throws JsonSyntaxException, null or empty
     * input returns null, and null array elements become null entries.
     */
    public static List<TypeHeadModel> arrayTypeHeadModelFromData(String str) {

        // The anonymous TypeToken subclass keeps ArrayList<TypeHeadModel> past erasure, so
        // elements are built as TypeHeadModel objects rather than maps.
        Type listType = new TypeToken<ArrayList<TypeHeadModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }
    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    /**
     * The accessors follow a different order from the fields, which does no harm, because Gson
     * matches by name and not by position.
     */
    public String get是否收费() {
        return 是否收费;
    }

    public void set是否收费(String 是否收费) {
        this.是否收费 = 是否收费;
    }

    public String getRed_stats() {
        return Red_stats;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the field would stay
     * unchanged.
     */
    public void setRed_stats(String Red_stats) {
        this.Red_stats = Red_stats;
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

    public String getLx_content() {
        return lx_content;
    }

    public void setLx_content(String lx_content) {
        this.lx_content = lx_content;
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

    public String getGuanggao_type1() {
        return guanggao_type1;
    }

    public void setGuanggao_type1(String guanggao_type1) {
        this.guanggao_type1 = guanggao_type1;
    }

    public String getGuanggao_type2() {
        return guanggao_type2;
    }

    public void setGuanggao_type2(String guanggao_type2) {
        this.guanggao_type2 = guanggao_type2;
    }

    public String getFrontpagepicture() {
        return frontpagepicture;
    }

    public void setFrontpagepicture(String frontpagepicture) {
        this.frontpagepicture = frontpagepicture;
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

    public void setSubtitle(String Subtitle) {
        this.Subtitle = Subtitle;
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

    public String get评论数量() {
        return 评论数量;
    }

    public void set评论数量(String 评论数量) {
        this.评论数量 = 评论数量;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Like the other setters, changing this one has no effect on parsing, because Gson sets url
     * directly from the url key.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
