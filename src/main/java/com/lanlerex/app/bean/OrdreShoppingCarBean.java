/*
 * Serializable grouping of ShopCarBean entries under one mer_id and mer_name, with a selection
 * flag, all reached through plain getters and setters.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrdreShoppingCarBean implements Serializable {

    private String mer_id;

    /**
     * Has no initializer, so Java sets it to false when the bean is constructed.
     */
    private boolean isSelect;//判断是否选中

    private String mer_name;//每个商家小项

    /**
     * Starts as an empty ArrayList; the setter replaces the reference and does not copy entries.
     */
    private List<ShopCarBean> buyCarBeansList = new ArrayList<>();//每个商家里所有的购物车商品列表

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMer_name() {
        return mer_name;
    }

    public void setMer_name(String mer_name) {
        this.mer_name = mer_name;
    }

    public List<ShopCarBean> getBuyCarBeansList() {
        return buyCarBeansList;
    }

    public void setBuyCarBeansList(List<ShopCarBean> buyCarBeansList) {
        this.buyCarBeansList = buyCarBeansList;
    }
}
