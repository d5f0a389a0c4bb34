/*
 * Carries a received live effect, named by a LiveEffectType, together with either the chat-room
 * message or the one reward entry behind it.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_live.LiveEffectType;

public class EffectReceiveEvent {
    //效果类型
    private LiveEffectType type;
    private ChatRoomData data;
    private ChatRoomData.GiftBean.RewardListBean reward;

    /**
     * Sets only type and data; reward stays null until setReward is called.
     */
    public EffectReceiveEvent(LiveEffectType type, ChatRoomData data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Sets only type and reward; data stays null.
     */
    public EffectReceiveEvent(LiveEffectType type, ChatRoomData.GiftBean.RewardListBean reward) {
        this.type = type;
        this.reward = reward;
    }

    public LiveEffectType getType() {
        return type;
    }

    public void setType(LiveEffectType type) {
        this.type = type;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData.GiftBean.RewardListBean getReward() {
        return reward;
    }

    public void setReward(ChatRoomData.GiftBean.RewardListBean reward) {
        this.reward = reward;
    }
}
