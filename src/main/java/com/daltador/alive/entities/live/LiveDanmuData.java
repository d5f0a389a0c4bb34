/*
 * Mutable holder of live-room values for danmu: host and user ids, host nickname, begin dateline,
 * room id, the user's own chat-room record, gold amounts, and the pack and speak lists. Setters
 * store the given object as is, so later changes to a list passed in show through the getters.
 */
package com.daltador.alive.entities.live;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

public class LiveDanmuData {
    /**
     * The ids and the begin dateline are Strings while roomId is a long, and nothing here converts
     * between them. Unset references stay null.
     */
    private String liveUid,uid,liveNickname,beginDateline;
    private long roomId;

    //打开弹幕传参数
    private IChatRoomUser self;

    /**
     * Unset gold amounts stay 0. No setter checks ranges, so negative values are stored as given.
     */
    private int danmuGold;//弹幕金币数量
    private int danmuOverallGold,danmuNobelGold;//弹幕计费方式全站和贵族

    /**
     * Both list fields are null until set, so a caller must check before iterating them.
     */
    private List<LiveModule.SelfBean.UserPackListBean> packList;//道具信息
    private List<LiveModule.SpeakBean> speakList;//发言信息


    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public IChatRoomUser getSelf() {
        return self;
    }

    public void setSelf(IChatRoomUser self) {
        this.self = self;
    }

    public int getDanmuGold() {
        return danmuGold;
    }

    public void setDanmuGold(int danmuGold) {
        this.danmuGold = danmuGold;
    }

    public int getDanmuOverallGold() {
        return danmuOverallGold;
    }

    public void setDanmuOverallGold(int danmuOverallGold) {
        this.danmuOverallGold = danmuOverallGold;
    }

    public int getDanmuNobelGold() {
        return danmuNobelGold;
    }

    public void setDanmuNobelGold(int danmuNobelGold) {
        this.danmuNobelGold = danmuNobelGold;
    }

    public String getLiveNickname() {
        return liveNickname;
    }

    public void setLiveNickname(String liveNickname) {
        this.liveNickname = liveNickname;
    }

    public List<LiveModule.SelfBean.UserPackListBean> getPackList() {
        return packList;
    }

    public void setPackList(List<LiveModule.SelfBean.UserPackListBean> packList) {
        this.packList = packList;
    }

    public List<LiveModule.SpeakBean> getSpeakList() {
        return speakList;
    }

    public void setSpeakList(List<LiveModule.SpeakBean> speakList) {
        this.speakList = speakList;
    }

    public String getBeginDateline() {
        return beginDateline;
    }

    public void setBeginDateline(String beginDateline) {
        this.beginDateline = beginDateline;
    }
}
