/*
 * User level record: id, level, name, image, current and next experience, progress and upgrade
 * values, colour strings, and ranking artwork.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IUserGrade {

    /**
     * 等级ID
     */
    int getId();

    /**
     * //等级
     */
    int getLv();

    /**
     * This is the only setter, so level is the one value callers can change; every other field
     * stays as loaded.
     */
    void setLv(int lv);

    /**
     * //等级图片的地址
     */
    String getImage();

    String getName();

    /**
     * //经验
     */
    long getExp();

    /**
     * //升级经验
     */
    long getNext();

    float getProgress();

    long getUpgrade();

    String getColor();

    /**
     * //细框色
     */
    String getBorder_color();

    /**
     * //填充背景色from
     */
    String getBg_color_from();

    /**
     * //填充背景色to
     */
    String getBg_color_to();

    /**
     * //总榜名次，无排名就是0
     */
    int getRanking();

    /**
     * //排名背景
     */
    String getRanking_bg();

    /**
     * //排名ICO
     */
    String getRanking_ico();
}
