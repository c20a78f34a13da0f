/*
 * Wraps the list of shop tabs that arrives under the key list.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShopTabsBean implements Serializable {

    private List<ShopTabsChildBean> list;

    public List<ShopTabsChildBean> getList() {
        return list;
    }
}
