/*
 * Holds app-wide configuration settings, one public String field per setting. Nothing here reads,
 * checks or defaults them, so each value is either the text that was assigned or null. Switches,
 * keys, version numbers and URLs are all kept as plain strings.
 */
package com.lanlerex.app.bean;

public class ComConfigDataBean {

    public String agreement;
    public String app_name;

    public String jd_ios_appsecret;

    public String logo;
    public String jd_android_appkey;
    public String jd_android_appsecret;
    public String sms_type;
    public String kd_key;
    public String ty_key;


    public String jd_ios_appkey;
    public String down_android;

    public String privacy;
    public String college;

    public String wxpay_appid;
    public String about_us;

    public String common_problem;
    /**
     * version_android and version_ios are text, so deciding whether an update is newer needs
     * parsing each part; as plain strings "1.10" sorts before "1.9".
     */
    public String version_android;
    /**
     * pay_methods is a single string; any list it encodes must be split by the reader.
     */
    public String pay_methods;
    public String tbk_appsecret;
    public String down_ios;

    public String share_url;
    public String tbk_appkey;
    public String update_content_android;

    public String update_content_ios;

    public String to_update_ios;
    public String withdrawal_rules;
    public String zero_buy;

    public String version_ios;


    /**
     * One declaration defines each of the names below as its own public String field, all starting
     * null like the fields above; flags such as csj_switch and credit_card_debug are therefore
     * text too.
     */
    public String
            ve_key,
            novice_tutorial,
            csj_code_id,
            share_url_vip,
            invite_code,
            credit_card_app_key,
            tbk_auth_code,
            mob_template,
            system_article,
            agreement_privacy,
            share_url_register,
            seconds_verify,
            credit_card_encrypt,
            web_url,
            credit_host,
            csj_code_id_ios,
            csj_switch,
            credit_card_debug,
            check_wechat,
            official_announcement,
            pull_new_activities,
            tbk_adzone_id;


}
