/*
 * Holds one merchant record as private fields reached only through matching getter and setter
 * pairs. Every accessor reads or writes its field directly with no check or conversion, so
 * whatever the caller assigns, null and empty strings included, is returned unchanged. Most fields
 * are strings, which means numbers, flags and times all arrive as text that readers must parse
 * themselves. Three address parts are typed Object instead, so they carry no fixed type. The class
 * is Serializable and has no declared serialVersionUID, so the runtime derives one from the class
 * shape and it changes when fields are added or removed.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class BusicessBean implements Serializable {

    /**
     * distance is text like the other string fields, so no unit or number format is enforced here;
     * sorting by distance needs parsing first, because text order puts "10" before "9".
     */
    private String distance;
    /**
     * Every id field is a string, so equality checks must use equals rather than numeric
     * comparison.
     */
    private String id;
    private String app_id;
    private String agent_id;
    private String user_id;
    private String mer_name;
    private String mer_account;
    private String mer_password;
    private String rel_name;
    private String mer_phone;
    private String mer_keyword;
    private String mer_address;
    private String mark;
    /**
     * sort is text as well, so any ordering by it has to convert it to a number first; compared as
     * strings, "12" would come before "3".
     */
    private String sort;
    private String status;
    /**
     * is_audit, is_best, is_trader and, further down, is_del and is_recommend are flags kept as
     * strings, so checks on them compare text; an unset flag reads as null.
     */
    private String is_audit;
    private String is_best;
    private String is_trader;
    /**
     * created_at is stored as received, with no date parsing or format check.
     */
    private String created_at;
    private String service;
    private String cat_id;
    private String token;
    private String mer_text;
    private String service_phone;
    private String mer_banner;
    private String mer_logo;
    private String is_del;
    private String mer_state;
    /**
     * province, city and detail_address are typed Object, unlike the other fields, so they hold
     * whatever value is assigned, null included, and need an instanceof check or cast before use
     * as text.
     */
    private Object province;
    private Object city;
    private Object detail_address;
    private String is_recommend;

    /**
     * Each getter returns its field as is and each setter overwrites it with no validation, so
     * null or empty values pass straight through.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMer_name() {
        return mer_name;
    }

    public void setMer_name(String mer_name) {
        this.mer_name = mer_name;
    }

    public String getMer_account() {
        return mer_account;
    }

    public void setMer_account(String mer_account) {
        this.mer_account = mer_account;
    }

    public String getMer_password() {
        return mer_password;
    }

    public void setMer_password(String mer_password) {
        this.mer_password = mer_password;
    }

    public String getRel_name() {
        return rel_name;
    }

    public void setRel_name(String rel_name) {
        this.rel_name = rel_name;
    }

    public String getMer_phone() {
        return mer_phone;
    }

    public void setMer_phone(String mer_phone) {
        this.mer_phone = mer_phone;
    }

    public String getMer_keyword() {
        return mer_keyword;
    }

    public void setMer_keyword(String mer_keyword) {
        this.mer_keyword = mer_keyword;
    }

    public String getMer_address() {
        return mer_address;
    }

    public void setMer_address(String mer_address) {
        this.mer_address = mer_address;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public String getIs_best() {
        return is_best;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }

    public String getIs_trader() {
        return is_trader;
    }

    public void setIs_trader(String is_trader) {
        this.is_trader = is_trader;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMer_text() {
        return mer_text;
    }

    public void setMer_text(String mer_text) {
        this.mer_text = mer_text;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getMer_banner() {
        return mer_banner;
    }

    public void setMer_banner(String mer_banner) {
        this.mer_banner = mer_banner;
    }

    public String getMer_logo() {
        return mer_logo;
    }

    public void setMer_logo(String mer_logo) {
        this.mer_logo = mer_logo;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getMer_state() {
        return mer_state;
    }

    public void setMer_state(String mer_state) {
        this.mer_state = mer_state;
    }

    /**
     * Returns Object, so callers must cast or check the type; calling toString on a null value
     * throws NullPointerException.
     */
    public Object getProvince() {
        return province;
    }

    /**
     * Accepts any object; nothing here restricts the type stored, so later casts by readers can
     * fail with ClassCastException.
     */
    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getDetail_address() {
        return detail_address;
    }

    /**
     * Same rule as the other Object setters: any type is accepted and kept as given.
     */
    public void setDetail_address(Object detail_address) {
        this.detail_address = detail_address;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }
}
