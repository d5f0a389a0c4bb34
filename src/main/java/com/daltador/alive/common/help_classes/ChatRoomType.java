/*
 * Holds integer codes that tag chat and room messages by kind. They are grouped by sign and range.
 * Negative codes cover private messages, mic and video-chat requests, and filtered or deprecated
 * messages. Small positive codes cover in-room events such as text, gifts, entry, bans and red
 * packets. Blocks starting at 100, 200, 300, 400 and 500 cover mic-link, voice chat, multi-guest,
 * multi-PK and party rooms, and 5000 and up cover system notices. Many names share one value, so
 * the number alone cannot tell them apart. The nested classes keep their own numbering for gift
 * modes and user actions, which overlaps the outer codes.
 */
package com.daltador.alive.common.help_classes;

/**
 * Every member is a compile-time constant, so Java copies its value into each class that uses it;
 * after changing a number, every user must be recompiled or it keeps the old value.
 */
public class ChatRoomType {

    /**
     * FILTER (-100) and DEPRECATED (-101) lie far outside the -7 to -1 band of private messages
     * and requests, so a range test on that band leaves them out.
     */
    public static final int FILTER = -100;


    /**
     * 已经废弃的消息
     */
    public static final int DEPRECATED = -101;

    /**
     * 主播普通私信，聊天私信
     */

    public static final int PRIVATE_MESSAGE_CONCERN = -4;
    public static final int PRIVATE_MESSAGE_GIFTS = -5;
    public static final int PRIVATE_MESSAGE_SHARE = -6;
    /**
     * PRIVATE_MESSAGE is -1 while its variants run from -4 to -7; -2 and -3 belong to the mic and
     * video-chat requests, so the private-message codes are not one contiguous range.
     */
    public static final int PRIVATE_MESSAGE = -1;
    public static final int PRIVATE_MESSAGE_MSG = -7;

    public static final int REQUEST_MIC = -2;
    public static final int REQUEST_VIDEO_CHAT = -3;

    /**
     * EMOJI at 1000 falls inside none of the grouped blocks (100 to 506) and stays below the
     * system notices at 5000.
     */
    public static final int EMOJI = 1000;

    public static final int TEXT = 1;
    //送礼物
    public static final int GIFT = 2;

    public static final int GIFT_BROADCAST = 4;


    public static final int SHARE_RED_PACKAGE_BROADCAST = 36;

    public static final int USER_ENTER = 10;

    public static final int USER_EXIT = 11;

    public static final int LIVE_OFF = 12;

    public static final int NOTICE = 13;

    /**
     * NOTICE and LIVE_ONLINE are both 13, so a switch cannot list both as case labels, since Java
     * rejects duplicate case values.
     */
    public static final int LIVE_ONLINE = 13;

    public static final int WHOLE_GIFT = 14;

    public static final int HEATS = 14;

    public static final int PRAISE = 15;

    public static final int BAN = 16;
    /**
     * SHARE repeats BAN's 16. The same doubling holds for 13, 14, 19, 22, 24, 25, 27, 29 through
     * 42, 45, 46 and 50 through 55, so a received code with one of those values matches two names
     * here.
     */
    public static final int SHARE = 16;

    //主播关注
    public static final int FOLLOW = 17;


    public static final int ADMIN_ON = 18;
    public static final int ADMIN_OFF = 19;
    public static final int DANMU = 19;
    public static final int BROADCASTING = 20;
    public static final int LIFT_BAN = 21;

    public static final int RED_PACKAGE = 22;

    public static final int LIVE_USER_GIFT_LUCKY = 22;
    public static final int LUCK_BROADCAST = 23;

    //红包内容
    public static final int RED_ENVELOPES = 24;
    public static final int RED_PACKAGE_DANMU = 24;

    public static final int RED_ENVELOPES_BROADCASTING = 25;
    public static final int ROB_RED_PACKAGE = 25;


    public static final int PRISE_ACTIVE = 29;

    public static final int UPDATE_PK_GRADE = 29;

    public static final int MULTI_GIFT = 30;

    public static final int NOBLE_TOP_UP_BROADCASTING = 31;

    public static final int APPLY_REC = 31;

    public static final int UPDATE_AVATAR_FRAME = 32;

    public static final int LINK_MIC = 32;

    public static final int LIVE_ON = 33;

    public static final int MAGIC_BALL_RED_PACKAGE = 33;

    public static final int MULTI_PK_GIFT = 34;

    public static final int SHARE_RED_PACKAGE_NORMAL = 35;

    public static final int MULTI_PK_TEXT = 35;

    /**
     * MAGIC_BALL is 34, the same as MULTI_PK_GIFT, though it is declared after the 35 codes;
     * declaration order here says nothing about numeric order.
     */
    public static final int MAGIC_BALL = 34;

    public static final int MAGIC_BALL_FULL = 37;

    public static final int RED_PACKAGE_END = 38;

    /**
     * LEVEL_UP shares 30 with MULTI_GIFT.
     */
    public static final int LEVEL_UP = 30;

    public static final int REWARD_BROADCASTING = 39;

    public static final int LOW_KEY_GIFT = 40;

