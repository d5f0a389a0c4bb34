/*
 * Pairs a chat-room message about a sent gift with an optional UserGiftRewardBean taken from the
 * send result.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;

public class GiftSendMsgEvent {
    private ChatRoomData msg;
    private LiveSendGiftModule.UserGiftRewardBean data;
    public GiftSendMsgEvent(ChatRoomData msg, LiveSendGiftModule.UserGiftRewardBean data) {
        this.msg = msg;
        this.data = data;
    }

    public ChatRoomData getMsg() {
        return msg;
    }

    public void setMsg(ChatRoomData msg) {
        this.msg = msg;
    }

    /**
     * Message-only form: data stays null, so callers of getData() must handle a missing reward.
     */
    public GiftSendMsgEvent(ChatRoomData msg) {
        this.msg = msg;
    }

    public LiveSendGiftModule.UserGiftRewardBean getData() {
        return data;
    }

    public void setData(LiveSendGiftModule.UserGiftRewardBean data) {
        this.data = data;
    }
}
