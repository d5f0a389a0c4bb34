/*
 * Bundles room gift state: the current chat user, pack gifts, count lists, red packets, gift tags,
 * a selected position, target user fields and room info. Every member is a plain getter or setter
 * with no validation. Lists and strings stay null and ints stay 0 until they are set.
 */
package com.daltador.alive.entities.room;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public class RoomGiftData {

    private IChatRoomUser self;
    private List<ILiveGift> pack;
    private List<Integer> number;
    private List<Integer> selectPackNumber;
    private List<LiveModule.RedpacketListBean> redPacketList;
    private List<RoomModule.GiftTagListBean> gift;
    /**
     * selectPosition is only stored; nothing here checks it against the size of any list.
     */
    private int selectPosition;
    private String toUid;
    /**
     * toUidX is kept apart from toUid, and neither is ever derived from the other.
     */
    private String toUidX;
    private String uid;
    private String toNikeName;
    private List<IChatRoomUser> sendUsers;
    private String liveUid;
    /**
     * Defaults to false until setToIsMysterious is called.
     */
    private boolean toIsMysterious;
    private RoomInfo roomInfo;
    /**
     * A bare int with no constants or checks in this class.
     */
    private int type;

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


    public IChatRoomUser getSelf() {
        return self;
    }

    public void setSelf(IChatRoomUser self) {
        this.self = self;
    }


    /**
     * Lists are stored and returned by reference, so changes a caller makes to a returned list
     * show up in this object.
     */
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

    public List<RoomModule.GiftTagListBean> getGift() {
        return gift;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setGift(List<RoomModule.GiftTagListBean> gift) {
        this.gift = gift;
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

    public boolean isToIsMysterious() {
        return toIsMysterious;
    }

    public void setToIsMysterious(boolean toIsMysterious) {
        this.toIsMysterious = toIsMysterious;
    }

    public List<IChatRoomUser> getSendUsers() {
        return sendUsers;
    }

    public void setSendUsers(List<IChatRoomUser> sendUsers) {
        this.sendUsers = sendUsers;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<LiveModule.RedpacketListBean> getRedPacketList() {
        return redPacketList;
    }

    public void setRedPacketList(List<LiveModule.RedpacketListBean> redPacketList) {
        this.redPacketList = redPacketList;
    }
}
