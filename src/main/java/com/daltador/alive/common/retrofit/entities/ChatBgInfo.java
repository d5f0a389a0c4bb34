/*
 * Plain data holder implementing IUserChatBg: a numeric id, two bubble URL strings, a list of name
 * colour strings, gradient lists for the room background and border, a font colour string and a
 * live_uid string. It has no logic; each getter returns the stored reference and each setter
 * replaces it, so lists are shared with whoever passed or reads them. LiveChatBgInfo wraps one
 * instance and forwards to it.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;

import java.util.List;

public class ChatBgInfo implements IUserChatBg {

    /**
     * Defaults to 0 until set; LiveChatBgInfo also reports 0 when it holds no ChatBgInfo, so a 0
     * id does not tell those two cases apart.
     */
    private int id;
    private List<String> colorful_name_color;
    private String bubble_left_url;
    private String bubble_right_url;
    private List<GradientInfo> bg_color; //聊天室背景
    private List<GradientInfo> border_color; //边框背景
    private String font_color;
    private String live_uid;

    @Override
    public int getId() {
      return id;
    }

    @Override
    public void setId(int id) {
      this.id = id;
    }

    @Override
    public List<String> getColorful_name_color() {
        return colorful_name_color;
    }

    public void setColorful_name_color(List<String> colorful_name_color) {
        this.colorful_name_color = colorful_name_color;
    }

    @Override
    public String getBubble_left_url() {
        return bubble_left_url;
    }

    public void setBubble_left_url(String bubble_left_url) {
        this.bubble_left_url = bubble_left_url;
    }

    @Override
    public String getBubble_right_url() {
        return bubble_right_url;
    }

    public void setBubble_right_url(String bubble_right_url) {
        this.bubble_right_url = bubble_right_url;
    }

    @Override
    public List<GradientInfo> getBg_color() {
        return bg_color;
    }

    @Override
    public void setBg_color(List<GradientInfo> bg_color) {
        this.bg_color = bg_color;
    }


    @Override
    public List<GradientInfo> getBorder_color() {
        return border_color;
    }

    @Override
    public void setBorder_color(List<GradientInfo> border_color) {
        this.border_color = border_color;
    }


    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    @Override
    public String getLive_uid() {
        return live_uid;
    }

    public void setLive_uid(String live_uid) {
        this.live_uid = live_uid;
    }
}
