package com.lanlerex.app.bean;

import java.io.Serializable;

/**
 * Gson-parsed or filled by hand; passed in a Bundle as "bean".
 */
public class HaoDanBean implements Serializable {

    public String itemid;
    public String itemtitle;
    public String itemshorttitle;
    /** Picture URL without size suffix; callers append "_310x310.jpg". */
    public String itempic;
    public String itemprice;
    public String itemendprice;
    /** Integer text. */
    public String itemsale;
    /** Number text. */
    public String tkmoney;
    public String couponmoney;
    /** "B" is Tmall. */
    public String shoptype;
    /** Number text, "0" when there is no video. */
    public String videoid;
}
