/*
 * Holds a JSON reply made of an integer Code, a Msg string and a Data list of rows, where each row
 * has Row, id and Comp. Gson writes the private fields directly by reflection and matches JSON
 * keys to field names exactly, including case, so a lower-case "code" key would leave Code at 0.
 * The static factories parse either one object or a top-level JSON array.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ComplainReasonModel{

    private int Code;
    private String Msg;
    /**
     * Null, not an empty list, when the reply has no Data key or sends JSON null for it.
     */
    private List<DataBean> Data;

    /**
     * Returns null when str is null. Malformed JSON throws JsonSyntaxException, and keys missing
     * from the input leave their fields at 0 or null.
     */
    public static ComplainReasonModel objectFromData(String str) {

        return new Gson().fromJson(str, ComplainReasonModel.class);
    }

    public static List<ComplainReasonModel> arrayComplainReasonModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type past erasure, so the list holds
        // ComplainReasonModel objects rather than generic maps. The input must be a JSON array.
        Type listType = new TypeToken<ArrayList<ComplainReasonModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int Row;
        private int id;
        private String Comp;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getComp() {
            return Comp;
        }

        public void setComp(String Comp) {
            this.Comp = Comp;
        }
    }
}
