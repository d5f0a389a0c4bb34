/*
 * Pairs an int type code with an optional payload: a ChatRoomData, a list of them, a
 * RoomJoinUserInfo, an IChatRoomUser, a PK presenter observer, a follow flag, or a list of TRTC
 * volume readings. Each constructor sets type plus at most one payload and leaves every other
 * field null or false. A receiver must therefore read type first to know which getter returns
 * something. No constructor sets isMute or isMember; they change only through their setters.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public class RoomUiActionEvent {
    /**
     * This class declares no constants for this code, and the class itself never checks its value.
     */
    private int type;

    private RoomJoinUserInfo joinUserInfo;

    private boolean isMute, isMember;

    private ChatRoomData data;

    private List<ChatRoomData> list;

    //PK
    private boolean isFollow;
    private IChatRoomUser user;
    /**
     * Set by the observer constructor or setObserver; it stays null otherwise.
     */
    private RoomPKMainPresenter.IObserver observer;

    //语聊
    private List<TRTCCloudDef.TRTCVolumeInfo> volumeInfoList;

    public RoomUiActionEvent(int type, ChatRoomData data) {
        this.type = type;
        this.data = data;
    }

    public RoomUiActionEvent(int type, IChatRoomUser user) {
        this.type = type;
        this.user = user;
    }

    public RoomUiActionEvent(int type, boolean isFollow) {
        this.type = type;
        this.isFollow = isFollow;
    }

    /**
     * Both list constructors erase to (int, List), so this one needs the extra boolean to have a
     * distinct signature that compiles.
     */
    public RoomUiActionEvent(int type, List<ChatRoomData> list, boolean multi) {
        this.type = type;
        this.list = list;
    }

    public RoomPKMainPresenter.IObserver getObserver() {
        return observer;
    }

    public void setObserver(RoomPKMainPresenter.IObserver observer) {
        this.observer = observer;
    }

    public RoomUiActionEvent(int type, RoomPKMainPresenter.IObserver observer) {
        this.type = type;
        this.observer = observer;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public IChatRoomUser getUser() {
        return user;
    }

    public void setUser(IChatRoomUser user) {
        this.user = user;
    }

    /**
     * Keeps the caller's list reference as given, without making a copy.
     */
    public RoomUiActionEvent(int type, List<TRTCCloudDef.TRTCVolumeInfo> volumeInfoList) {
        this.type = type;
        this.volumeInfoList = volumeInfoList;
    }

    public List<TRTCCloudDef.TRTCVolumeInfo> getVolumeInfoList() {
        return volumeInfoList;
    }

    public void setVolumeInfoList(List<TRTCCloudDef.TRTCVolumeInfo> volumeInfoList) {
        this.volumeInfoList = volumeInfoList;
    }

    /**
     * Sets only type, for actions that need no payload; every getter except getType then returns
     * null or false.
     */
    public RoomUiActionEvent(int type) {
        this.type = type;
    }

    public RoomUiActionEvent(int type, RoomJoinUserInfo joinUserInfo) {
        this.type = type;
        this.joinUserInfo = joinUserInfo;
    }

    public RoomJoinUserInfo getJoinUserInfo() {
        return joinUserInfo;
    }

    public List<ChatRoomData> getList() {
        return list;
    }

    public void setList(List<ChatRoomData> list) {
        this.list = list;
    }

    public void setJoinUserInfo(RoomJoinUserInfo joinUserInfo) {
        this.joinUserInfo = joinUserInfo;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }
}
