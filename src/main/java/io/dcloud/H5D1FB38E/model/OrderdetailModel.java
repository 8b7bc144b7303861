/*
 * Holds the same 34 String keys as OrderModel's records, one instance per JSON object. It offers
 * both a single-object parser and an array parser, each building its own Gson that matches keys to
 * fields by exact, case-sensitive name. Keys the JSON lacks leave fields null, and keys with no
 * matching field are ignored, so extra values in the JSON cause no error.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The field set equals OrderModel's, but the two classes share no type. A key added or renamed in
 * one must be repeated in the other for both to read it, and the same JSON can be parsed into
 * either.
 */
public class OrderdetailModel {

    private String RowNum;
    /**
     * Declared near the top here and lower in OrderModel; the position has no effect because Gson
     * matches by name alone.
     */
    private String user_full_name;
    private String phone;
    private String tname;
    private String tupian;
    private String DID;
    private String TID;
    private String BMID;
    private String HYID;
    private String hyname;
    private String xtime;
    /**
     * Held as the literal JSON text, so a number sent as 8.0 reads back as "8.0", not "8".
     */
    private String zfmoney;
    private String zfstats;
    private String beizhu;
    private String baomintime;
    private String tktime;
    private String tkyuany;
    private String roderid;
    private String yfmoney;
    private String num;
    private String liushao;
    private String sname;
    private String lianxidianhua;
    private String shaddress;
    private String fktime;
    private String cjtime;
    private String fhstats;
    private String shstats;
    private String plstats;
    private String ddstats;
    private String details;
    private String tkstats;
    /**
     * Capitalised like its JSON key; lowering the first letter would make Gson leave it null.
     */
    private String Expressname;
    private String Expressorder;

    /**
     * Parses one JSON object. Given an array it throws JsonSyntaxException, and a null argument
     * returns null.
     */
    public static OrderdetailModel objectFromData(String str) {

        return new Gson().fromJson(str, OrderdetailModel.class);
    }

    /**
     * Parses a JSON array into an ArrayList of these objects, and an empty array gives an empty
     * list. The anonymous TypeToken on the next line keeps the element type after erasure, so
     * elements are not built as maps.
     */
    public static List<OrderdetailModel> arrayOrderdarailModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<OrderdetailModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getDID() {
        return DID;
    }

    public void setDID(String DID) {
        this.DID = DID;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getBMID() {
        return BMID;
    }

    public void setBMID(String BMID) {
        this.BMID = BMID;
    }

    public String getHYID() {
        return HYID;
    }

    public void setHYID(String HYID) {
        this.HYID = HYID;
    }

    public String getHyname() {
        return hyname;
    }

    public void setHyname(String hyname) {
        this.hyname = hyname;
    }

    public String getXtime() {
        return xtime;
    }

    public void setXtime(String xtime) {
        this.xtime = xtime;
    }

    public String getZfmoney() {
        return zfmoney;
    }

    public void setZfmoney(String zfmoney) {
        this.zfmoney = zfmoney;
    }

    public String getZfstats() {
        return zfstats;
    }

    public void setZfstats(String zfstats) {
        this.zfstats = zfstats;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getBaomintime() {
        return baomintime;
    }

    public void setBaomintime(String baomintime) {
        this.baomintime = baomintime;
    }

    public String getTktime() {
        return tktime;
    }

    public void setTktime(String tktime) {
        this.tktime = tktime;
    }

    public String getTkyuany() {
        return tkyuany;
    }

    public void setTkyuany(String tkyuany) {
        this.tkyuany = tkyuany;
    }

    public String getRoderid() {
        return roderid;
    }

    public void setRoderid(String roderid) {
        this.roderid = roderid;
    }

    public String getYfmoney() {
        return yfmoney;
    }

    public void setYfmoney(String yfmoney) {
        this.yfmoney = yfmoney;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLiushao() {
        return liushao;
    }

    public void setLiushao(String liushao) {
        this.liushao = liushao;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getLianxidianhua() {
        return lianxidianhua;
    }

    public void setLianxidianhua(String lianxidianhua) {
        this.lianxidianhua = lianxidianhua;
    }

    public String getShaddress() {
        return shaddress;
    }

    public void setShaddress(String shaddress) {
        this.shaddress = shaddress;
    }

    public String getFktime() {
        return fktime;
    }

    public void setFktime(String fktime) {
        this.fktime = fktime;
    }

    public String getCjtime() {
        return cjtime;
    }

    public void setCjtime(String cjtime) {
        this.cjtime = cjtime;
    }

    public String getFhstats() {
        return fhstats;
    }

    public void setFhstats(String fhstats) {
        this.fhstats = fhstats;
    }

    public String getShstats() {
        return shstats;
    }

    public void setShstats(String shstats) {
        this.shstats = shstats;
    }

    public String getPlstats() {
        return plstats;
    }

    public void setPlstats(String plstats) {
        this.plstats = plstats;
    }

    public String getDdstats() {
        return ddstats;
    }

    public void setDdstats(String ddstats) {
        this.ddstats = ddstats;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTkstats() {
        return tkstats;
    }

    public void setTkstats(String tkstats) {
        this.tkstats = tkstats;
    }

    public String getExpressname() {
        return Expressname;
    }

    public void setExpressname(String Expressname) {
        this.Expressname = Expressname;
    }

    public String getExpressorder() {
        return Expressorder;
    }

    public void setExpressorder(String Expressorder) {
        this.Expressorder = Expressorder;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Accepts null and any text, so nothing set here is checked against the form the JSON used.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }
}
