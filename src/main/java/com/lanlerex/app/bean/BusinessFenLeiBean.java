/*
 * One business category, a readable id and name pair filled by a parser through its private
 * fields.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class BusinessFenLeiBean implements Serializable {

    private String cat_id;
    private String cat_name;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }
}
