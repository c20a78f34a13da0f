package com.lanlerex.app.bean;

/**
 * 关注
 */

public class FolloowBean {
}
