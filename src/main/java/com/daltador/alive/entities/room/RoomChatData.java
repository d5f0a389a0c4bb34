/*
 * Groups an account, a room id and a RoomModule payload as plain fields with no checks; roomId is
 * 0 until it is set.
 */
package com.daltador.alive.entities.room;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.profile.IHPAccount;

public class RoomChatData {

    private IHPAccount account;
    private long  roomId;
    private RoomModule data;

    public RoomModule getData() {
        return data;
    }

    public void setData(RoomModule data) {
        this.data = data;
    }


    public IHPAccount getAccount() {
        return account;
    }

    public void setAccount(IHPAccount account) {
        this.account = account;
    }


    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

}