    public static final int MISSION_UPDATE = 41;

    public static final int MISSION_END = 42;

    /**
     * 礼物转赠
     */
    public static final int TO_OTHER_GIFT = 41;

    public static final int LIVE_GUARDIAN_KICKOUT = 42;

    public static final int LIVE_GUARDIAN_CHANGE = 43;

    public static final int LIVE_MEDAL_KICKOUT = 44;

    /**
     * GUARD, GUARD_RENEW and GUARD_REPLACE (36 to 38) reuse the values of
     * SHARE_RED_PACKAGE_BROADCAST, MAGIC_BALL_FULL and RED_PACKAGE_END.
     */
    public static final int GUARD = 36;

    public static final int GUARD_RENEW = 37;

    public static final int GUARD_REPLACE = 38;

    public static final int FAMILY_ON_LIVE = 26;

    public static final int FAMILY_OFF_LIVE = 27;

    public static final int ATTENTION_WATCH = 27;

    //礼物广播
    public static final int GIFT_BROADCAST_NORMAL = 28;

    public static final int PASTER = 40;

    public static final int GAME_BROADCAST = 39;

    public static final int GIFT_WITH_BROADCAST = 45;

    public static final int LIVE_USER_BATCH_GIFT = 45;


    public static final int LIVE_ANCHOR_PK  = 46;

    public static final int LIVE_USER_GIFT_DISCOUNT_START = 46;

    public static final int MULTI_PRISE_ACTIVE  = 47;

    public static final int REWARD_BROADCASTING_HTML = 48;


    /**
     * 家族团队相关数据
     * */
    public static final int TEAM_MOMENT = 50;
    public static final int TEAM_MSG = 51;
    public static final int TEAM_USER = 52;
    public static final int TEAM_KICK = 53;
    public static final int TEAM_NOTICE = 54;

    /**
     * MIKE_JOIN, MIKE_LEAVE and MIKE_MSG (52 to 54) share values with TEAM_USER, TEAM_KICK and
     * TEAM_NOTICE just above.
     */
    public static final int MIKE_JOIN = 52;
    public static final int MIKE_LEAVE = 53;

    public static final int MIKE_MSG = 54;

    /**
     * PK_VALUE and PK_RESULT (55, 56) sit among the small codes, apart from the 100 and 400
     * blocks, and PK_VALUE also equals LIVE_CLOSE_OVERALL.
     */
    public static final int PK_VALUE = 55;
    public static final int PK_RESULT = 56;

    /**************************连麦START************************************/
    public static final int LIVE_MIKE_BEGIN = 100;
    /**
     * 计时消息
     */
    public static final int LIVE_MIKE_VALUE = 101;
    /**
     * 连麦结算
     */
    public static final int LIVE_MIKE_RESULT = 102;
    /**
     * 连麦结束
     */
    public static final int LIVE_MIKE_END = 103;

    public static final int LIVE_PK_GUIDE = 104;
    /**
     * 用户连麦等待
     */
    public static final int LIVE_MIKE_WAIT = 105;
    /**
     * 连麦静麦推送
     */
    public static final int LIVE_MIKE_LIVE_MUTE = 106;
    /**************************连麦END*************************************/

    /**************************多人语聊START************************************/
    /**
     * 开始语聊
     */
    public static final int LIVE_VOICE_ONLINE_INTO = 200;
    /**
     * 退出语聊
     */
    public static final int LIVE_VOICE_ONLINE_EXIT = 201;
    /**
     * 踢人
     */
    public static final int LIVE_VOICE_ONLINE_REMOVE = 202;
    /**
     * 禁言
     */
    public static final int LIVE_VOICE_ONLINE_MUTE = 203;

    /**
     * 取消禁言
     */
    public static final int LIVE_VOICE_ONLINE_UNMUTE = 204;

    /**
     * 开启全体禁言
     */
    public static final int LIVE_VOICE_OPEN = 205;

    /**
     * 关闭全体禁言
     */
    public static final int LIVE_VOICE_CLOSE = 206;
    /**************************多人语聊END*************************************/


    /**************************本场贡献值排行START************************************/
    public static final int LIVE_MULTI_CREDIT_RANK_MSG_INFO = 66;
    /**
     * The rank pair 66 and 67 follows the lucky-bag codes 62 to 65; codes 60 to 67 and 70 to 72
     * carry no repeats.
     */
    public static final int LIVE_MULTI_CREDIT_RANK_MSG_INFO_ALL_SYN = 67;
    /**************************本场贡献值排行END*************************************/



    /**************************分享好友红包START************************************/
    public static final int LIVE_REDPACKET_SHARE_COMMON_COUNTDOWN = 50;

    /**
     * The share red-packet countdowns 50 and 51 equal TEAM_MOMENT and TEAM_MSG;
     * LIVE_REDPACKET_COUNTDOWN at 49 has no twin.
     */
    public static final int LIVE_REDPACKET_SHARE_OVERALL_COUNTDOWN = 51;
    /**************************分享好友红包END*************************************/
/**************************分享好友红包倒计时START************************************/
    public static final int LIVE_REDPACKET_COUNTDOWN = 49;
    /**************************分享好友红包倒计时END*************************************/

