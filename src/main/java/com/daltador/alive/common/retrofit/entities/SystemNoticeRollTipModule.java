/*
 * Holds a rolling system notice as En and Id content strings plus a list of integer times, and
 * getTimes returns an empty list instead of null.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeRollTipModule {

    private String contentEn;
    private String contentId;
    private List<Integer> times;

    public String getContentEn() {
        return contentEn;
    }

    public String getContentId() {
        return contentId;
    }

    public List<Integer> getTimes() {
        // When times is unset, each call builds a fresh empty list that is never stored.
        if (times == null) {
            return new ArrayList<>();
        }
        return times;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setTimes(List<Integer> times) {
        this.times = times;
    }
}
