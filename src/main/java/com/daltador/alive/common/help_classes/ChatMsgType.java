/*
 * Defines the integer codes that tell one kind of chat or live-room message apart from another,
 * gathered as public static final int fields on one class with no methods or state, so callers
 * compare a received type number against these names. The codes fall into numeric bands by topic:
 * 1 to 28 for general chat and moment events, 100 to 107 for the calling and mike-queue flow, 200
 * to 214 for voice links, 300 to 307 for video calls, 400 to 415 for room management, 500 to 517
 * for point-to-point and multi-person video, 600 to 609 for multi-person PK, 700 to 710 for dice
 * games and a verify tip, then 1000, 1001, 2000 to 2002, 10000 and 10001. Declaration order does
 * not follow the numbers (105 comes after 106 and 107, and 1001 is declared last), so the file
 * must be read by value, not by position.
 */
package com.daltador.alive.common.help_classes;

/**
 * Each field has a constant initializer, so Java inlines the value into every class that reads it
 * at compile time. After a number changes here, every class that uses it must be recompiled, or it
 * keeps the old value. No two fields currently share a value, so a switch over these codes has no
 * duplicate case labels. Some bands have gaps: 405 and 505 are unused, and 512 and 513 are unused
 * too. A new code must be checked against every band, not just the nearby lines. For example, 709
 * sits close to 710, which is declared much earlier in the class.
 */
public class ChatMsgType {
    /**
     * 往上推
     */
    public static final int DOWN_PUSH = 1;

    /**
     * 禁言
     */
    public static final int BAN = 2;

    /**
     * 解禁
     */
    public static final int LIFT_BAN = 3;

    /**
     * 拉黑
     */
    public static final int BLOCK = 4;

    /**
     * 赞
     */
    public static final int MOMENT_PRAISE = 5;

    /**
     * 评论
     */
    public static final int MOMENT_COMMENT = 6;

    /**
     * 回答
     */
    public static final int MOMENT_RELPY_COMMENT = 7;

    /**
     * 关注用户
     */
    public static final int FOLLOW = 8;

    /**
     * 赠送礼物
     */
    public static final int MOMENT_GIFT = 9;

    /**
     * 点赞评论
     */
    public static final int MOMENT_COMMENT_PRAISE = 10;

    /**
     * 礼物(幸运滚轴暴击赠送礼物)
     */
    public static final int LIVE_USER_GIFT_LUCKY_RUNWAY = 11;

    /**
     * 链接审批成功
     */
    public static final int ATTENTION_APPLY_SUCCESS = 12;

    /**
     * 链接审批失败
     */
    public static final int ATTENTION_APPLY_FAIL = 13;

    /**
     * 链接权益数量变化
     */
    public static final int ATTENTION_LIST_CHANGE = 14;

    /**
     * 冻结
     */
    public static final int FREEZE = 15;

    /**
     * 礼物消息
     */
    public static final int CHAT_MESSAGE_GIFT = 16;

    /**
     * 内部人员礼物消息
     */
    public static final int CHAT_MESSAGE_GIFT_VIP = 17;

    /**
     * 踢下线
     */
    public static final int LIVE_KICKOUT = 18;

    /**
     * 动态@提及评论
     */
    public static final int MOMENT_AT_COMMENT = 19;

    /**
     * 只显示自己的对部分人可见礼物
     */
    public static final int LIVE_GIFT_ONLY_SELF = 20;

    /**
     * 只显示自己的对部分人可见礼物
     */
    public static final int ROOM_GIFT_ONLY_SELF = 21;

    /**
     * 授予房管
     */
    public static final int GRANT_LIVE_ADMIN = 22;

    /**
     * 删除房管
     */
    public static final int REMOVE_LIVE_ADMIN = 23;

    /**
     * 全新的文章推送
     */
    public static final int TEAM_MOMENT = 24;

    /**
     * 全新的文章推送
     */
    public static final int TEAM_MSG = 25;

    /**
     * 全新的文章推送
     */
    public static final int TEAM_USER = 26;


    /**
     * 踢出群聊
     */
    public static final int TEAM_KICK = 27;


    /**
     * 群公告变更
     */
    public static final int TEAM_NOTICE = 28;
    /**
     * 抱走某人
     */
    public static final int LIVE_MIKE_END_BEGIN = 106;
    /**
     * 接下麦
     */
    public static final int LIVE_MIKE_END_RESULT = 107;

    //通知用户主播结束排麦
    public static final int LIVE_MIKE_END_WAIT = 105;


    //*******紧急呼叫*******
    /**
     * 紧急呼叫过期
     */
    public static final int MIKE_EXPIRE = 100;
    /**
     * 主播邀请排麦
     */
    public static final int MIKE_INVITE = 101;
    /**
     * 主播删除邀请
     */
    public static final int MIKE_INVITE_DEL = 102;
    /**
     * 客户同意邀请排麦
     */
    public static final int MIKE_INVITE_AGREE = 103;
    /**
     * 客户拒绝邀请排麦
     */
    public static final int MIKE_INVITE_REJECT = 104;

