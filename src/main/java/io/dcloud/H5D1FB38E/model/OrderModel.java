/*
 * Describes one record of a JSON array of order rows, with every field a String named exactly as
 * its JSON key. Its only parse entry point expects that array, not a single object.
 * arrayOrderModelFromData builds a fresh Gson per call and returns one OrderModel per array
 * element. Each element is filled by reflection, and any key absent for that element leaves its
 * field null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderModel {

    /**
     * The uppercase fields RowNum, DID, TID, BMID, HYID, Expressname and Expressorder must keep
     * that exact case, because a rename such as rowNum would make Gson leave the value null
     * without any error. RowNum is text even when sent as a number, so ordering by it as a string
     * puts "12" before "9".
     */
    private String RowNum;
    private String tname;
    private String tupian;
    private String DID;
    private String TID;
    private String BMID;
    private String HYID;
    private String hyname;
    private String xtime;
    private String zfmoney;
    private String zfstats;
    private String beizhu;
    private String baomintime;
    private String tktime;
    private String tkyuany;
    /**
     * Values are kept as the exact JSON text with no parsing. A number sent as 10.50 stays
     * "10.50", trailing zero included, and turning it into a number is left to the caller.
     */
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
    /**
     * Field declaration order has no effect on parsing; Gson matches only by name.
     */
    private String phone;
    private String plstats;
    private String user_full_name;
    private String ddstats;
    private String details;
    private String tkstats;
    private String Expressname;
    private String Expressorder;

    /**
     * Accepts only a JSON array. A single object throws JsonSyntaxException, a null argument
     * returns null, and keys in an element that match no field are skipped.
     */
    public static List<OrderModel> arrayOrderModelFromData(String str) {

        // The anonymous subclass keeps ArrayList<OrderModel> after erasure, so each element is
        // built as an OrderModel and not as a map.
        Type listType = new TypeToken<ArrayList<OrderModel>>() {
        }.getType();

        // An empty JSON array gives an empty list. The result is an ArrayList the caller can
        // change.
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
     * Setters only change this object in memory and accept null or any text without a check.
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
