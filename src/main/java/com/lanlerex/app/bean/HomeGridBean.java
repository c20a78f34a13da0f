/*
 * Describes one grid entry with title, image, type and link text, and nests child entries of the
 * same class in list, so entries form a tree.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class HomeGridBean implements Serializable {

    public String color;
    public String id;
    public String app_id;
    public String title;
    public String cat_id;
    public String img;
    public String type;
    public String type_value;
    public String sort;
    public String is_show;
    public String createtime;
    public String agent_id;
    public String href;
    /**
     * Null or empty at a leaf; a recursive walk must stop there.
     */
    public List<HomeGridBean> list;
}
