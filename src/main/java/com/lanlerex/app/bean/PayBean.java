/*
 * Holds public title, id and int type fields, plus a private checked flag that is read and set
 * through its accessors.
 */
package com.lanlerex.app.bean;

public class PayBean {
    public String title;
    public String id;
    public int type;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
