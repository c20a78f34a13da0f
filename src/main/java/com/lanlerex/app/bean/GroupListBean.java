/*
 * Holds a list of groups, each with id, title, exp and fee_user kept as strings.
 */
package com.lanlerex.app.bean;

import java.util.List;

public class GroupListBean {

    public List<Item> list;

    public class Item {
        public String id;
        public String title;
        public String exp;
        public String fee_user;
    }
}
