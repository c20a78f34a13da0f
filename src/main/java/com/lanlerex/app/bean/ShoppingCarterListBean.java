/*
 * A list of goods previews under the key list: each has id, name, image, price and sales volume,
 * all as text.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarterListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods entry; it has no setters or constructor, so it is only filled by parsing.
     */
    public static class ListBean implements Serializable {

        private String goods_id;
        private String goods_name;
        private String img;
        private String price;
        private String sales_volume;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_volume() {
            return sales_volume;
        }
    }
}
