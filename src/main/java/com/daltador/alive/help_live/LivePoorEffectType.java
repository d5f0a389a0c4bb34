package com.daltador.alive.help_live;

/**
 * Kinds of on-screen live effects, such as gifts, danmu and broadcasts.
 */
public enum LivePoorEffectType {

    GIFT,//礼物
    DANMU,//弹幕
    BROADCAST,//普通广播
    LUCK,//幸运值
    ATTENTION,//关注
    NOBLE_BROADCAST,//贵族开通
    BROADCAST_CAOMEI,//草莓广播
    BROADCAST_CENTER,//趣玩聊聊
    BROADCAST_GAME,//竞猜
    GIFT_SELF,//自己送礼物
    BROADCAST_WORLD_LUCKY_BAG,//全服包广播

}
