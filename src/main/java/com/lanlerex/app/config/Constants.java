package com.lanlerex.app.config;

/**
 * Settings the screens read. The back end's config (MainActivity loads it at start) fills the
 * non-final ones; until then they are empty.
 */
public class Constants {
    public static final String HOME_BANNER = "home_banner";
    public static final String HOME_IMG = "home_img";
    public static final String HOME_ICON = "home_icon";

    public static String shouru = "收入";
    public static String agreement = "";
    public static String privacy = "";
    public static String about_us = "";
    public static String college = "";
    public static String official_announcement = "";
    public static String common_problem = "";
    public static String sms_type = "";
    public static String mob_template = "";
    public static String seconds_verify = "";
    public static String invite_code = "";
    public static String check_wechat = "";
    public static String version_android = "";
    public static String pay_methods = "";
    public static String kuaidian_key = "";
    public static String qd_app_key = "";
    public static String qd_app_secret = "";
    public static String qd_app_code = "";
}
