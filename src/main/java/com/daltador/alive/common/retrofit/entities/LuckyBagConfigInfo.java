/*
 * Holds lucky-bag settings in two parallel groups, room and world. Each group has a list of coin
 * amounts, a list of counts, and a default for each of the two lists. Values are only stored and
 * returned; LuckyBagConfigInfoWithType.createWithType reads one group at a time out of this
 * object.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.List;

public class LuckyBagConfigInfo {

    /**
     * These fields use Long rather than long, so a default that was never set stays null, and
     * unboxing it into a primitive throws NullPointerException.
     */
    private Long roomCoinDefault;
    private Long roomCountDefault;
    private Long worldCoinDefault;
    private Long worldCountDefault;
    /**
     * Nothing ties a default to its list: a default need not appear in the list, and a list may be
     * null or empty while its default is set.
     */
    private List<Long> roomCoinList;
    private List<Long> roomCountList;
    private List<Long> worldCoinList;
    private List<Long> worldCountList;

    public List<Long> getRoomCoinList() {
        return roomCoinList;
    }

    /**
     * Keeps the given list reference, so a caller that mutates the list afterwards changes what
     * this getter and createWithType return.
     */
    public void setRoomCoinList(List<Long> roomCoinList) {
        this.roomCoinList = roomCoinList;
    }

    public Long getRoomCoinDefault() {
        return roomCoinDefault;
    }

    public void setRoomCoinDefault(Long roomCoinDefault) {
        this.roomCoinDefault = roomCoinDefault;
    }

    public List<Long> getRoomCountList() {
        return roomCountList;
    }

    public void setRoomCountList(List<Long> roomCountList) {
        this.roomCountList = roomCountList;
    }

    public Long getRoomCountDefault() {
        return roomCountDefault;
    }

    public void setRoomCountDefault(Long roomCountDefault) {
        this.roomCountDefault = roomCountDefault;
    }

    public List<Long> getWorldCoinList() {
        return worldCoinList;
    }

    public void setWorldCoinList(List<Long> worldCoinList) {
        this.worldCoinList = worldCoinList;
    }

    public Long getWorldCoinDefault() {
        return worldCoinDefault;
    }

    public void setWorldCoinDefault(Long worldCoinDefault) {
        this.worldCoinDefault = worldCoinDefault;
    }

    public List<Long> getWorldCountList() {
        return worldCountList;
    }

    public void setWorldCountList(List<Long> worldCountList) {
        this.worldCountList = worldCountList;
    }

    public Long getWorldCountDefault() {
        return worldCountDefault;
    }

    public void setWorldCountDefault(Long worldCountDefault) {
        this.worldCountDefault = worldCountDefault;
    }
}
