/*
 * Carries the settings of a popup system notice: title, content and button text each come as an En
 * and an Id string, alongside integer codes for button type, countdown and display target and a
 * list of integer times. Every field is a plain value behind accessors, and only getTimes adds
 * behaviour.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticePopupTipModule {

    private String titleEn;
    private String titleId;
    private String contentEn;
    private String contentId;
    private String btnTextEn;
    private String btnTextId;
    private int btnType;
    private int countdown;
    private int showTargetType;
    private List<Integer> times;

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getContentEn() {
        return contentEn;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getBtnTextEn() {
        return btnTextEn;
    }

    public void setBtnTextEn(String btnTextEn) {
        this.btnTextEn = btnTextEn;
    }

    public String getBtnTextId() {
        return btnTextId;
    }

    public void setBtnTextId(String btnTextId) {
        this.btnTextId = btnTextId;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public int getShowTargetType() {
        return showTargetType;
    }

    public void setShowTargetType(int showTargetType) {
        this.showTargetType = showTargetType;
    }

    public List<Integer> getTimes() {
        // A missing list yields a new empty ArrayList on each call, and that list is never stored
        // back, so elements added to it are lost; use setTimes to keep a list.
        if (times == null) {
            return new ArrayList<>();
        }
        return times;
    }

    public void setTimes(List<Integer> times) {
        this.times = times;
    }
}
