package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serves both as the data holder (list) and as one goods; passed in a Bundle as "goods".
 */
public class VIPBean implements Serializable {

    private List<VIPBean> list;

    private String goodsId;
    private String goodsName;
    private String goodsMainPicture;
    private String vipPrice;
    private String marketPrice;
    private String commission;

    public List<VIPBean> getList() {
        return list;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsMainPicture() {
        return goodsMainPicture;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getCommission() {
        return commission;
    }
}
