/*
 * Holds one cart line: product, merchant, quantity and prices as text, plus a selection flag.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class MallGoodsCarListBean implements Serializable {

    public String id;
    public String user_id;
    public String merchant_id;
    public String goods_id;
    public String goods_name;
    public String goods_sku;
    /**
     * goods_num and price are text, so a line total needs parsing; "2" and "9.90" give 19.80.
     */
    public String goods_num;
    public String postage;
    public String price;
    public String old_price;
    public String img;
    public String tmp_img;
    public String inventory;
    public String sales_volume;
    public String sku_str;
    public String sku_arr;
    public String clicknum;
    public String virtual_volume;
    public String deduction_point;
    /**
     * ischeck is the only non-string field and starts false until changed.
     */
    public boolean ischeck=false;
}
