package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serves both as the data holder (list) and as one goods; passed in a Bundle as "goods".
 */
public class VIPBean implements Serializable {

    private List<VIPBean> list;

    private String goodsId;

    public List<VIPBean> getList() {
        return list;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
