/*
 * Holds per-user first-payment offer data: a countdown, an image string, and the recharge id, fee
 * and product id, each with a plain getter and setter.
 */
package com.daltador.alive.common.retrofit.entities;

public class UserStateInfo {
    private int uid;
    /**
     * Stored as a long and never decremented here, so code that shows it must track elapsed time
     * itself.
     */
    private long first_pay_countdown;
    private String first_pay_image;
    private int first_pay_recharge_id;
    /**
     * A float holds a binary approximation, so a fee such as 0.99 is not stored exactly; round or
     * format it before showing or comparing it.
     */
    private float first_pay_recharge_fee;
    private String first_pay_recharge_product_id;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getFirst_pay_countdown() {
        return first_pay_countdown;
    }

    public void setFirst_pay_countdown(long first_pay_countdown) {
        this.first_pay_countdown = first_pay_countdown;
    }

    public String getFirst_pay_image() {
        return first_pay_image;
    }

    public void setFirst_pay_image(String first_pay_image) {
        this.first_pay_image = first_pay_image;
    }

    public int getFirst_pay_recharge_id() {
        return first_pay_recharge_id;
    }

    public void setFirst_pay_recharge_id(int first_pay_recharge_id) {
        this.first_pay_recharge_id = first_pay_recharge_id;
    }

    public float getFirst_pay_recharge_fee() {
        return first_pay_recharge_fee;
    }

    public void setFirst_pay_recharge_fee(float first_pay_recharge_fee) {
        this.first_pay_recharge_fee = first_pay_recharge_fee;
    }

    public String getFirst_pay_recharge_product_id() {
        return first_pay_recharge_product_id;
    }

    public void setFirst_pay_recharge_product_id(String first_pay_recharge_product_id) {
        this.first_pay_recharge_product_id = first_pay_recharge_product_id;
    }
}
