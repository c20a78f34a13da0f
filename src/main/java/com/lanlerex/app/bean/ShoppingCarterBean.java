/*
 * Serializable goods record covering ids, category, name, code, image, pricing, stock, points,
 * sales and a mer_id. Each field is exposed by a plain getter and setter with no validation. Types
 * are mixed: price and sales_volume are int, deduction_money is double, and every other value is a
 * String, including old_price, inventory and the point fields.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

/**
 * Serializing an instance writes every field, since all are Strings or primitives and none is
 * marked transient.
 */
public class ShoppingCarterBean implements Serializable {

    private String goods_id;
    private String cat_id;
    private String goods_name;
    private String goods_code;
    private String img;
    private String description;
    private String brand_id;
    private String clicknum;
    /**
     * Text, while price below is an int, so comparing the two needs a parse first.
     */
    private String old_price;
    /**
     * An int, so it cannot hold a fractional amount and reads 0 when never set.
     */
    private int price;
    /**
     * Stock is kept as text; any arithmetic on it needs a parse first.
     */
    private String inventory;
    /**
     * give_point, deduction_point and consumption_point below are all Strings, not numbers.
     */
    private String give_point;
    private String deduction_point;
    /**
     * An int defaulting to 0, while virtual_volume below is text, so the two sales counts have
     * different types.
     */
    private int sales_volume;
    private String virtual_volume;
    /**
     * Stored as text and never parsed in this class.
     */
    private String createtime;
    /**
     * This flag and is_custom_time and is_point below are Strings, so they are compared as text.
     */
    private String is_gift_goods;
    private String group_id;
    private String is_custom_time;
    private String custom_time;
    private String is_point;
    private String consumption_point;
    private String mer_id;
    /**
     * The only floating-point field here; it defaults to 0.0 when never set.
     */
    private double deduction_money;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getClicknum() {
        return clicknum;
    }

    public void setClicknum(String clicknum) {
        this.clicknum = clicknum;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    /**
     * Returns the whole-number price exactly as it was set.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getGive_point() {
        return give_point;
    }

    public void setGive_point(String give_point) {
        this.give_point = give_point;
    }

    public String getDeduction_point() {
        return deduction_point;
    }

    public void setDeduction_point(String deduction_point) {
        this.deduction_point = deduction_point;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getVirtual_volume() {
        return virtual_volume;
    }

    public void setVirtual_volume(String virtual_volume) {
        this.virtual_volume = virtual_volume;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIs_gift_goods() {
        return is_gift_goods;
    }

    public void setIs_gift_goods(String is_gift_goods) {
        this.is_gift_goods = is_gift_goods;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getIs_custom_time() {
        return is_custom_time;
    }

    public void setIs_custom_time(String is_custom_time) {
        this.is_custom_time = is_custom_time;
    }

    public String getCustom_time() {
        return custom_time;
    }

    public void setCustom_time(String custom_time) {
        this.custom_time = custom_time;
    }

    public String getIs_point() {
        return is_point;
    }

    public void setIs_point(String is_point) {
        this.is_point = is_point;
    }

    public String getConsumption_point() {
        return consumption_point;
    }

    public void setConsumption_point(String consumption_point) {
        this.consumption_point = consumption_point;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    /**
     * Returns the stored double unchanged.
     */
    public double getDeduction_money() {
        return deduction_money;
    }

    public void setDeduction_money(double deduction_money) {
        this.deduction_money = deduction_money;
    }
}
