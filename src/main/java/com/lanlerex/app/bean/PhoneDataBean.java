/*
 * Mutable record of yj, dj and hintText strings, isEt and isSeled flags and an optional id.
 * Instances come only from its two constructors and are then changed through setters.
 */
package com.lanlerex.app.bean;

/**
 * Declaring these two constructors removes Java's default one, so no no-argument construction is
 * possible.
 */
public class PhoneDataBean {
    private String id;
    private boolean isEt;
    private String yj;
    private String dj;
    private String hintText;
    private boolean isSeled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSeled() {
        return isSeled;
    }

    public void setSeled(boolean seled) {
        isSeled = seled;
    }

    /**
     * Leaves id null and isSeled false, because neither is assigned here. Use the six-argument
     * form to set both at construction.
     */
    public PhoneDataBean(String yj, String dj, String hintText, boolean isEt) {
        this.yj = yj;
        this.dj = dj;
        this.hintText = hintText;
        this.isEt = isEt;
    }

    /**
     * Sets all six fields in one call, including id and the isSeled flag.
     */
    public PhoneDataBean(String id,String yj, String dj, String hintText, boolean isEt,boolean isSeled) {
        this.id = id;
        this.yj = yj;
        this.dj = dj;
        this.hintText = hintText;
        this.isEt = isEt;
        this.isSeled=isSeled;
    }

    public boolean isEt() {
        return isEt;
    }

    public void setEt(boolean et) {
        isEt = et;
    }

    public String getYj() {
        return yj;
    }

    public void setYj(String yj) {
        this.yj = yj;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }
}
