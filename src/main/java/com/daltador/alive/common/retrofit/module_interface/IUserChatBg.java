package com.daltador.alive.common.retrofit.module_interface;

import com.daltador.alive.common.retrofit.entities.GradientInfo;

import java.util.List;

/**
 * Chat bubble style for one user; gradient lists can be replaced after loading.
 */
public interface IUserChatBg {
    /**
     * ID
     */
    int getId();


    /**
     * Id writable to rebind the style.
     */
    void setId(int id);

    //    "live_uid": 权益绑定主播，0绑定当前主播
    String getLive_uid();


    //    "bubble_left_url": 左边的气泡图片链接
    String getBubble_left_url();


    //    "bubble_right_url": 右边的气泡图片链接
    String getBubble_right_url();


    //    "bg_color": [ // 背景样式
//    {
//        "colorStart": 开始颜色，六位色号或者包含透明度的八位色号
//        "colorEnd": 结束颜色，六位色号或者包含透明度的八位色号
//        "radio": 渐变率
//        "angle": 角度 暂时只支持0，45，90
//    }
//    ]
    List<GradientInfo> getBg_color();

    /**
     * Replaces the whole gradient list; each entry's angle is limited to 0, 45 or 90.
     */
    void setBg_color(List<GradientInfo> bg_color);


    //    "border_color": [ // 边框样式，结构同 bg_color
//    ]
    List<GradientInfo> getBorder_color();

    /**
     * Same structure and angle limits as bg_color.
     */
    void setBorder_color(List<GradientInfo> border_color);

    //    "colorful_name_color": [ // 弹幕用户名渐变色
//        开始颜色,
//        结束颜色
//    ]
    List<String> getColorful_name_color();

}
