/*
 * Plain holder of a double discount, a boolean, a long EndSecond, three activity strings and a
 * long localTime; every accessor only reads or writes its matching field.
 */
package com.daltador.alive.common.retrofit.entities;

public class GiftDiscountInfo {

    //奢华礼物折扣
    private double Discount;

    //奢华礼物是否在折扣时间
    private boolean IsLuxuryInDiscountTime;

    private long EndSecond;

    /**
     * Lowercase unlike the other fields; nothing in this class derives it from EndSecond or
     * compares the two.
     */
    private long localTime;

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public boolean isLuxuryInDiscountTime() {
        return IsLuxuryInDiscountTime;
    }

    public void setLuxuryInDiscountTime(boolean luxuryInDiscountTime) {
        IsLuxuryInDiscountTime = luxuryInDiscountTime;
    }

    public long getEndSecond() {
        return EndSecond;
    }

    public void setEndSecond(long endSecond) {
        EndSecond = endSecond;
    }

    /**
     * Title, Content and Url are declared below their accessors, which Java allows since method
     * bodies may refer to fields declared later.
     */
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    //下面的三个字段，是活动信息
    //活动标题
    private String Title;

    //---活动内容
    private String Content;

    //---活动页面URL
    private String Url;

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }
}
