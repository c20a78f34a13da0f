/*
 * One shop tab with id, name, image and parent id pid; only the name has a getter.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class ShopTabsChildBean implements Serializable {

    private String id;
    private String name;
    private String img;
    private String pid;

    public ShopTabsChildBean() {
    }

    /**
     * Builds a tab in code rather than from JSON; the arguments go to the fields in the same
     * order.
     */
    public ShopTabsChildBean(String id, String name, String img, String pid) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.pid = pid;
    }

    public String getName() {
        return name;
    }
}
