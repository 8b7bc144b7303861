/*
 * Maps each element of a JSON array onto one object whose string fields are named after the
 * payload's keys, through Gson. arrayIndexTiyanguanModelFromData is the only entry point and there
 * is no single-object parser, so a lone JSON object has to be wrapped in an array or parsed with
 * Gson directly. The accessors only copy values in and out, and parsing keeps no state between
 * calls.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IndexTiyanguanModel {

    /**
     * Field names are the JSON keys verbatim, case and Chinese characters included, because Gson's
     * default naming policy is in effect; a key spelled differently is skipped and its field stays
     * null.
     */
    private String RowNum;
    private String SPID;
    private String 商品名称;
    private String 分类;
    /**
     * 商户结算价 and 现价 are held as strings exactly as sent: a JSON number 19.90 is read as the text
     * "19.90", keeping its digits, so any arithmetic needs an explicit parse by the caller.
     */
    private String 商户结算价;
    private String 现价;
    /**
     * The status strings are stored raw and nothing here checks or converts them, so a JSON
     * boolean true arrives as "true" and a number 1 as "1"; callers comparing them must match that
     * exact text.
     */
    private String 折扣状态;
    private String 赠券状态;
    private String 返利状态;
    private String 团购状态;
    private String 已购人数;
    private String 分类图片;
    private String 头版图片;
    private String 上架状态;
    private String 上架时间;
    private String 商品类型;
    private String 促销类型;
    private String 赠券;
    private String 返利;
    private String 团购;
    private String 折扣;
    private String lx_content;
    private String lx_ggz_id;
    private String guanggao_type;
    private String Province;
    private String lx_city;
    private String lx_region;
    private String 满立减;
    private String 满立减状态;
    private String Numbers;
    private String 乐惠状态;

    private String 简介;
    private String 副标题;
    private String address;
    /**
     * totalCount is read per element like every other field, so each list entry carries its own
     * copy from its own JSON object, and an element lacking the key has null here.
     */
    private String totalCount;

    /**
     * Builds a fresh Gson and a TypeToken for ArrayList<IndexTiyanguanModel> on each call; the
     * anonymous subclass keeps the element type past erasure so each element becomes a model
     * object rather than a map. Null or empty input returns null rather than an empty list,
     * malformed JSON throws JsonSyntaxException, and a top-level object instead of an array throws
     * as well.
     */
    public static List<IndexTiyanguanModel> arrayIndexTiyanguanModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<IndexTiyanguanModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getSPID() {
        return SPID;
    }

    public void setSPID(String SPID) {
        this.SPID = SPID;
    }

    public String get商品名称() {
        return 商品名称;
    }

    public void set商品名称(String 商品名称) {
        this.商品名称 = 商品名称;
    }

    public String get分类() {
        return 分类;
    }

    public void set分类(String 分类) {
        this.分类 = 分类;
    }

    public String get商户结算价() {
        return 商户结算价;
    }

    public void set商户结算价(String 商户结算价) {
        this.商户结算价 = 商户结算价;
    }

    public String get现价() {
        return 现价;
    }

    public void set现价(String 现价) {
        this.现价 = 现价;
    }

    public String get折扣状态() {
        return 折扣状态;
    }

    public void set折扣状态(String 折扣状态) {
        this.折扣状态 = 折扣状态;
    }

    public String get赠券状态() {
        return 赠券状态;
    }

    public void set赠券状态(String 赠券状态) {
        this.赠券状态 = 赠券状态;
    }

    public String get返利状态() {
        return 返利状态;
    }

    public void set返利状态(String 返利状态) {
        this.返利状态 = 返利状态;
    }

    public String get团购状态() {
        return 团购状态;
    }

    public void set团购状态(String 团购状态) {
        this.团购状态 = 团购状态;
    }

    public String get已购人数() {
        return 已购人数;
    }

    public void set已购人数(String 已购人数) {
        this.已购人数 = 已购人数;
    }

    public String get分类图片() {
        return 分类图片;
    }

    public void set分类图片(String 分类图片) {
        this.分类图片 = 分类图片;
    }

    public String get头版图片() {
        return 头版图片;
    }

    public void set头版图片(String 头版图片) {
        this.头版图片 = 头版图片;
    }

    public String get上架状态() {
        return 上架状态;
    }

    public void set上架状态(String 上架状态) {
        this.上架状态 = 上架状态;
    }

    public String get上架时间() {
        return 上架时间;
    }

    public void set上架时间(String 上架时间) {
        this.上架时间 = 上架时间;
    }

    public String get商品类型() {
        return 商品类型;
    }

    public void set商品类型(String 商品类型) {
        this.商品类型 = 商品类型;
    }

    public String get促销类型() {
        return 促销类型;
    }

    public void set促销类型(String 促销类型) {
        this.促销类型 = 促销类型;
    }

    public String get赠券() {
        return 赠券;
    }

    public void set赠券(String 赠券) {
        this.赠券 = 赠券;
    }

    public String get返利() {
        return 返利;
    }

    public void set返利(String 返利) {
        this.返利 = 返利;
    }

    public String get团购() {
        return 团购;
    }

    public void set团购(String 团购) {
        this.团购 = 团购;
    }

    public String get折扣() {
        return 折扣;
    }

    public void set折扣(String 折扣) {
        this.折扣 = 折扣;
    }

    public String getLx_content() {
        return lx_content;
    }

    public void setLx_content(String lx_content) {
        this.lx_content = lx_content;
    }

    public String getLx_ggz_id() {
        return lx_ggz_id;
    }

    public void setLx_ggz_id(String lx_ggz_id) {
        this.lx_ggz_id = lx_ggz_id;
    }

    public String getGuanggao_type() {
        return guanggao_type;
    }

    public void setGuanggao_type(String guanggao_type) {
        this.guanggao_type = guanggao_type;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getLx_city() {
        return lx_city;
    }

    public void setLx_city(String lx_city) {
        this.lx_city = lx_city;
    }

    public String getLx_region() {
        return lx_region;
    }

    public void setLx_region(String lx_region) {
        this.lx_region = lx_region;
    }

    public String get满立减() {
        return 满立减;
    }

    public void set满立减(String 满立减) {
        this.满立减 = 满立减;
    }

    public String get满立减状态() {
        return 满立减状态;
    }

    public void set满立减状态(String 满立减状态) {
        this.满立减状态 = 满立减状态;
    }

    public String getNumbers() {
        return Numbers;
    }

    public void setNumbers(String Numbers) {
        this.Numbers = Numbers;
    }

    public String get乐惠状态() {
        return 乐惠状态;
    }

    public void set乐惠状态(String 乐惠状态) {
        this.乐惠状态 = 乐惠状态;
    }

    public String get简介() {
        return 简介;
    }

    public void set简介(String 简介) {
        this.简介 = 简介;
    }

    public String get副标题() {
        return 副标题;
    }

    public void set副标题(String 副标题) {
        this.副标题 = 副标题;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Declared after the accessors, but Gson reads fields by name, not position, so spfl is filled
     * from the key "spfl" like the fields above.
     */
    private String spfl;

    public String getSpfl() {
        return spfl;
    }

    public void setSpfl(String spfl) {
        this.spfl = spfl;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
