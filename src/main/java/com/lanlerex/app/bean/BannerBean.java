/*
 * Models one home banner and also the reply that wraps a list of them. Both roles share this
 * class, and every field is a String or a list of the same type. That keeps the whole tree
 * Serializable, so it can be cached and read back in one piece.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serves both as the data holder (list) and as one banner; cached whole in ACache.
 */
public class BannerBean implements Serializable {

    private String id;
    private String cat_id;
    private String title;
    private String img;
    private String href;
    private String type;
    private String type_value;
    private String color;
    /**
     * Kept as text, as received.
     */
    private String is_show;
    /**
     * Holds entries of this same class, so one type parses both the wrapper and each banner.
     */
    private List<BannerBean> list;

    public String getId() {
        return id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public String getColor() {
        return color;
    }

    public String getIs_show() {
        return is_show;
    }

    public List<BannerBean> getList() {
        return list;
    }
}
