/*
 * A page of Taobao goods held as a list of child beans. Each child keeps the item id, shop,
 * pictures, title, sales volume, final price, coupon amount and commission fields as text. It can
 * be filled from JSON or built in code through its setters.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class TaobaoGuestBean implements Serializable {

    /**
     * Null when the JSON has no list key, since nothing initialises it.
     */
    private List<TaobaoGuesChildtBean> list;

    public List<TaobaoGuesChildtBean> getList() {
        return list;
    }

    /**
     * One Taobao goods. Prices and commission are number text; user_type "1" is Tmall.
     */
    public static class TaobaoGuesChildtBean implements Serializable {

        /**
         * Item id, kept as text.
         */
        private String num_iid;
        private String nick;
        private String pict_url;
        /**
         * pic_url is a second picture field alongside pict_url; only pict_url has a getter.
         */
        private String pic_url;
        private String title;
        private String volume;
        /**
         * zk_final_price and coupon_amount are both number text, so arithmetic on them needs
         * parsing first, and either is null when its key is absent.
         */
        private String zk_final_price;
        private String coupon_amount;
        private String shop_name;
        private String user_type;
        private String commission_rate;
        /**
         * commission has a getter but no setter, while commission_rate has only a setter. Likewise
         * nick, pic_url, volume and shop_name can be set but not read back through this class.
         */
        private String commission;

        public String getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public String getCommission() {
            return commission;
        }
    }
}
