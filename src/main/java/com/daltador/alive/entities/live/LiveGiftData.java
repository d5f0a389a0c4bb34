/*
 * Mutable holder of gift-related values: user, target and live ids, target nickname and mysterious
 * flag, the connect ids, the user's own chat-room record, gift and pack lists with counts, live
 * info, red packets, and novice-guide and fan state. Fields start at Java defaults (null, false,
 * 0). Each setter stores the reference it is given, so callers share the lists they pass.
 */
package com.daltador.alive.entities.live;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public class LiveGiftData {
    /**
     * These three ids are Strings, while connect_uid and connect_pk_id below are ints, so passing
     * one kind as the other needs an explicit conversion.
     */
    private String toUid,uid,liveUid;
    private boolean toIsMysterious;
    /**
     * toUidX is a separate String beside toUid, and nothing here keeps the two in step.
     */
    private String toUidX,toNikeName;
    private int connect_uid,connect_pk_id;
    private IChatRoomUser self;//自己个人数据
    private List<LiveModule.GiftTagListBean> gift;//礼物集合
    /**
     * pack, number and selectPackNumber are independent lists. No code here checks that their
     * lengths match, so any pairing by index is up to the caller.
     */
    private List<ILiveGift> pack;//背包集合
    private List<Integer> number;//总共礼物数量
    private List<Integer> selectPackNumber;//背包集合中每个礼物对应的数量
    private LiveModule.LiveBean liveInfo;
    private List<LiveModule.RedpacketListBean> redPacketList;
    /**
     * These flags default to false, and fanLevel to 0, until set. isFan and fanLevel are stored
     * separately, so a level can be non-zero while isFan is false.
     */
    private boolean isNoviceGuide,isFan;//新手引导
    private int fanLevel;

    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isToIsMysterious() {
        return toIsMysterious;
    }

    public void setToIsMysterious(boolean toIsMysterious) {
        this.toIsMysterious = toIsMysterious;
    }

    public String getToUidX() {
        return toUidX;
    }

    public void setToUidX(String toUidX) {
        this.toUidX = toUidX;
    }

    public String getToNikeName() {
        return toNikeName;
    }

    public void setToNikeName(String toNikeName) {
        this.toNikeName = toNikeName;
    }

    public int getConnect_uid() {
        return connect_uid;
    }

    public void setConnect_uid(int connect_uid) {
        this.connect_uid = connect_uid;
    }

    public int getConnect_pk_id() {
        return connect_pk_id;
    }

    public void setConnect_pk_id(int connect_pk_id) {
        this.connect_pk_id = connect_pk_id;
    }

    public IChatRoomUser getSelf() {
        return self;
    }

    public void setSelf(IChatRoomUser self) {
        this.self = self;
    }

    public List<LiveModule.GiftTagListBean> getGift() {
        return gift;
    }

    public void setGift(List<LiveModule.GiftTagListBean> gift) {
        this.gift = gift;
    }

    public List<ILiveGift> getPack() {
        return pack;
    }

    public void setPack(List<ILiveGift> pack) {
        this.pack = pack;
    }

    public List<Integer> getNumber() {
        return number;
    }

    public void setNumber(List<Integer> number) {
        this.number = number;
    }

    public List<Integer> getSelectPackNumber() {
        return selectPackNumber;
    }

    public void setSelectPackNumber(List<Integer> selectPackNumber) {
        this.selectPackNumber = selectPackNumber;
    }

    public LiveModule.LiveBean getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveModule.LiveBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    public List<LiveModule.RedpacketListBean> getRedPacketList() {
        return redPacketList;
    }

    public void setRedPacketList(List<LiveModule.RedpacketListBean> redPacketList) {
        this.redPacketList = redPacketList;
    }

    public boolean isNoviceGuide() {
        return isNoviceGuide;
    }

    /**
     * The parameter lacks the is prefix, so the field can be assigned without this; setFan below
     * does the same.
     */
    public void setNoviceGuide(boolean noviceGuide) {
        isNoviceGuide = noviceGuide;
    }

    public boolean isFan() {
        return isFan;
    }

    public void setFan(boolean fan) {
        isFan = fan;
    }

    public int getFanLevel() {
        return fanLevel;
    }

    public void setFanLevel(int fanLevel) {
        this.fanLevel = fanLevel;
    }
}
