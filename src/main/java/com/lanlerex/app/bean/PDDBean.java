package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serves both as the data holder (list) and as one goods; passed in a Bundle as "goods".
 * Prices are in cents and promotion_rate in per-mille, as the PDD API sends them; callers put
 * the computed commission (in cents too) into the JSON before Gson maps it.
 */
public class PDDBean implements Serializable {

    private List<PDDBean> list;

    private String goods_id;
    private String goods_name;
    private String goods_thumbnail_url;
    private String sales_tip;
    private String min_group_price;
    private String coupon_discount;
    private String promotion_rate;
    private String commission;

    public List<PDDBean> getList() {
        return list;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getMin_group_price() {
        return min_group_price;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public String getPromotion_rate() {
        return promotion_rate;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public String getSales_tip() {
        return sales_tip;
    }
}
