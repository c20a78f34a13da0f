/*
 * Splits the user into an account part (level, phone, Alipay account, codes) and a profile part
 * (id, avatar, nickname).
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

/**
 * data of User/getUserMsg.
 */
public class UserInfoBean implements Serializable {
    /**
     * Both parts start as empty objects, so field reads find no null holder when the JSON lacks
     * user_msg or user_detail; with Gson, an explicit null in the JSON still replaces the default.
     */
    public UserMsg user_msg = new UserMsg();
    public UserDetail user_detail = new UserDetail();

    /**
     * Account and level data; all fields except commission are text.
     */
    public static class UserMsg implements Serializable {
        public String group_id;
        public String is_forever;
        public String phone;
        public String group_icon;
        public String alipay_account;
        public String auth_code;
        public String is_share_vip;
        /** The level's commission share in percent (SP "rate"). */
        public int commission;
    }

    /**
     * Profile fields shown for the user.
     */
    public static class UserDetail implements Serializable {
        public String user_id;
        public String avatar;
        public String nickname;
    }
}
