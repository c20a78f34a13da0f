/*
 * Wraps a public list of ShopCarBean that starts empty. setList swaps in the caller's list by
 * reference.
 */
package com.lanlerex.app.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopCarListBean {
    public List<ShopCarBean> list=new ArrayList<>();


    public List<ShopCarBean> getList() {
        return list;
    }


    public void setList(List<ShopCarBean> list) {
        this.list = list;
    }
}