    //*******麦连接*******
    /**
     * 邀请排麦
     */
    public static final int LIVE_VOICE_INVITE = 200;
    /**
     * 删除邀请排麦
     */
    public static final int LIVE_VOICE_INVITE_DEL = 201;
    /**
     * 用户同意邀请排麦
     */
    public static final int LIVE_VOICE_INVITE_AGREE = 202;
    /**
     * 用户拒绝邀请排麦
     */
    public static final int LIVE_VOICE_INVITE_REJECT = 203;
    /**
     * 申请排麦
     */
    public static final int LIVE_VOICE_APPLY = 204;
    /**
     * 删除申请排麦
     */
    public static final int LIVE_VOICE_APPLY_DEL = 205;
    /**
     * 主播同意申请排麦
     */
    public static final int LIVE_VOICE_APPLY_AGREE = 206;
    /**
     * 主播拒绝申请排麦
     */
    public static final int LIVE_VOICE_APPLY_REJECT = 207;
    /**
     * 链接进入
     */
    public static final int LIVE_VOICE_ONLINE_INTO = 208;
    /**
     * 链接离开
     */
    public static final int LIVE_VOICE_ONLINE_EXIT = 209;
    /**
     * 链接禁言
     */
    public static final int LIVE_VOICE_ONLINE_MUTE = 210;
    /**
     * 链接解禁
     */
    public static final int LIVE_VOICE_ONLINE_UNMUTE = 211;
    /**
     * 链接开始
     */
    public static final int LIVE_VOICE_OPEN = 212;

    /**
     * 链接结束
     */
    public static final int LIVE_VOICE_CLOSE = 213;
    /**
     * 链接状态反馈
     */
    public static final int LIVE_VOICE_INFO = 214;
    //--------------------------------------------------------------------------------------------

    //--------------------Live 多人视频消息---------------------------
    /**
     * 多人视频打开
     */
    public static final int LIVE_MULTI_ONLINE_VIDEO = 516;
    /**
     * 多人视频关闭
     */
    public static final int LIVE_MULTI_ONLINE_UN_VIDEO = 517;
    //---------------------------------------------------------

    // -------------------Live 多人 PK---------------
    /**
     * 邀请多人 PK
     */
    public static final int MULTI_PK_INVITE = 600;
    /**
     * 删除邀请多人 PK
     */
    public static final int MULTI_PK_INVITE_DEL = 601;
    /**
     * 通过邀请多人 PK
     */
    public static final int MULTI_PK_INVITE_AGREE = 602;
    /**
     * 拒绝邀请多人 PK
     */
    public static final int MULTI_PK_INVITE_REJECT = 603;
    /**
     * 申请多人 PK
     */
    public static final int MULTI_PK_APPLY = 604;
    /**
     * 删除申请多人 PK
     */
    public static final int MULTI_PK_APPLY_DEL = 605;
    /**
     * 通过申请多人 PK
     */
    public static final int MULTI_PK_APPLY_AGREE = 606;
    /**
     * 拒绝申请多人 PK
     */
    public static final int MULTI_PK_APPLY_REJECT = 607;
    /**
     * 多人PK 连接进入
     */
    public static final int MULTI_PK_ONLINE_INTO = 608;
    /**
     * 多人PK 连接离开
     */
    public static final int MULTI_PK_ONLINE_EXIT = 609;


    //---------------------------------------------------
    //--------------------Live 麦消息信息---------------------------
    /**
     * 打开视频
     */
    public static final int VIDEO_CALL_INVITE = 300;
    /**
     * 邀请状态取消
     */
    public static final int VIDEO_CALL_INVITE_CANCEL = 301;
    /**
     * 同意打开视屏
     */
    public static final int VIDEO_CALL_AGREE = 302;
    /**
     * 拒绝打开视屏
     */
    public static final int VIDEO_CALL_DEFUSE = 303;
    /**
     * 关闭视频
     */
    public static final int VIDEO_CALL_END = 304;
    /**
     * 处于远程状态
     */
    public static final int VIDEO_CALL_FREEZE = 305;
    /**
     * 处于 Pair 远程状态
     */
    public static final int VIDEO_CALL_PAIR_FREEZE = 306;
    //---------------------------------------------------


    //--------------------Live 点对点PK消息---------------------------
    /**
     * pair 呼叫
     */
    public static final int CALL_PAIR = 307;
    //---------------------------------------------------


