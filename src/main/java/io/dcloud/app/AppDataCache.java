package io.dcloud.app;

import io.dcloud.H5D1FB38E.model.OrderdetailModel;

/**
 * In-memory state shared between screens: the answers collected by the multi-step register
 * flow (getInstance and getRegisterInfo both return this one holder) and the order
 * being paid (getOrder). Nothing is persisted.
 */
public class AppDataCache {

    private static final AppDataCache instance = new AppDataCache();
    private static final Order order = new Order();
    private static OrderdetailModel orderdetailModel;

    /** How the flow was entered, e.g. "register"; "" until set. */
    private String type = "";
    private String sex;
    private String age;
    private String occupation;
    private String income;
    private String interest;
    private String region;
    private String account;
    private boolean infoCompleted;

    private AppDataCache() {
    }

    public static AppDataCache getInstance() {
        return instance;
    }

    public static AppDataCache getRegisterInfo() {
        return instance;
    }

    public static Order getOrder() {
        return order;
    }

    public static void setOrderdetailModel(OrderdetailModel model) {
        orderdetailModel = model;
    }

    public String getEntryType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /** The phone number the account was registered with. */
    public String getAccount() {
        return account;
    }

    public void savePhone(String phone) {
        this.account = phone;
    }

    public void setInfoCompleted(boolean infoCompleted) {
        this.infoCompleted = infoCompleted;
    }

    /**
     * The order being paid. orderId, when set, is the out_trade_no of the next Alipay order
     * (AlipayPaymentWithDid).
     */
    public static class Order {
        private String text;
        private String money;
        private String goodsId;
        private String orderId;

        public void setText(String text) {
            this.text = text;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
