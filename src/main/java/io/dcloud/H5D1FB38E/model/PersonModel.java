/*
 * Gson-mapped data holder for one JSON object that carries four text fields and four arrays, each
 * array decoded into its own nested bean type. Data flows one way: a JSON string goes into a
 * static objectFromData or array...FromData factory, Gson creates the objects reflectively and
 * assigns private fields whose names equal the JSON keys, and callers then read them through the
 * getters. Every factory builds a fresh Gson instance, so calls share no state and need no
 * particular order. The setters only overwrite fields and run no checks.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson matches JSON keys to field names exactly as written, including case, so Personal and
 * Personal_information must keep their capital P. Renaming any field, even to a tidier style,
 * makes Gson leave it null without any error, because by default an unmatched JSON key is skipped
 * rather than reported.
 */
public class PersonModel {

    /**
     * Text fields that sit beside the lists. Any of them stays null when its key is missing from
     * the JSON. A JSON number or boolean under one of these keys is still stored, in its text
     * form, because Gson's String adapter accepts those tokens. A nested object or array under
     * such a key makes parsing throw.
     */
    private String Personal_information;
    private String balance;
    private String identity;
    private String order;
    /**
     * Each list's element type comes from the field's declared generic signature, so Gson builds
     * PersonalBean, MybalanceBean and so on for every array entry. An absent key leaves the list
     * null rather than empty. An array holding an empty object, such as [{}], yields one bean
     * whose fields are all null.
     */
    private List<PersonalBean> Personal;
    private List<MybalanceBean> mybalance;
    private List<MyidentityBean> myidentity;
    private List<OrdertotalBean> ordertotal;

    /**
     * Parses one JSON object. Null or empty input returns null instead of throwing, and malformed
     * JSON raises JsonSyntaxException. A top-level array passed here also throws, because Gson
     * expects an object for this class.
     */
    public static PersonModel objectFromData(String str) {

        return new Gson().fromJson(str, PersonModel.class);
    }

    /**
     * Parses a top-level JSON array into a list of models. For input such as [{},{}], the result
     * holds two models with every field null. The list is an ArrayList because that is the type
     * named in the token.
     */
    public static List<PersonModel> arrayPersonModelFromData(String str) {

        // The anonymous subclass keeps ArrayList<PersonModel> available at runtime. A plain Class
        // would lose the element type, and Gson would then fill the list with generic maps instead
        // of PersonModel objects.
        Type listType = new TypeToken<ArrayList<PersonModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getPersonal_information() {
        return Personal_information;
    }

    public void setPersonal_information(String Personal_information) {
        this.Personal_information = Personal_information;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this model's contents. Check for null first whenever the Personal key may be absent.
     */
    public List<PersonalBean> getPersonal() {
        return Personal;
    }

    public void setPersonal(List<PersonalBean> Personal) {
        this.Personal = Personal;
    }

    public List<MybalanceBean> getMybalance() {
        return mybalance;
    }

    public void setMybalance(List<MybalanceBean> mybalance) {
        this.mybalance = mybalance;
    }

    public List<MyidentityBean> getMyidentity() {
        return myidentity;
    }

    public void setMyidentity(List<MyidentityBean> myidentity) {
        this.myidentity = myidentity;
    }

    public List<OrdertotalBean> getOrdertotal() {
        return ordertotal;
    }

    public void setOrdertotal(List<OrdertotalBean> ordertotal) {
        this.ordertotal = ordertotal;
    }

    /**
     * One entry of the Personal array. It can also be parsed on its own through its own factories,
     * which follow the same rules as the outer ones: fields are mapped by exact key, missing keys
     * stay null and extra keys are ignored.
     */
    public static class PersonalBean {

        /**
         * Every field of this bean is a String, so any value used as a number must be parsed by
         * the reader. A null or non-numeric string then makes Integer.parseInt or
         * Double.parseDouble throw NumberFormatException.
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
        /**
         * Kept as text exactly as received, so a quoted value such as "12.50" reaches the caller
         * unchanged, trailing zero included. No rounding or conversion happens in this class.
         */
        private String money;
        private String jifen;
        private String user_Invitation_code;
        private String user_address;
        private String Second_Invitation_code;
        private String lx_city;
        private String lx_region;
        private String types;
        private String lx_picture;
        private String Withdrawals_password;
        private String often_region;
        private String Work_address;
        private String Home_address;
        private String Occupation_Range;
        private String emergency_contact;
        private String mail;
        private String identity_zhen;
        private String xiaoshouname;
        private String Advertising_id;
        private String shifoshangjiastats;
        private String sh_stats;
        private String salt;
        private String dlr_id;
        private String zc_time;
        /**
         * Coordinates are text as well. A caller that needs numbers must parse both, and handle
         * null when either key is absent.
         */
        private String latitude;
        private String longitude;
        private String reward;
        private String scantype;

        /**
         * Applies the same parsing rules as PersonModel.objectFromData to a lone entry, when one
         * element of the Personal array is held as its own JSON string.
         */
        public static PersonalBean objectFromData(String str) {

            return new Gson().fromJson(str, PersonalBean.class);
        }

        /**
         * Expects a JSON array whose elements are Personal-shaped objects. Null or empty input
         * returns null, not an empty list.
         */
        public static List<PersonalBean> arrayPersonalBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<PersonalBean>>() {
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

        public void setAdvertising_interest(String Advertising_interest) {
            this.Advertising_interest = Advertising_interest;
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

        public void setSecond_Invitation_code(String Second_Invitation_code) {
            this.Second_Invitation_code = Second_Invitation_code;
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

        public void setWithdrawals_password(String Withdrawals_password) {
            this.Withdrawals_password = Withdrawals_password;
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

        public void setWork_address(String Work_address) {
            this.Work_address = Work_address;
        }

        public String getHome_address() {
            return Home_address;
        }

        public void setHome_address(String Home_address) {
            this.Home_address = Home_address;
        }

        public String getOccupation_Range() {
            return Occupation_Range;
        }

        public void setOccupation_Range(String Occupation_Range) {
            this.Occupation_Range = Occupation_Range;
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

        public void setAdvertising_id(String Advertising_id) {
            this.Advertising_id = Advertising_id;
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

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getScantype() {
            return scantype;
        }

        public void setScantype(String scantype) {
            this.scantype = scantype;
        }
    }

    /**
     * Single-field bean for entries of the mybalance array. jieg is the only key Gson fills here,
     * so every other key in such an entry is dropped.
     */
    public static class MybalanceBean {

        private String jieg;

        public static MybalanceBean objectFromData(String str) {

            return new Gson().fromJson(str, MybalanceBean.class);
        }

        public static List<MybalanceBean> arrayMybalanceBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<MybalanceBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getJieg() {
            return jieg;
        }

        public void setJieg(String jieg) {
            this.jieg = jieg;
        }
    }

    /**
     * Entry of the myidentity array holding a level_id and level pair, both kept as text.
     */
    public static class MyidentityBean {

        private String level_id;
        private String level;

        public static MyidentityBean objectFromData(String str) {

            return new Gson().fromJson(str, MyidentityBean.class);
        }

        public static List<MyidentityBean> arrayMyidentityBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<MyidentityBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }

    /**
     * Entry of the ordertotal array. count is a String, so a JSON number such as 3 is stored as
     * "3" and must be parsed before any arithmetic.
     */
    public static class OrdertotalBean {

        private String count;

        public static OrdertotalBean objectFromData(String str) {

            return new Gson().fromJson(str, OrdertotalBean.class);
        }

        public static List<OrdertotalBean> arrayOrdertotalBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<OrdertotalBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
