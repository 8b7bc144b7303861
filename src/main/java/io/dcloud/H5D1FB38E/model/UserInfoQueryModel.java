/*
 * Holds a user record parsed by Gson that carries every field of UserInfoModel plus extras such as
 * Advertising_id, latitude, longitude and reward. objectFromData parses one JSON object and
 * arrayUserInfoQueryModelFromData parses a JSON array. Both fill the private fields by reflection,
 * matching keys to field names exactly, so the accessors serve only callers. Field declarations
 * are mixed in among the accessors, which has no effect on parsing or access. Missing keys leave
 * fields null, and unknown keys are ignored.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserInfoQueryModel {

    /**
     * Same naming rule as elsewhere: each field name, capitals included, must equal the JSON key
     * it is filled from.
     */
    private String user_id;
    private String user_full_name;
    private String user_password;
    private String user_stats;
    private String user_Age;
    private String user_sex;
    private String user_Income_range;
    private String education;
    private String Advertising_interest;
    private String phone;
    private String first_Invitation_code;
    private String money;
    private String jifen;
    private String user_Invitation_code;
    private String user_address;
    private String Second_Invitation_code;
    private String lx_city;
    private String lx_region;
    private String types;
    private String lx_picture;
    /**
     * Capitalized to match its key; for that reason its setter assigns without this, because the
     * parameter name starts in lower case.
     */
    private String Withdrawals_password;
    private String often_region;
    private String Work_address;
    private String Occupation_Range;
    private String Advertising_id;
    private String emergency_contact;

    public String getWork_address() {
        return Work_address;
    }

    /**
     * The bare Work_address is the field, since the parameter begins in lower case; naming the
     * parameter identically to the field would make this a self-assignment that changes nothing.
     */
    public void setWork_address(String work_address) {
        Work_address = work_address;
    }

    /**
     * These accessors come before the Home_address field is declared; Java resolves field names
     * from anywhere in the class body, so moving the declaration changes nothing.
     */
    public String getHome_address() {
        return Home_address;
    }

    public void setHome_address(String home_address) {
        Home_address = home_address;
    }

    private String Home_address;
    private String mail;
    private String identity_zhen;
    private String xiaoshouname;
    private String shifoshangjiastats;
    private String sh_stats;
    private String salt;
    private String dlr_id;
    private String zc_time;

    /**
     * latitude and longitude are Strings, so coordinates arrive as text and must be parsed before
     * any numeric use.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    private String latitude;
    private String longitude;

    /**
     * reward is stored as text like the rest, so callers convert it before doing arithmetic.
     */
    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    private String reward;

    /**
     * Parses a single JSON object. A top-level array makes Gson throw JsonSyntaxException, and a
     * null or empty input returns null rather than an empty model.
     */
    public static UserInfoQueryModel objectFromData(String str) {

        return new Gson().fromJson(str, UserInfoQueryModel.class);
    }

    /**
     * Parses a top-level JSON array into a list; a null or empty input gives null, not an empty
     * list.
     */
    public static List<UserInfoQueryModel> arrayUserInfoQueryModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type past erasure, so each entry
        // becomes a UserInfoQueryModel rather than a generic map.
        Type listType = new TypeToken<ArrayList<UserInfoQueryModel>>() {
        }.getType();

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

    public String getWithdrawals_password() {
        return Withdrawals_password;
    }

    /**
     * Same case rule: Withdrawals_password is the field and withdrawals_password is the argument.
     */
    public void setWithdrawals_password(String withdrawals_password) {
        Withdrawals_password = withdrawals_password;
    }

    public String getOften_region() {
        return often_region;
    }

    public void setOften_region(String often_region) {
        this.often_region = often_region;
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

    public String getXiaoshouname() {
        return xiaoshouname;
    }

    public void setXiaoshouname(String xiaoshouname) {
        this.xiaoshouname = xiaoshouname;
    }

    public String getAdvertising_id() {
        return Advertising_id;
    }

    public void setAdvertising_id(String advertising_id) {
        Advertising_id = advertising_id;
    }

    public String getShifoshangjiastats() {
        return shifoshangjiastats;
    }

    public void setShifoshangjiastats(String shifoshangjiastats) {
        this.shifoshangjiastats = shifoshangjiastats;
    }

    public String getSh_stats() {
        return sh_stats;
    }

    public void setSh_stats(String sh_stats) {
        this.sh_stats = sh_stats;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getDlr_id() {
        return dlr_id;
    }

    public void setDlr_id(String dlr_id) {
        this.dlr_id = dlr_id;
    }

    public String getZc_time() {
        return zc_time;
    }

    public void setZc_time(String zc_time) {
        this.zc_time = zc_time;
    }
}
