package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;

/**
 * Reply of the bank-card lookup service: status "0" when the card number is known, and result
 * naming its bank and the bank's logo URL.
 */
public class BankModel {

    private String status;
    private ResultBean result;

    public static BankModel objectFromData(String str) {

        return new Gson().fromJson(str, BankModel.class);
    }

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String bank;
        private String logo;
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getBank() {
            return bank;
        }

        public String getLogo() {
            return logo;
        }
    }
}
