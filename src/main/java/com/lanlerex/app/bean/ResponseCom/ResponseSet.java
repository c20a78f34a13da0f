/*
 * Holds up to eight values of one type T alongside the inherited BaseResponse state; each getter
 * and setter reads or writes its field with no checks, so any slot left unset reads back as null.
 */
package com.lanlerex.app.bean.ResponseCom;

import java.io.Serializable;

/**
 * Because T is unbounded, Java serialization of an instance succeeds only if every non-null slot
 * value is itself Serializable.
 */
public class ResponseSet<T> extends BaseResponse implements Serializable {

    /**
     * Slots are independent, so setting one never changes another.
     */
    private T data;
    private T top;
    private T hot;
    private T life;
    private T shop;
    private T food;
    private T recharge;
    private T other;

    public T getData() {
        return data;
    }
    public void setData(T data) {
        this.data = data;
    }
    public T getTop() {
        return top;
    }
    public void setTop(T top) {
        this.top = top;
    }
    public T getHot() {
        return hot;
    }
    public void setHot(T hot) {
        this.hot = hot;
    }
    public T getLife() {
        return life;
    }
    public void setLife(T life) {
        this.life = life;
    }
    public T getShop() {
        return shop;
    }
    public void setShop(T shop) {
        this.shop = shop;
    }
    public T getFood() {
        return food;
    }
    public void setFood(T food) {
        this.food = food;
    }
    public T getRecharge() {
        return recharge;
    }
    public void setRecharge(T recharge) {
        this.recharge = recharge;
    }
    public T getOther() {
        return other;
    }
    public void setOther(T other) {
        this.other = other;
    }
}
