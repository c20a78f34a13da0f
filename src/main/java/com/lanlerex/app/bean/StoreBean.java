/*
 * One merchant with its id, name, logo, sales figure and a short list of its goods, as parsed from
 * JSON; every member is read through getters only.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable {

    private String id;
    private String mer_name;
    /**
     * Sales figure kept as text, so it needs parsing before any arithmetic.
     */
    private String sales;
    private String mer_logo;
    /**
     * Nothing initialises this list, so it stays null when the JSON has no goods key.
     */
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public String getMer_name() {
        return mer_name;
    }

    public String getSales() {
        return sales;
    }

    public String getMer_logo() {
        return mer_logo;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * One goods preview of the merchant.
     */
    public static class GoodsBean implements Serializable {

        private String goods_id;
        private String img;
        private String goods_name;
        private String price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getImg() {
            return img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
