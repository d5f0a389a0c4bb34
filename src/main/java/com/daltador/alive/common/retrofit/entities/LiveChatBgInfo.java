/*
 * Wraps an optional ChatBgInfo and exposes it through IUserChatBg, adding its own uid and live_uid
 * strings. Interface getters forward to chat_bg and fall back when it is null: an empty string for
 * bubble URLs, 0 for the id and null for lists. Interface setters forward too, but are dropped
 * when chat_bg is null, so call setChat_bg before setId, setBg_color or setBorder_color.
 */
package com.daltador.alive.common.retrofit.entities;

import android.text.TextUtils;

import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;

import java.util.List;

public class LiveChatBgInfo implements IUserChatBg {

    private String uid;
    private String live_uid;
    private ChatBgInfo chat_bg;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns this wrapper's own live_uid, not the one inside chat_bg, so the two values can
     * differ.
     */
    @Override
    public String getLive_uid() {
        return live_uid;
    }

    @Override
    public String getBubble_left_url() {
        if (chat_bg != null) {
            // TextUtils.isEmpty treats null and an empty string alike, so a missing URL also
            // yields an empty string; this getter never returns null.
            if (!TextUtils.isEmpty(chat_bg.getBubble_left_url())) {
                return chat_bg.getBubble_left_url();
            }
        }
        return "";
    }

    @Override
    public String getBubble_right_url() {
        if (chat_bg != null) {
            if (!TextUtils.isEmpty(chat_bg.getBubble_right_url())) {
                return chat_bg.getBubble_right_url();
            }
        }
        return "";
    }

    @Override
    public List<String> getColorful_name_color() {
        if (chat_bg != null) {
            if (chat_bg.getColorful_name_color() != null) {
                return chat_bg.getColorful_name_color();
            }
        }
        return null;
    }

    public void setLive_uid(String live_uid) {
        this.live_uid = live_uid;
    }

    public ChatBgInfo getChat_bg() {
        return chat_bg;
    }

    public void setChat_bg(ChatBgInfo chat_bg) {
        this.chat_bg = chat_bg;
    }

    @Override
    public int getId() {
        if (chat_bg != null) {
            return chat_bg.getId();
        }
        return 0;
    }

    @Override
    public void setId(int id) {
        // With no chat_bg the id is discarded, and getId then reports 0.
        if (chat_bg != null) {
            chat_bg.setId(id);
        }
    }

    @Override
    public List<GradientInfo> getBg_color() {
        if (chat_bg != null) {
            return chat_bg.getBg_color();
        }
        return null;
    }

    @Override
    public void setBg_color(List<GradientInfo> bg_color) {
        if (chat_bg != null) {
            chat_bg.setBg_color(bg_color);
        }
    }

    @Override
    public List<GradientInfo> getBorder_color() {
        if (chat_bg != null) {
            return chat_bg.getBorder_color();
        }
        return null;
    }

    @Override
    public void setBorder_color(List<GradientInfo> border_color) {
        if (chat_bg != null) {
            chat_bg.setBorder_color(border_color);
        }
    }
}
