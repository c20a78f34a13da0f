package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * goodsMsg is the goods itself, skulist its stock rows, imglist the carousel (may be null) and
 * merData the shop card (same shape as a StoreBean, may be null).
 */
public class GoodsDetailBean implements Serializable {

    public GoodsMsgBean goodsMsg;
    public List<SkuList> skulist;
    public List<ImglistBean> imglist;
    public StoreBean merData;

    public static class GoodsMsgBean implements Serializable {
        public String goods_id;
        public String goods_name;
        public String img;
        public String mer_id;
        public String price;
        public String old_price;
        public String postage;
        public String deduction_point;
        public String deduction_money;
        public String give_point;
        /** "Y" when the goods has specifications. */
        public String is_sku;
        /** Integer text. */
        public String inventory;
        public String sales_volume;
        /** HTML, may be null. */
        public String content;
        public List<SkuArr> sku_arr;
    }

    public static class ImglistBean implements Serializable {
        public String img;
    }

    /**
     * One specification attribute. Also read by Jackson from a cart row's sku JSON text.
     */
    public static class SkuArr implements Serializable {
        public String attribute_id;
        public String attribute_name;
        public String value;
        public boolean isSel;
    }

    /**
     * One stock row. sku is JSON text such as [{"attribute_id":"5","value":"红"}].
     */
    public static class SkuList implements Serializable {
        public String goods_sku_id;
        public String goods_id;
        public String sku;
        public String price;
        /** Integer text. */
        public String inventory;
        public String deduction_point;
        public boolean isSel;
    }

    /**
     * One element of SkuList.sku, read by Jackson.
     */
    public static class SkuAttribute implements Serializable {
        public String attribute_id;
        public String value;
    }
}
