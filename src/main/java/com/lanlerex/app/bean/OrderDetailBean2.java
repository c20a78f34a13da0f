/*
 * Holds one order record as public text fields covering address, payment, points, times, logistics
 * and refunds. Money and point values stay strings, so sums need parsing. orderMsg is of this same
 * class, so one record can nest another, and detail holds line items of
 * OrderDetailBean.OrderDetail2.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean2 implements Serializable {

    public String status;
    public String company;
    public String express_number;
    /**
     * orderMsg is null unless assigned; serializing an order also writes the nested record.
     */
    public OrderDetailBean2 orderMsg;
    public String logistics;
    public String drawback_reason;
    public String refund_time;
    /**
     * When the list is non-empty, serializing an order requires OrderDetailBean.OrderDetail2 to be
     * Serializable; otherwise writing fails with NotSerializableException.
     */
    public List<OrderDetailBean.OrderDetail2> detail;

    public String id;
    public String user_id;
    public String title;
    public String img;
    public String order_num;
    public String remark;
    public String point;
    public String postage;
    /**
     * allprice, postage and the point fields are text; adding "100.00" and "8.00" to get 108.00
     * needs parsing each one first.
     */
    public String allprice;
    public String pay_method;
    public String deduction_point;
    public String give_point;
    public String consignee;
    public String contact_number;
    public String address;
    /**
     * All time fields are raw strings with no parsing, so comparisons between them are text
     * comparisons.
     */
    public String create_time;
    public String pay_time;
    public String refund_success_time;
    public String comment_time;
    public String finish_time;
    public String refund_success_time2;
    public String refund_fail_time;
    public String postcode;
    public String refund_express_number;
    public String drawback_refuse_reason;
    public String drawback_img;
    public String is_gift_goods;
    public String deduction_point_value;
    public String deliver_time;

}
