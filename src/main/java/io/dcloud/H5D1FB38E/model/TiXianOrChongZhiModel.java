/*
 * Plain holder for a response made of an integer Code, a text Msg and a nested DataBean with two
 * string values, into and outs; its state is read and written only through the accessors.
 */
package io.dcloud.H5D1FB38E.model;

public class TiXianOrChongZhiModel {

    private int Code;
    private DataBean Data;
    private String Msg;
    public int getCode() {
        return Code;
    }

    /**
     * Works without this only because the parameter code differs from the field Code in case.
     */
    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private String into;
        private String outs;

        public String getOuts() {
            return outs;
        }

        public void setOuts(String outs) {
            this.outs = outs;
        }

        public String getInto() {
            return into;
        }

        public void setInto(String into) {
            this.into = into;
        }
    }
}
