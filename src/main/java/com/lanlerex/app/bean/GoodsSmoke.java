/*
 * Holds a list of entries, each pairing an avatar and phone with a smoke value, time, action and
 * action_id, all as text.
 */
package com.lanlerex.app.bean;

import java.util.List;

public class GoodsSmoke {

    public List<Item> list;

    public class Item {
        public String avatar;
        public String smoke;
        public String phone;
        public String time;
        public String action;
        public String action_id;
    }
}
