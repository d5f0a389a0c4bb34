/*
 * Carries an instruction to show or hide one kind of extra effect, paired with either a chat-room
 * message or a single reward entry, depending on which constructor built it.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class EffectAdditionalEvent {
    public enum AdditionalType {
        SHOW_PRECIOUS,
        HIDE_PRECIOUS,
        SHOW_REWARD_ANIM_TEXT,//展示跑道文字，不是横幅
        HIDE_REWARD_ANIM_TEXT,//隐藏跑道文字，不是横幅
        SHOW_LIANG_ANIM_TEXT,//展示带久特效的跑道文字，不是横幅
        HIDE_LIANG_ANIM_TEXT//隐藏带久特效的跑道文字，不是横幅
    }
    //效果类型
    public EffectAdditionalEvent.AdditionalType type;
    public ChatRoomData data;
    public ChatRoomData.GiftBean.RewardListBean reward;

    /**
     * Leaves reward null, so getReward() on an instance built this way returns null.
     */
    public EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType type, ChatRoomData data) { this.type = type;this.data = data;}
    /**
     * Leaves data null, so reward-based instances have no message payload.
     */
    public EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType type, ChatRoomData.GiftBean.RewardListBean reward) {this.type = type;this.reward = reward;}

    public EffectAdditionalEvent.AdditionalType getType() {
        return type;
    }

    public void setType(EffectAdditionalEvent.AdditionalType type) { this.type = type; }

    public ChatRoomData getData() { return data; }

    public void setData(ChatRoomData data) { this.data = data; }

    public ChatRoomData.GiftBean.RewardListBean getReward() {
        return reward;
    }

    public void setReward(ChatRoomData.GiftBean.RewardListBean reward) {
        this.reward = reward;
    }
}
