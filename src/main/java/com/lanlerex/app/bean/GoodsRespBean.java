/*
 * Describes one product together with nested info objects for coupons, commission, price, shop,
 * category and images. Every nested type is a static class that also implements Serializable, so
 * serializing a GoodsRespBean writes the whole object graph; any List assigned must be a
 * serializable implementation such as ArrayList. Most values are strings, while a few numeric ones
 * use boxed Long or Double wrappers.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsRespBean implements Serializable {

    public String skuName;
    public String comments;
    public String deliveryType;
    public String owner;
    /**
     * inOrderCount30Days is a boxed Long, so it can be null; unboxing it into a long without a
     * null check throws NullPointerException.
     */
    public Long inOrderCount30Days;
    public String inOrderComm30Days;
    public String brandName;
    public String brandCode;
    public String goodCommentsShare;
    public String skuId;
    public String spuid;
    public String isJdSale;
    public String isHot;
    public String materialUrl;

    public CouponInfo couponInfo;
    public CommissionInfo commissionInfo;
    public PriceInfo priceInfo;
    public ShopInfo shopInfo;
    public CategoryInfo categoryInfo;
    public ImageInfo imageInfo;

    /**
     * Nested classes here are static, so they can be created without an outer GoodsRespBean,
     * unlike the inner classes in some other beans.
     */
    public static class ImageInfo implements Serializable {

        /**
         * The first picture is imageInfo.imageList.get(0).url; an empty or null list makes that
         * lookup throw, so check size first.
         */
        public List<ImageList> imageList;

    }

    public static class ImageList implements Serializable {

        public String url;
    }

    public static class ShopInfo implements Serializable {
        public String afsFactorScoreRankGrade;
        public String afterServiceScore;
        public String commentFactorScoreRankGrade;
        public String logisticsFactorScoreRankGrade;
        public String logisticsLvyueScore;
        public String scoreRankRate;
        public String shopId;
        public String shopLabel;
        public String shopLevel;
        public String shopName;
        public String userEvaluateScore;
    }

    public static class PriceInfo implements Serializable {
        public String historyPriceDay;
        public String lowestCouponPrice;
        public String lowestPrice;
        public String lowestPriceType;
        /**
         * price is a boxed Double and may be null, while the other price fields are text; mixing
         * them in arithmetic needs both a null check and parsing.
         */
        public Double price;

    }

    public static class CategoryInfo implements Serializable {
        public String cid1Name;
        public String cid3Name;
        public String cid1;
        public String cid2;
        public String cid2Name;
        public String cid3;
    }

    public static class CouponInfo implements Serializable {

        /**
         * couponList may be null or empty when a product carries no coupon.
         */
        public List<CouponList> couponList;

    }

    public static class CouponList implements Serializable {
        /**
         * discount is a boxed Double; for example a price of 99.0 with a discount of 20.0 gives
         * 79.0 after subtraction, but only once both are checked for null.
         */
        public Double discount;
        public String bindType;
        public String isInputCoupon;
        public String link;
        public String platformType;
        public String quota;
        public String isBest;
        public String getEndTime;
        public String getStartTime;
        public String useEndTime;
        public String useStartTime;
        public String hotValue;
    }

    public static class CommissionInfo implements Serializable {

        public String commission;
        public String couponCommission;
        /**
         * commissionShare is a boxed Double and shares the null rule of the other wrapper fields.
         */
        public Double commissionShare;
        public String endTime;
        public String isLock;
        public String startTime;
        public String plusCommissionShare;

    }
}
