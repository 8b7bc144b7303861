/*
 * Holds one record of a JSON payload whose keys match these field names exactly, all read as
 * strings, and builds it through Gson. objectFromData parses a single JSON object and
 * arrayIndexTabTypeModelFromData parses a JSON array into a list, while the getters and setters
 * only read and write the fields. Each parse builds its own Gson instance, so no state is shared
 * between calls, and the class is Serializable so parsed instances can be written with Java
 * serialization.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes bytes written under the previous shape fail to read back.
 */
public class IndexTabTypeModel implements Serializable{

    /**
     * Gson matches JSON keys to field names exactly and case-sensitively, since no naming policy
     * or SerializedName is used: the key must be "RowNum", not "rowNum", and the Chinese-named
     * fields need keys spelled with the same characters. Renaming a field leaves it null after
     * parsing, with no error.
     */
    private String RowNum;
    private String 是否收费;
    private String Red_stats;
    private String lx_id;
    private String lx_name;
    private String lx_picture;
    private String guanggao_type;
    private String guanggao_type1;
    private String guanggao_type2;
    private String guanggao_type3;
    private String guanggao_type4;
    private String Subtitle;
    private String brief_introduction;
    private String tel;
    private String phone;
    private String address;
    /**
     * Every field is a String, so Gson's string adapter also takes JSON numbers and booleans as
     * text: a value 12 is stored as "12" and true as "true", and callers must parse counts
     * themselves.
     */
    private String num;
    private String lx_tuijianpicture;
    private String 点赞数量;
    private String 转发数量;
    private String 评论数量;

    /**
     * A key absent from the JSON leaves this field null like any other, so readers of getUrl must
     * allow for null.
     */
    private String url;

    /**
     * Returns null when str is null or empty, throws JsonSyntaxException on malformed JSON, and
     * skips JSON keys that match no field.
     */
    public static IndexTabTypeModel objectFromData(String str) {

        return new Gson().fromJson(str, IndexTabTypeModel.class);
    }

    /**
     * The anonymous TypeToken subclass keeps ArrayList<IndexTabTypeModel> at runtime; without it
     * erasure would leave Gson building maps instead of model objects. The input must be a JSON
     * array: "[{...},{...}]" yields a two-element list, while a lone object throws.
     */
    public static List<IndexTabTypeModel> arrayIndexTabTypeModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<IndexTabTypeModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String get是否收费() {
        return 是否收费;
    }

    public void set是否收费(String 是否收费) {
        this.是否收费 = 是否收费;
    }

    public String getRed_stats() {
        return Red_stats;
    }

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

    public String getGuanggao_type3() {
        return guanggao_type3;
    }

    public void setGuanggao_type3(String guanggao_type3) {
        this.guanggao_type3 = guanggao_type3;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
