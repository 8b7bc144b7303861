package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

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

    public static List<BankModel> arrayBankModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<BankModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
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

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