    //--------------------Live 麦消息信息---------------------------
    /**
     * 点对点邀请打开视频通话
     */
    public static final int VIDEO_CHAT_INVITE = 500;
    /**
     * 点对点邀请del
     */
    public static final int VIDEO_CHAT_INVITE_DEL = 501;
    /**
     * 同意点对点邀请
     */
    public static final int VIDEO_CHAT_INVITE_AGREE = 502;
    /**
     * 拒绝点对点邀请
     */
    public static final int VIDEO_CHAT_INVITE_REJECT = 503;
    /**
     * 点对点邀请申请
     */
    public static final int VIDEO_CHAT_APPLY = 504;
    /**
     * 点对点邀请申请同意
     */
    public static final int VIDEO_CHAT_APPLY_AGREE = 506;
    /**
     * 点对点邀请申请拒绝
     */
    public static final int VIDEO_CHAT_APPLY_REJECT = 507;
    /**
     * 链接进入
     */
    public static final int VIDEO_CHAT_ONLINE_INTO = 508;
    /**
     * 链接离开
     */
    public static final int VIDEO_CHAT_ONLINE_EXIT = 509;
    /**
     * 链接禁言
     */
    public static final int VIDEO_CHAT_ONLINE_MUTE = 510;
    /**
     * 链接解禁
     */
    public static final int VIDEO_CHAT_ONLINE_UNMUTE = 511;
    /**
     * 邀请官方警察
     */
    public static final int VIDEO_CHAT_INVITE_OFFICE = 515;
    /**
     * 链接状态反馈
     */
    public static final int VIDEO_CHAT_INFO = 514;
    //---------------------------------------------------

    /**
     * 直播升级提示
     */
    public static final int VLP_LELEL_HOIST = 1000;

    //------------------人员管理------------------------------------------
    public static final int ROOM_MIKE_INVITE = 406;
    /**
     * 直播间：人员管理/红点显示
     */
    public static final int ROOM_MIKE_INVITE_DEL = 407;
    /**
     * 同意上麦
     */
    public static final int ROOM_MIKE_INVITE_AGREE = 408;
    /**
     * 拒绝上麦
     */
    public static final int ROOM_MIKE_INVITE_REJECT = 409;
    /**
     * 申请连麦
     */
    public static final int ROOM_MIC_JOIN_INVITE = 410;
    /**
     * 申请连麦取消
     */
    public static final int ROOM_MIC_JOIN_INVITE_DEL = 411;
    /**
     * 同意连麦
     */
    public static final int ROOM_MIC_JOIN_INVITE_AGREE = 412;
    /**
     * 拒绝连麦
     */
    public static final int ROOM_MIC_JOIN_INVITE_REJECT = 413;
    /**
     * 达到最大连麦数
     */
    public static final int ROOM_MIC_JOIN_INVITE_FULL = 414;
    /**
     * 房间管理员改变事件
     */
    public static final int ROOM_ADMIN_CHANGE = 415;
    /**
     * 声音直播间，主播处于禁麦状态
     */
    public static final int ROOM_KICKOUT_MIC = 400;
    /**
     * 禁言
     */
    public static final int ROOM_BAN = 401;
    /**
     * 解除禁言
     */
    public static final int ROOM_LIFT_BAN = 402;
    /**
     * 拉黑
     */
    public static final int ROOM_BLOCK_USER = 403;
    /**
     * 踢下线
     */
    public static final int ROOM_KICKOUT = 404;
    //---------------------------------------------------

    /**
     * 黄色：未开通 换色（代开通） 灰色（已禁用）
     */
    public static final int LIVE_OPEN_VERIFY_TIP = 710;

    //--------------------红包------------------------------------
    public static final int LIVE_BANNER_SHOW_RED = 2000;

    /**
     * 用户成为VIP用户
     */
    public static final int USER_BEGOME_FAN = 2001;

    /**
     * 用户成为VIP用户更新等级
     */
    public static final int USER_FAN_LEVEL_UPDATE = 2002;
    //---------------------------------------------------

    //--------------------飙拳------------------------------------
    /**
     * 开始摇色子
     */
    public static final int DICE_OPEN = 700;
    /**
     * 用户出点
     */
    public static final int DICE_BRAG = 701;
    /**
     * 番色子结果返回
     */
    public static final int DICE_RESULT = 702;
    /**
     * 飙筛子结束
     */
    public static final int DICE_END = 703;
    /**
     * 飙筛子超时
     */
    public static final int DICE_TIME_OUT = 704;
    /**
     * 再来一局
     */
    public static final int DICE_AGAIN = 705;
    /**
     * 飙筛子余额不足
     */
    public static final int DICE_INSUFFICIENT = 706;
    /**
     * 飙筛子奖励
     */
    public static final int DICE_ADD_ROOM = 707;
    /**
     * 飙筛子退出
     */
    public static final int DICE_EXIT = 708;
    /**
     * Closes the dice band, which runs from 700 to 709 in steps of one. The next number, 710, is
     * already taken by LIVE_OPEN_VERIFY_TIP above. So a further dice code cannot simply be 710: it
     * needs an unused value, and any new value must be checked against every constant in the
     * class.
     */
    public static final int DICE_ADD = 709;

    //---------------------------------------------------------------

    //普通表情
    public static final int EMOJI_TYPE2 = 10000;
    //邀请进直播群
    public static final int TEAM_INVITE = 10001;
    //连拉中充值成功
    public static final int RECHARGE_SUCCESS = 1001;

}
