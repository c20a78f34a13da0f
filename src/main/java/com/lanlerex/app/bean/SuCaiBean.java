/*
 * One shared material post: its text, pictures, author avatar and nickname, publish time and share
 * count, all kept as text from JSON.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class SuCaiBean implements Serializable {

    private String mob_text;
    /** Bracketed, comma-separated picture list, e.g. ["a.jpg","b.jpg"]; "" when none. */
    private String mob_img;
    private String avatar;
    private String nickname;
    private String pubtime;
    /**
     * Share count is text, so it must be parsed before it can be counted up.
     */
    private String share_num;

    public String getMob_text() {
        return mob_text;
    }

    public String getMob_img() {
        return mob_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getShare_num() {
        return share_num;
    }
}
