/*
 * Holds one user record parsed by Gson from JSON text, with every value kept as a String. Gson
 * fills the private fields directly by reflection, matching each JSON key to a field name exactly,
 * so the getters and setters serve only the rest of the app and take no part in parsing. The
 * static arrayUserInfoModelFromData is the entry point: it turns a JSON array into a list of these
 * objects, which callers then read through the getters. JSON keys with no matching field are
 * skipped, and fields with no matching key stay null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserInfoModel {
    /**
     * No name mapping is declared, so each field name must stay spelled and cased exactly like its
     * JSON key; renaming user_id to userId would leave it null after parsing.
     */
    private String user_id;

    private String user_full_name;

    private String user_password;

    private String user_stats;

    private String user_Age;

    private String user_sex;

    private String user_Income_range;

    private String education;

    /**
     * The leading capital is part of the key match, so a lower-case advertising_interest key in
     * the JSON would not fill this field.
     */
    private String Advertising_interest;

    private String phone;

    private String first_Invitation_code;

    /**
     * Kept as text like the other fields: a JSON number here is stored in its string form, so the
     * caller must parse it before any sum or comparison.
     */
    private String money;

    private String jifen;

    private String user_Invitation_code;

    private String user_address;

    private String Home_address;

    private String Second_Invitation_code;

    private String lx_city;

    private String lx_region;

    private String types;

    private String lx_picture;
    private String often_region;
    private String Work_address;
    private String Occupation_Range;
    private String emergency_contact;
    private String mail;
    private String identity_zhen;
    private String sh_stats;
    private String xiaoshouname;

    /**
     * Expects the whole input to be a JSON array of user objects, and a single object at the top
     * level makes Gson throw JsonSyntaxException rather than return a one-element list. A null or
     * empty input yields null, not an empty list, so callers must check before iterating.
     */
    public static List<UserInfoModel> arrayUserInfoModelFromData(String str) {

        // The anonymous subclass keeps the element type ArrayList<UserInfoModel> at run time;
        // passing ArrayList.class alone would lose it to erasure, and Gson would fill the list
        // with generic maps instead of UserInfoModel objects.
        Type listType = new TypeToken<ArrayList<UserInfoModel>>() {
        }.getType();

        // Gson creates each element through the implicit no-argument constructor and then sets the
        // fields directly, so the setters run no logic during parsing.
        return new Gson().fromJson(str, listType);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_stats() {
        return user_stats;
    }

    public void setUser_stats(String user_stats) {
        this.user_stats = user_stats;
    }

    public String getUser_Age() {
        return user_Age;
    }

    public void setUser_Age(String user_Age) {
        this.user_Age = user_Age;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_Income_range() {
        return user_Income_range;
    }

    public void setUser_Income_range(String user_Income_range) {
        this.user_Income_range = user_Income_range;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAdvertising_interest() {
        return Advertising_interest;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * here is the field; giving the parameter the field's exact name would turn this into a
     * self-assignment that leaves the field unchanged.
     */
    public void setAdvertising_interest(String advertising_interest) {
        Advertising_interest = advertising_interest;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirst_Invitation_code() {
        return first_Invitation_code;
    }

    public void setFirst_Invitation_code(String first_Invitation_code) {
        this.first_Invitation_code = first_Invitation_code;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getUser_Invitation_code() {
        return user_Invitation_code;
    }

    public void setUser_Invitation_code(String user_Invitation_code) {
        this.user_Invitation_code = user_Invitation_code;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getHome_address() {
        return Home_address;
    }

    /**
     * Same case rule as setAdvertising_interest: Home_address is the field and home_address is the
     * argument.
     */
    public void setHome_address(String home_address) {
        Home_address = home_address;
    }

    public String getSecond_Invitation_code() {
        return Second_Invitation_code;
    }

    public void setSecond_Invitation_code(String second_Invitation_code) {
        Second_Invitation_code = second_Invitation_code;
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

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getLx_picture() {
        return lx_picture;
    }

    public void setLx_picture(String lx_picture) {
        this.lx_picture = lx_picture;
    }

    public String getOften_region() {
        return often_region;
    }

    public void setOften_region(String often_region) {
        this.often_region = often_region;
    }

    public String getWork_address() {
        return Work_address;
    }

    public void setWork_address(String work_address) {
        Work_address = work_address;
    }

    public String getOccupation_Range() {
        return Occupation_Range;
    }

    public void setOccupation_Range(String occupation_Range) {
        Occupation_Range = occupation_Range;
    }

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public void setEmergency_contact(String emergency_contact) {
        this.emergency_contact = emergency_contact;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getIdentity_zhen() {
        return identity_zhen;
    }

    public void setIdentity_zhen(String identity_zhen) {
        this.identity_zhen = identity_zhen;
    }

    public String getSh_stats() {
        return sh_stats;
    }

    public void setSh_stats(String sh_stats) {
        this.sh_stats = sh_stats;
    }

    public String getXiaoshouname() {
        return xiaoshouname;
    }

    public void setXiaoshouname(String xiaoshouname) {
        this.xiaoshouname = xiaoshouname;
    }
}
