/*
 * Parses a reply pairing the summary text Automobile with a list of six-field detail rows, using
 * Gson for the whole object, for a top-level array of such objects, or for a row on its own. The
 * row type is the nested AutomobileDetailedBean, not the package's top-level class of the same
 * name, so the two are not interchangeable even though their keys match.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CheXianDetailModel {

    private String Automobile;
    /**
     * Inside this class the simple name resolves to the nested class below, which shadows the
     * same-named top-level type in the package; Gson reads that element type from the field's
     * generic signature.
     */
    private List<AutomobileDetailedBean> Automobile_Detailed;

    public static CheXianDetailModel objectFromData(String str) {

        return new Gson().fromJson(str, CheXianDetailModel.class);
    }

    public static List<CheXianDetailModel> arrayCheXianDetailModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<CheXianDetailModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getAutomobile() {
        return Automobile;
    }

    public void setAutomobile(String Automobile) {
        this.Automobile = Automobile;
    }

    public List<AutomobileDetailedBean> getAutomobile_Detailed() {
        return Automobile_Detailed;
    }

    public void setAutomobile_Detailed(List<AutomobileDetailedBean> Automobile_Detailed) {
        this.Automobile_Detailed = Automobile_Detailed;
    }

    /**
     * Static nested type, so Gson constructs it through its implicit no-argument constructor with
     * no outer instance.
     */
    public static class AutomobileDetailedBean {

        private String RowNum;
        /**
         * A JSON number such as 100 arrives as the text "100" because the field is a String.
         */
        private String p_money;
        private String p_time;
        private String user_id;
        private String bh_source_stats;
        private String totalCount;

        public static AutomobileDetailedBean objectFromData(String str) {

            return new Gson().fromJson(str, AutomobileDetailedBean.class);
        }

        /**
         * Parses a bare array of rows without the Automobile wrapper.
         */
        public static List<AutomobileDetailedBean> arrayAutomobileDetailedBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<AutomobileDetailedBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getRowNum() {
            return RowNum;
        }

        public void setRowNum(String RowNum) {
            this.RowNum = RowNum;
        }

        public String getP_money() {
            return p_money;
        }

        public void setP_money(String p_money) {
            this.p_money = p_money;
        }

        public String getP_time() {
            return p_time;
        }

        public void setP_time(String p_time) {
            this.p_time = p_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getBh_source_stats() {
            return bh_source_stats;
        }

        public void setBh_source_stats(String bh_source_stats) {
            this.bh_source_stats = bh_source_stats;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
