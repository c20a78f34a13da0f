/*
 * Holds a list of HYZXList entries plus one TeamReward object. Each entry mixes text fields with
 * int and int-array fields and a Drawable, which is the only field excluded from Java
 * serialization. Reward and rate values all stay strings, so any arithmetic on them needs parsing
 * first.
 */
package com.lanlerex.app.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;

public class HYZXDataBean implements Serializable {

    public List<HYZXList> list;
    public TeamReward team_reward;

    /**
     * TeamReward is an inner class holding a hidden reference to its HYZXDataBean, so serializing
     * a TeamReward also writes the enclosing object.
     */
    public class TeamReward implements Serializable {

        public String team_reward1;
        public String team_reward1_virtual;
        public String team_reward2;
        public String team_reward2_virtual;

    }
    public static class HYZXList implements Serializable {
        /**
         * These int and int-array fields default to 0 or null until assigned.
         */
        public int textColorTitle;
        public int textColorBottom;
        public int backDrawable;
        public int backImage;
        public int backImageMain;
        public int[] backTextColor;
        public int[] backTextTopColor;
        /**
         * Drawable is not Serializable, so transient makes Java serialization skip this field;
         * after deserialization it is null and must be set again before use.
         */
        public transient Drawable pragrassDrawable;
        public int[] backImagesssss;
        public String app_id;
        public String title;
        public String exp;
        public String gift_referrer_tate;
        public String gift_referrer_tate2;
        public String referrer_rate;
        public String referrer_rate2;
        public String self_rate;
        public String discount;
        public String fee_plantform;
        public String fee_user;
        public String fee_service;
        public String createtime;
        public String time_limit;
        public String is_freeze;
        public String is_gift;
        public String commission;
        public String introduce;
        public String conpon_discount_actual;
        public String conpon_discount;
        public String id;
        public String level_icon;
        public String tv_up_hy;
    }
}
