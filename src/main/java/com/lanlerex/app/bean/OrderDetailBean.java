package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serves both as the data holder (list) and as one order; passed whole in a Bundle.
 */
public class OrderDetailBean implements Serializable {

    public List<OrderDetailBean> list;

    public String id;
    public String title;
    public String order_num;
    /** "1".."9", see the order list. */
    public String status;
    /** allprice, postage and give_point are number text. */
    public String allprice;
    public String postage;
    public String give_point;
    public String point;
    public String remark;
    public String drawback_reason;
    public String create_time;
    public String pay_time;
    public String deliver_time;
    public String consignee;
    public String contact_number;
    /** "N" or "Y". */
    public String is_gift_goods;
    public List<OrderDetail2> detail;

    /**
     * One goods line of an order.
     */
    public static class OrderDetail2 implements Serializable {
        public String img;
        public String goods_name;
        public String price;
        public String num;
        public List<SkuBean> sku_arr;
    }
}
