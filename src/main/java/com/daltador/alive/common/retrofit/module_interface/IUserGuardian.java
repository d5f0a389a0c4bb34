/*
 * Guardian record for a user: id, level, name, icon, font colour, and two GradientInfo lists for
 * the background and the tail. Every field has a setter, so a loaded record can be restyled in
 * place.
 */
package com.daltador.alive.common.retrofit.module_interface;

import com.daltador.alive.common.retrofit.entities.GradientInfo;

import java.util.List;

public interface IUserGuardian {
    /**
     * 守护记录ID
     */
    int getId();


    void setId(int id);


    /**
     * //守护等级
     */
    int getLevel();


    void setLevel(int level);


    /**
     * //守护名称
     */
    String getName();

    void setName(String name);


    /**
     * //图标
     */
    String getIco();

    void setIco(String ico);


    //    背景渐变色列表
//    {
//        "colorStart": 开始颜色，六位色号或者包含透明度的八位色号
//        "colorEnd": 结束颜色，六位色号或者包含透明度的八位色号
//        "radio": 渐变率
//        "angle": 角度 暂时只支持0，45，90
//    }
    List<GradientInfo> getBg_color();

    void setBg_color(List<GradientInfo> bg_color);


    /**
     * The tail gradients use the same GradientInfo entry structure as the background list above.
     */
    List<GradientInfo> getTail_color();


    void setTail_color(List<GradientInfo> tail_color);

//    守护字体颜色

    String getFont_color();


    void setFont_color(String font_color);

}
