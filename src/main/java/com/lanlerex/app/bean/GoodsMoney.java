/*
 * Holds a list of payment records with user, money, account and pay_time as text.
 */
package com.lanlerex.app.bean;

import java.util.List;

public class GoodsMoney {

    public List<Item> list;

    public class Item {
        public String user_id;
        public String money;
        public String account;
        public String pay_time;
    }
}
