/*
 * Serializable wrapper around one list of ShopCarBean. The list starts null, unlike the empty list
 * in ShopCarListBean.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarBean implements Serializable {

    private List<ShopCarBean> list;

    public List<ShopCarBean> getList() {
        return list;
    }

    public void setList(List<ShopCarBean> list) {
        this.list = list;
    }
}
