/*
 * Holds share-card data for the selected-items screen. BkBean itself is only a container for the
 * nested BKItem, whose fields are public and filled by hand from the haodanku reply. The first ten
 * fields also have setters, and the last four are assigned directly.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no fields of its own, only the nested BKItem.
 */
public class BkBean implements Serializable {

    /**
     * One share card. Filled by hand from the haodanku selected-items reply.
     */
    public static class BKItem implements Serializable {

        public String goods_id;
        public String goods_name;
        public String zk_final_price;
        public String pict_url;
        /**
         * List of extra picture addresses, kept apart from the main pict_url.
         */
        public List<String> small_images;
        public String description;
        public String commission_rate;
        public String coupon_amount;
        public String volume;
        public String create_time;
        /**
         * title, itemendprice, couponmoney and sola_image have no setters, so code assigns the
         * public fields directly.
         */
        public String title;
        public String itemendprice;
        public String couponmoney;
        public String sola_image;

        /**
         * The setters only assign and do no checking, so null or blank values are stored as given.
         */
        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
