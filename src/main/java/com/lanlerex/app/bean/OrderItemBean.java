/*
 * Serializable holder that pairs an id and a descriptive string with a selection flag and a list
 * of BuyCarBean entries, each read and written by a plain getter and setter.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderItemBean implements Serializable {

    private String mar_id;

    /**
     * Starts false, so a new instance is unselected until setSelect is called.
     */
    private boolean isSelect = false;//判断是否选中

    private String bussMesg;//每个商家小项

    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list unless the setter is
     * given null.
     */
    private List<BuyCarBean> buyCarBeansList = new ArrayList<>();

    public String getMar_id() {
        return mar_id;
    }

    public void setMar_id(String mar_id) {
        this.mar_id = mar_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBussMesg() {
        return bussMesg;
    }

    public void setBussMesg(String bussMesg) {
        this.bussMesg = bussMesg;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this bean's contents.
     */
    public List<BuyCarBean> getBuyCarBeansList() {
        return buyCarBeansList;
    }

    public void setBuyCarBeansList(List<BuyCarBean> buyCarBeansList) {
        this.buyCarBeansList = buyCarBeansList;
    }
}
