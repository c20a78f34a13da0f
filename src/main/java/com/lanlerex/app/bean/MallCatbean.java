/*
 * Category node with id, name, image and text fields; list holds child categories of the same
 * class, forming a tree that may end in null.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class MallCatbean  implements Serializable {

    public String cat_id;
    public String cat_name;
    public String img;
    public String keywords;
    public String description;
    public List<MallCatbean> list;
}
