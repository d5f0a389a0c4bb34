package com.daltador.alive.help_live;

/**
 * Kinds of effects played in the live room; inline comments mark entrance effects.
 */
public enum  LiveEffectType {
    FRAMEANIM,
    REWARD,
    LIANG,
    INVESTORINTO,
    GUIDE,
    LUCK,
    REDENVELOPS,
    ROOMMEMBERINTO,
    NOBLE_INTO,//贵族进场
    VIP_INTO,//vip进场
    MULTI_PK_GIFT,//多人pk礼物
    GUARDIAN_TOP_UP,//充值守护
    GUARDIAN_INTO,//守护进场
    FAN_INTO,//粉丝进场
}
