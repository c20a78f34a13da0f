/*
 * Holds one saved address as public string fields, including is_default as text rather than a
 * boolean, and is Serializable so instances can go through Java serialization.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public String id;
    public String user_id;
    public String consignee;
    public String contact_number;
    public String province;
    public String city;
    public String county;
    public String detail_address;
    public String postcode;

    public String  is_default;
    public String company;

}
