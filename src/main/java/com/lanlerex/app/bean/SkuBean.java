/*
 * Serializable attribute node with an id, name and value, whose sku_arr list nests further SkuBean
 * nodes.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class SkuBean implements Serializable {

    public int   attribute_id;
    public String value;
    public String attribute_name;
    public List<SkuBean> sku_arr;

}
