/*
 * Carries one entry of a list that arrayTiYanGuanModelFromData parses from a JSON array. Every
 * field is a String that Gson writes directly by reflection, so the setters play no part in
 * parsing and only matter to code that edits entries afterwards. Missing keys leave fields null,
 * and keys with no matching field are ignored.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TiYanGuanModel {

    /**
     * Gson binds each field to the JSON key with the same spelling and case, so RowNum needs the
     * key RowNum, not rowNum; renaming a field silently stops it being filled.
     */
    private String RowNum;
    private String TID;
    /**
     * Java permits these Chinese identifiers, and Gson expects JSON keys written in the same
     * characters; the source must be compiled with an encoding that keeps them intact for the
     * match to hold.
     */
    private String 标题;
    private String 副标题;
    private String 发布人;
    private String FBID;
    /**
     * A JSON number that reaches a String field is kept as its literal text, e.g. 12.50 stays
     * "12.50", so any arithmetic needs an explicit parse by the caller.
     */
    private String 预约价;
    private String 团购上限人数;
    private String 商家建议预约价;
    private String 内容;
    private String 团购时间;
    private String 报名截止时间;
    private String 上架状态;
    private String 团购分类图;
    private String 团购头版图;
    private String 备注;
    private String 浏览次数;
    private String 主推开始时间;
    private String 主推结束时间;
    private String 分类;
    private String 区域;
    private String 城市;
    private String Province;
    private String address;
    private String 商户结算价;
    private String 报名人数;
    /**
     * Parses a JSON array into a list with a fresh Gson; malformed input throws
     * JsonSyntaxException, null or empty input returns null, and a null array element becomes a
     * null list entry.
     */
    public static List<TiYanGuanModel> arrayTiYanGuanModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type past erasure, so each element is
        // built as a TiYanGuanModel rather than a map.
        Type listType = new TypeToken<ArrayList<TiYanGuanModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }
    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String get标题() {
        return 标题;
    }

    public void set标题(String 标题) {
        this.标题 = 标题;
    }

    public String get副标题() {
        return 副标题;
    }

    public void set副标题(String 副标题) {
        this.副标题 = 副标题;
    }

    public String get发布人() {
        return 发布人;
    }

    public void set发布人(String 发布人) {
        this.发布人 = 发布人;
    }

    public String getFBID() {
        return FBID;
    }

    public void setFBID(String FBID) {
        this.FBID = FBID;
    }

    public String get预约价() {
        return 预约价;
    }

    public void set预约价(String 预约价) {
        this.预约价 = 预约价;
    }

    public String get团购上限人数() {
        return 团购上限人数;
    }

    public void set团购上限人数(String 团购上限人数) {
        this.团购上限人数 = 团购上限人数;
    }

    public String get商家建议预约价() {
        return 商家建议预约价;
    }

    public void set商家建议预约价(String 商家建议预约价) {
        this.商家建议预约价 = 商家建议预约价;
    }

    public String get内容() {
        return 内容;
    }

    public void set内容(String 内容) {
        this.内容 = 内容;
    }

    public String get团购时间() {
        return 团购时间;
    }

    public void set团购时间(String 团购时间) {
        this.团购时间 = 团购时间;
    }

    public String get报名截止时间() {
        return 报名截止时间;
    }

    public void set报名截止时间(String 报名截止时间) {
        this.报名截止时间 = 报名截止时间;
    }

    public String get上架状态() {
        return 上架状态;
    }

    public void set上架状态(String 上架状态) {
        this.上架状态 = 上架状态;
    }

    public String get团购分类图() {
        return 团购分类图;
    }

    public void set团购分类图(String 团购分类图) {
        this.团购分类图 = 团购分类图;
    }

    public String get团购头版图() {
        return 团购头版图;
    }

    public void set团购头版图(String 团购头版图) {
        this.团购头版图 = 团购头版图;
    }

    public String get备注() {
        return 备注;
    }

    public void set备注(String 备注) {
        this.备注 = 备注;
    }

    public String get浏览次数() {
        return 浏览次数;
    }

    public void set浏览次数(String 浏览次数) {
        this.浏览次数 = 浏览次数;
    }

    public String get主推开始时间() {
        return 主推开始时间;
    }

    public void set主推开始时间(String 主推开始时间) {
        this.主推开始时间 = 主推开始时间;
    }

    public String get主推结束时间() {
        return 主推结束时间;
    }

    public void set主推结束时间(String 主推结束时间) {
        this.主推结束时间 = 主推结束时间;
    }

    public String get分类() {
        return 分类;
    }

    public void set分类(String 分类) {
        this.分类 = 分类;
    }

    public String get区域() {
        return 区域;
    }

    public void set区域(String 区域) {
        this.区域 = 区域;
    }

    public String get城市() {
        return 城市;
    }

    public void set城市(String 城市) {
        this.城市 = 城市;
    }

    public String getProvince() {
        return Province;
    }

    /**
     * The parameter shares the field name, so this. is required; without it the value would be
     * assigned back to the parameter.
     */
    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String get商户结算价() {
        return 商户结算价;
    }

    public void set商户结算价(String 商户结算价) {
        this.商户结算价 = 商户结算价;
    }

    public String get报名人数() {
        return 报名人数;
    }

    public void set报名人数(String 报名人数) {
        this.报名人数 = 报名人数;
    }
}