    /**
     * 直播结束
     */
    public static final int LIVE_CLOSE_OVERALL = 55;

    /**
     * 游戏碎片——分发通知
     */
    public static final int LIVE_GAME_WATER_RICH_POINT = 60;

    /**
     * 游戏碎片——头条弹幕
     */
    public static final int LIVE_GAME_FLOAT_STRIP = 61;

    public static final int LIVE_ROOM_LUCKY_BAG_ADD = 62;

    //世界红包实时投放
    public static final int LIVE_WORLD_LUCKY_BAG_ADD = 63;

    //ROOM红包结果播报
    public static final int LIVE_ROOM_LUCKY_BAG_END = 64;

    //世界红包结果播报
    public static final int LIVE_WORLD_LUCKY_BAG_END = 65;

    public static final int LIVE_LUCKY_NUMBER_OPEN = 70;
    public static final int LIVE_LUCKY_NUMBER_JOIN = 71;
    public static final int LIVE_LUCKY_NUMBER_DRAW_THE_PRIZE = 72;


    /**
     **********************直播间内 类型定义（300～400）START *********************
     */

    public static final int LIVE_MULTI_ONLINE_INTO = 300;
    /**
     * 300 to 306 follow the same into, exit, remove, mute, unmute, open, close order as the
     * voice-chat block 200 to 206, and 307 to 312 add video and streamer controls.
     */
    public static final int LIVE_MULTI_ONLINE_EXIT = 301;
    public static final int LIVE_MULTI_ONLINE_REMOVE=302;
    public static final int LIVE_MULTI_ONLINE_MUTE=303;
    public static final int LIVE_MULTI_ONLINE_UNMUTE=304;
    public static final int LIVE_MULTI_OPEN=305;
    public static final int LIVE_MULTI_CLOSE=306;
    public static final int LIVE_MULTI_ONLINE_VIDEO=307;
    public static final int LIVE_MULTI_ONLINE_UNVIDEO=308;
    public static final int LIVE_MULTI_ONLINE_STREAMER_VIDEO=309;
    public static final int LIVE_MULTI_ONLINE_STREAMER_UNVIDEO=310;
    public static final int LIVE_MULTI_ONLINE_STREAMER_MUTE=311;
    public static final int LIVE_MULTI_ONLINE_STREAMER_UNMUTE=312;




    /**
     **********************直播间内 类型定义（300～400）END *********************
     */

    public static final int LIVE_MULTI_PK_CONNECT = 400;
    public static final int LIVE_MULTI_PK_EXIT = 401;
    public static final int LIVE_MULTI_PK_BEGIN = 402;
    public static final int LIVE_MULTI_PK_VALUE = 403;
    public static final int LIVE_MULTI_PK_RESULT = 404;
    public static final int LIVE_MULTI_PK_END = 405;

    /**
     * Party seats at 500 to 506 keep the into, exit, remove, mute, unmute order of the 200 and 300
     * blocks, then use lock and unlock where those use open and close.
     */
    public static final int LIVE_PARTY_ONLINE_INTO = 500;
    public static final int LIVE_PARTY_ONLINE_EXIT = 501;
    public static final int LIVE_PARTY_ONLINE_REMOVE = 502;
    public static final int LIVE_PARTY_ONLINE_MUTE = 503;
    public static final int LIVE_PARTY_ONLINE_UNMUTE = 504;
    public static final int LIVE_PARTY_ONLINE_LOCK = 505;
    public static final int LIVE_PARTY_ONLINE_UNLOCK = 506;

    /**
     * System notices start at 5000, above every other code here.
     */
    public static final int SYSTEM_NOTICE_ROLL_TIP = 5000;
    public static final int SYSTEM_NOTICE_POPUP_TIP = 5001;

    /**
     * Gift modes are numbered on their own, apart from the outer message codes; 3 to 6 and 9 are
     * not defined, and MODE_RED_PACKET and MODE_GOLD_GIFT both equal 13.
     */
    public static class GiftMode {
        public static final int MODE_NORMAL = 1;
        public static final int MODE_REWARD = 2;
        public static final int MODE_BROADCAST = 7;
        public static final int MODE_SPEAKER = 8;
        public static final int MODE_DRAW_GIFT = 10;
        public static final int MODE_FRAME_GIFT = 11;

        //红包类礼物
        public static final int MODE_RED_PACKET = 13;
        //3D礼物
        public static final int MODE_SVGA_GIFT = 12;
        public static final int MODE_GOLD_GIFT = 13;
        public static final int MODE_MAX_GIFT = 14;
        public static final int MODE_SPECIAL_GIFT = 15;
        //贴纸礼物
        public static final int MODE_STICKER = 16;
        public static final int MODE_OTHER_GIFT = 17;
    }

    /**
     * ActionType values 1 to 3 overlap outer codes such as TEXT and GIFT, so they only make sense
     * where the caller already knows it holds an action type.
     */
    public static class ActionType {
        public static final int ENTER = 1;
        public static final int EXIT = 2;
        public static final int OFF_LINE = 3;
    }

}
