/*
 * Int view-type codes for chat message rows. They come in left and right pairs for text, image,
 * audio, emoji, gift, VIP gift, video call invite, call status and group invite, plus a single
 * system tip.
 */
package com.daltador.alive.entities;

public class MessageChatViewType {
    //消息左
    public static final int TEXT_LEFT = 0X002;
    public static final int IMAGE_LEFT = 0X008;
    public static final int AUDIO_LEFT = 0X020;
    //消息右
    public static final int TEXT_RIGHT = 0X004;
    public static final int IMAGE_RIGHT = 0X010;
    public static final int AUDIO_RIGHT = 0X040;
    //提示语
    public static final int SYSTEM_TIP = 0X080;
    //表情2
    public static final int EMOJI_TYPE_2_LEFT = 0X4000;
    public static final int EMOJI_TYPE_2_RIGHT = 0X8000;
    //礼物
    public static final int GIFT_LEFT = 0X100;
    public static final int GIFT_RIGHT = 0X200;
    public static final int GIFT_VIP_LEFT = 0X400;
    public static final int GIFT_VIP_RIGHT = 0X800;
    //不兼容
    public static final int NOT_SUPPORT_LEFT = -0X4;
    public static final int NOT_SUPPORT_RIGHT = -0X2;
    //视频通话邀请
    public static final int VIDEO_CHAT_INVITE_LEFT = 0X1000;
    public static final int VIDEO_CHAT_INVITE_RIGHT = 0X2000;
    //通话状态
    public static final int CALL_STATUS_LEFT = 0X10000;
    public static final int CALL_STATUS_RIGHT = 0X20000;
    //群邀请
    public static final int TEAM_INVITE_LEFT = 0X40000;
    public static final int TEAM_INVITE_RIGHT = 0X80000;


}
