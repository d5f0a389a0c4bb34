/*
 * Carries either a View with an optional user id or a MultiPkInfo.UserInfo for multi-PK UI
 * handling; each constructor fills only its own fields.
 */
package com.daltador.alive.entities.event;

import android.view.View;

import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

public class MultiPKUiEvent {
    private View view;
    private String uid;
    private MultiPkInfo.UserInfo user;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public MultiPKUiEvent(View view, String uid) {
        this.view = view;
        this.uid = uid;
    }

    /**
     * User form: view and uid stay null.
     */
    public MultiPKUiEvent(MultiPkInfo.UserInfo user) {
        this.user = user;
    }

    /**
     * View-only form: uid and user stay null.
     */
    public MultiPKUiEvent(View view) {
        this.view = view;
    }

    public MultiPkInfo.UserInfo getUser() {
        return user;
    }

    public void setUser(MultiPkInfo.UserInfo user) {
        this.user = user;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
