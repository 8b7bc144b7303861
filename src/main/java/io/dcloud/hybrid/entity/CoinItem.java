package io.dcloud.hybrid.entity;

/**
 * A preset red packet amount: money in yuan and the same amount in coins (100 coins a yuan).
 */
public class CoinItem {

    private String money;
    private String coin;

    public CoinItem(String money, String coin) {
        this.money = money;
        this.coin = coin;
    }

    public String getMoney() {
        return money;
    }

    public String getCoin() {
        return coin;
    }

    /**
     * The amount entered into the red packet amount field, which is counted in coins.
     */
    public String getAmount() {
        return coin;
    }
}
