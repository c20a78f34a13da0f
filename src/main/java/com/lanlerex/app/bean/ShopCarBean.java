/*
 * One row of the shopping cart as the cart API sends it: the goods, its merchant, quantity and
 * prices as text, the chosen spec options, and a flag the cart screen flips when a row is ticked.
 * Most fields have setters, so a row read from JSON can also be edited or built in code.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * id is the cart row id (sent as shopcart_id). Prices, goods_num, postage and deduction_point are
 * number text; postage may be null or "null". isSelect is local selection state only.
 */
public class ShopCarBean implements Serializable {

    private String id;
    private String goods_id;
    private String goods_name;
    private String img;
    /**
     * mer_id and mer_name name the merchant the row belongs to; mer_name has no setter, so it only
     * comes from the parsed data.
     */
    private String mer_id;
    private String mer_name;
    private String goods_num;
    private String price;
    private String old_price;
    private String postage;
    private String deduction_point;
    /**
     * Chosen spec options of the row, typed with the element type of GoodsDetailBean.
     */
    private List<GoodsDetailBean.SkuArr> sku_arr;
    /**
     * As a Java boolean it starts false, so every freshly parsed row is unselected until
     * setSelect(true) is called.
     */
    private boolean isSelect;

    /**
     * No setter: the cart row id only comes from the parsed data.
     */
    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public String getMer_name() {
        return mer_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getDeduction_point() {
        return deduction_point;
    }

    public void setDeduction_point(String deduction_point) {
        this.deduction_point = deduction_point;
    }

    public List<GoodsDetailBean.SkuArr> getSku_arr() {
        return sku_arr;
    }

    public void setSku_arr(List<GoodsDetailBean.SkuArr> sku_arr) {
        this.sku_arr = sku_arr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
