/*
 * Plain holder of public String fields for one listing, such as title, links, prices, times and
 * counts. Prices and times stay unparsed text.
 */
package com.lanlerex.app.bean;

public class TaobaoQgBean{

    public String click_url;


    public String pic_url;

    public String title;

    public String num_iid;

    public String category_name;

    public String reserve_price;

    public String zk_final_price;

    public String end_time;

    public String start_time;

    public String total_amount;

    public String sold_num;

}
