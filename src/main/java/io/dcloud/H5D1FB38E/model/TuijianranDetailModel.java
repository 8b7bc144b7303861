/*
 * Models a recommender string together with a nested list of detail entries. Gson parses the outer
 * object or array, and when it reaches the key Recommender_Detailed it builds each element as a
 * RecommenderDetailedBean from the field's declared generic type. The nested bean also has its own
 * parsers for detail JSON that stands alone.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TuijianranDetailModel {

    private String Recommender;
    /**
     * A missing or null Recommender_Detailed key leaves this list null, not empty, so callers must
     * check it before iterating.
     */
    private List<RecommenderDetailedBean> Recommender_Detailed;
    public static TuijianranDetailModel objectFromData(String str) {
        return new Gson().fromJson(str, TuijianranDetailModel.class);
    }
    public static List<TuijianranDetailModel> arrayTuijianranDetailModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<TuijianranDetailModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }
    public String getRecommender() {
        return Recommender;
    }

    public void setRecommender(String Recommender) {
        this.Recommender = Recommender;
    }

    public List<RecommenderDetailedBean> getRecommender_Detailed() {
        return Recommender_Detailed;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through the getter.
     */
    public void setRecommender_Detailed(List<RecommenderDetailedBean> Recommender_Detailed) {
        this.Recommender_Detailed = Recommender_Detailed;
    }

    /**
     * Static, so Gson can create beans without an enclosing TuijianranDetailModel instance.
     */
    public static class RecommenderDetailedBean {

        private String RowNum;
        private String user_full_name;
        private String zc_time;
        private String phone;
        /**
         * totalCount is read per element; nothing here relates it to how many elements the list
         * actually holds.
         */
        private String totalCount;
        public static RecommenderDetailedBean objectFromData(String str) {
            return new Gson().fromJson(str, RecommenderDetailedBean.class);
        }
        public static List<RecommenderDetailedBean> arrayRecommenderDetailedBeanFromData(String str) {

            // Uses a TypeToken the same way as the outer parser, so elements become beans rather
            // than maps.
            Type listType = new TypeToken<ArrayList<RecommenderDetailedBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }
        public String getRowNum() {
            return RowNum;
        }

        public void setRowNum(String RowNum) {
            this.RowNum = RowNum;
        }

        public String getUser_full_name() {
            return user_full_name;
        }

        public void setUser_full_name(String user_full_name) {
            this.user_full_name = user_full_name;
        }

        public String getZc_time() {
            return zc_time;
        }

        public void setZc_time(String zc_time) {
            this.zc_time = zc_time;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
