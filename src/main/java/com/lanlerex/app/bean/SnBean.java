/*
 * Serializable result holding a commission string, one CommodityInfo and a list of further SnBean,
 * so instances can nest. CommodityInfo gathers public string fields for one commodity, and
 * pictureUrl lists PictureUrl entries, each pairing a picture URL with a location id.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class SnBean  implements Serializable{
    public String commission;
    public CommodityInfo commodityInfo;
    public List<SnBean> list;



    /**
     * Both nested classes are Serializable as well, so a whole SnBean tree can be serialized.
     */
    public static class CommodityInfo  implements Serializable{

        public String commodityName;
        public String commodityPrice;
        public String commodityCode;
        public String rate;
        public String saleStatus;
        public String supplierName;
        public String supplierCode;
        public String sellingPoint;
        public String baoyou;
        public List<PictureUrl> pictureUrl;
        public String monthSales;
        public String snPrice;
        public String priceType;
        public String commodityType;
        public String priceTypeCode;
    }

    public static class PictureUrl  implements Serializable{
        public String picUrl;
        public String locationId;
    }
}
