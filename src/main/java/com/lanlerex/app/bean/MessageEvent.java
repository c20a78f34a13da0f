/*
 * Carries one EventBus message string with an optional position. Receivers choose their action by
 * comparing the string.
 */
package com.lanlerex.app.bean;

/**
 * EventBus message: "pay_success", "shop_car_up", "shequ", "shequ_select_one", "share2" (with a position)...
 */
public class MessageEvent {
    private String message;
    /**
     * 0 when the one-argument constructor is used, so receivers cannot tell "no position" from
     * position 0.
     */
    private int position;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, int position) {
        this.message = message;
        this.position = position;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }
}
