/*
 * Event object carrying a video chat action code plus whichever payload that action needs: chat
 * room data, video chat info, a UI type with a user id and view, or a live bean with a change
 * flag. Each constructor sets the type and one payload combination, leaving the other fields at
 * their defaults (null, 0 or false), so a reader should check getType before relying on a
 * particular getter. Setters let a handler replace any field after construction.
 */
package com.daltador.alive.common.entities.event;

import android.view.View;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;

public class VideoChatActionReceiveEvent {
    /**
     * Action code for the receiver to switch on; every constructor sets it.
     */
    private int type;
    private ChatRoomData data;

    /**
     * uiType, uid and view are used together by the three-to-six argument constructors; uid stays
     * 0 when a constructor does not take it.
     */
    private int uiType;
    private int uid;
    private View view;
    private VideoChatInfo info;
    private LiveModule.LiveBean live;
    private boolean needChange;

    public VideoChatActionReceiveEvent(int type, ChatRoomData data) {
        this.type = type;
        this.data = data;
    }

    public VideoChatActionReceiveEvent(int type, VideoChatInfo info) {
        this.type = type;
        this.info = info;
    }

    public VideoChatActionReceiveEvent(int type, int uiType) {
        this.type = type;
        this.uiType = uiType;
    }

    public VideoChatActionReceiveEvent(int type, int uiType, int uid) {
        this.type = type;
        this.uiType = uiType;
        this.uid = uid;
    }

    public VideoChatActionReceiveEvent(int type, int uiType, View view) {
        this.type = type;
        this.uiType = uiType;
        this.view = view;
    }

    public VideoChatActionReceiveEvent(int type, int uiType, int uid, View view) {
        this.type = type;
        this.uiType = uiType;
        this.uid = uid;
        this.view = view;
    }

    /**
     * Only constructor that sets needChange and live; the others leave them false and null.
     */
    public VideoChatActionReceiveEvent(int type, int uiType, int uid, boolean need, LiveModule.LiveBean live, View view){
        this.type = type;
        this.uiType = uiType;
        this.uid = uid;
        this.view = view;
        this.needChange = need;
        this.live = live;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public VideoChatInfo getInfo() {
        return info;
    }

    public void setInfo(VideoChatInfo info) {
        this.info = info;
    }

    public boolean isNeedChange() {
        return needChange;
    }

    public void setNeedChange(boolean needChange) {
        this.needChange = needChange;
    }

    public LiveModule.LiveBean getLive() {
        return live;
    }

    public void setLive(LiveModule.LiveBean live) {
        this.live = live;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
