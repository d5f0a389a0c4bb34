/*
 * Read-only rank tier: an id, name and icon, a colour plus a from/to colour pair, a major level, a
 * star count and a sub level.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IDan {

    int getId();

    /**
     * //图标
     */
    String getImage();

    String getName();

    /**
     * 背景色
     */
    String getColor();

    String getColor_to();

    String getColor_from();

    /**
     * 大段位Lv
     */
    int getLv();

    /**
     * 小段位星星
     */
    int getStar();

    /**
     * 是否展示数字
     */
    boolean isIs_star_digital();

    int getSub_lv();
}
