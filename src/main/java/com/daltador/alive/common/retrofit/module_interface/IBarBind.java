/*
 * Models a bar entry: a round icon, a label, a parameter string and several yes/no options
 * returned as int rather than boolean.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IBarBind {
    /**
     * 圆形ICON
     */
    String getImage();

    /**
     * ID
     */
    int getId();

    /**
     * 是否支持使用token
     */
    int getAppend_user_token();

    int getShow_level();

    /**
     * 参数
     */
    String getParameters();

    /**
     * 文本
     */
    String getName();

    /**
     * 是否外跳
     */
    int getJump_outside();

    /**
     * 显示红点
     */
    int getShowRed();

    /**
     * These four setters are the only writable fields, so callers can replace the id, parameters,
     * red-dot flag and image on a loaded entry.
     */
    void setId(int id);

    void setParameters(String parameters);

    void setShowRed(int showRed);

    void setImage(String image);

}
