/*
 * Integer view-type codes for team chat items, most of them in left and right pairs.
 */
package com.daltador.alive.entities;

public class TeamChatViewType {

    /**
     * Each positive code is a distinct single bit, from 0x02 up to 0x100000, so codes can be
     * combined and tested with bit masks without clashing.
     */
    public static final int SYSTEM_TIP = 0x80;
    public static final int IMAGE_LEFT  = 0x08;
    public static final int IMAGE_RIGHT = 0x10;
    public static final int AUDIO_LEFT  = 0x20;
    public static final int AUDIO_RIGHT = 0x40;
    public static final int TEXT_LEFT  = 0x02;
    public static final int TEXT_RIGHT = 0x04;

    public static final int NOTICE_LEFT  = 0x80000;
    public static final int NOTICE_RIGHT = 0x100000;

    public static final int GIFT_LEFT  = 0x100;
    public static final int GIFT_RIGHT = 0x200;
    public static final int GIFT_VIP_LEFT  = 0x400;
    public static final int GIFT_VIP_RIGHT = 0x800;

    public static final int VIDEO_CHAT_INVITE_LEFT = 0x1000;//邀请连麦
    public static final int VIDEO_CHAT_INVITE_RIGHT = 0x2000;//邀请连麦

    public static final int EMOJI_TYPE_2_LEFT = 0x4000;//自定义表情
    public static final int EMOJI_TYPE_2_RIGHT = 0x8000;//自定义表情

    public static final int CALL_STATUS_LEFT = 0x10000;
    public static final int CALL_STATUS_RIGHT = 0x20000;

    public static final int MOMENT = 0x40000;


    /**
     * These evaluate to -2 and -4, negative values that cannot equal any of the positive codes
     * above.
     */
    public static final int NOT_SUPPORT_RIGHT = 10 - 12;
    public static final int NOT_SUPPORT_LEFT = 10 - 14;
}
