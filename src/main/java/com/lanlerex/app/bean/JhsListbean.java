/*
 * One Juhuasuan goods row, with prices, counts and commission kept as text. It has only getters,
 * so values come from a reflection-based parser and the screens read them as they arrived.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class JhsListbean implements Serializable {

    private String item_id;
    private String title;
    private String pict_url;
    /**
     * Kept as text; any arithmetic means parsing it first.
     */
    private String jdd_num;
    private String jdd_price;
    /** Number text. */
    private String orig_price;
    /** Number text, may be null. */
    private String commission;
    /**
     * Sales count kept as text.
     */
    private String sell_num;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getJdd_num() {
        return jdd_num;
    }

    public String getJdd_price() {
        return jdd_price;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public String getCommission() {
        return commission;
    }

    public String getSell_num() {
        return sell_num;
    }
}
