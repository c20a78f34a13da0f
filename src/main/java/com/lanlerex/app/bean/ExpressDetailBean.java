/*
 * Holds a shipment tracking reply: the outer fields name the parcel, and logisticsMsg carries the
 * carrier status plus its Traces entries.
 */
package com.lanlerex.app.bean;

import java.util.List;

public class ExpressDetailBean {

    public String logistics;
    public String express_number;
    public Item logisticsMsg;
    public String sub_code;

    /**
     * Item and Child are inner, non-static classes, so constructing one directly needs an
     * enclosing instance.
     */
    public class Item {
        public String com;
        public String no;
        public String company;
        public List<Child> Traces;
        public String status;
        public String status_detail;

        public class Child {
            public String AcceptTime;
            public String AcceptStation;
            public String zone;
        }
    }
}
