package com.lanlerex.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serves both as the data holder (list) and as one goods. The item type picks the row layout
 * of MultipleItemSCOrAdapter (1 line, 2 grid) and is set by the caller before display.
 */
public class ShopMallGoodsBean implements MultiItemEntity, Serializable {

    public List<ShopMallGoodsBean> list;

    public String goods_id;
    public String img;
    public String goods_name;
    public String sales_volume;
    public String price;

    private int tytytytyt;

    public void setItemType(int itemType) {
        this.tytytytyt = itemType;
    }

    @Override
    public int getItemType() {
        return tytytytyt;
    }
}
