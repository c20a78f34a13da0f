/*
 * One cart row as received, with picture, name, quantity and price, all kept as text. It has only
 * getters, so its private fields can be filled only by reflection-based parsing.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class BuyCarBean implements Serializable {

    private String img;
    private String goods_name;
    private String num;
    private String price;
    /**
     * The row's selection entries; may be null when the reply has none.
     */
    private List<Selectbean> selectbeans;

    public String getImg() {
        return img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public List<Selectbean> getSelectbeans() {
        return selectbeans;
    }
}
