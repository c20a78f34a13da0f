package com.lanlerex.app.bean;

import java.io.Serializable;

/**
 * The logged-in user as the login screens and the My tab hand it to CaiNiaoApplication.
 */
public class UserBean implements Serializable {
    public String user_id;
    public String group_id;
    public String token;
    public String avatar;
    public String nickname;
    public String is_forever;

    public UserBean(String uid, String group_id, String token) {
        this.user_id = uid;
        this.group_id = group_id;
        this.token = token;
    }

    public UserBean(String user_id, String group_id, String token, String avatar, String nickname, String is_forever) {
        this(user_id, group_id, token);
        this.avatar = avatar;
        this.nickname = nickname;
        this.is_forever = is_forever;
    }
}
