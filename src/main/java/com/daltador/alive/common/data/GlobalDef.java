/*
 * Holds shared constants: string keys, numeric type and status codes, layout sizes and counts,
 * plus ANCHOR_LEVEL_MAP, which turns anchor level codes into letter labels. The fields are static
 * but not final, so their values are read at run time, and derived fields take their values once,
 * when the class loads. Values in different groups may coincide, so a code is only meaningful
 * together with its group.
 */
package com.daltador.alive.common.data;

import java.util.HashMap;
import java.util.Map;

public class GlobalDef {

    public static String KEY_VIDEO_CHAT_USER_OPEN = "key_video_chat_user_open";
    // 批量赠送礼物的用户
    public static String KEY_BATCH_SEND_GIFT_USER = "key_batch_send_gift_user";

    public static String KEY_SELF_AGENT = "key_self_agent";

    /**
     * 3 * 1000 evaluates to 3000.
     */
    public static int CHAT_CD = 3 * 1000;

    public static int UI_EVENT_TYPE_FANS_CLUB_RANK = 30;

    /**
     * PERSONAL_SORT_* values run from 0 to 9 with no repeats; LEVEL takes 0.
     */
    public static int PERSONAL_SORT_NOBLE = 1;
    public static int PERSONAL_SORT_BAG = 2;
    public static int PERSONAL_SORT_CLUB = 3;
    public static int PERSONAL_SORT_VIP = 4;
    public static int PERSONAL_SORT_SHOP = 5;
    public static int PERSONAL_SORT_TASK = 6;
    public static int PERSONAL_SORT_INVITE = 7;
    public static int PERSONAL_SORT_BD = 8;
    public static int PERSONAL_SORT_MEDAL = 9;
    /**
     * The lowest of the PERSONAL_SORT_* values, placed last in the source.
     */
    public static int PERSONAL_SORT_LEVEL = 0;

    public static String KEY_BROADCAST_BIG_REWARD = "key_broadcast_big_reward";
    /**
     * The stored string is key_location_key, so code that uses the raw string must match that
     * value rather than the field name.
     */
    public static String KEY_LOCATION_OVER = "key_location_key";

    public static String KEY_GOTO_ROOM_GUIDE = "KEY_GOTO_ROOM_GUIDE";
    public static String KEY_GOTO_ROOM_GUIDE_IN = "KEY_GOTO_ROOM_GUIDE_IN";
    public static String KEY_GOTO_ROOM_GUIDE_OUT = "KEY_GOTO_ROOM_GUIDE_OUT";

    // 频道自由讨论模式级别限制
    public static String KEY_SELF_LEVEL = "KEY_SELF_LEVEL";
    /**
     * MIC_STATUS_* below hold 0, 1 and 2.
     */
    public static String KEY_SELF_MIC_STATUS = "KEY_SELF_MIC_STATUS";
    public static int MIC_STATUS_NO = 0;
    public static int MIC_STATUS_APPLY = 1;
    public static int MIC_STATUS_IN = 2;

    // 打赏音效特殊类型
    public static int GIFT_SPECIAL = 15;
    public static int GIFT_LUCKY = 2;
    /**
     * GIFT_SPECIAL, GIFT_LUCKY and GIFT_MEGA_LUCKY hold 15, 2 and 16, so each value is distinct
     * within this group.
     */
    public static int GIFT_MEGA_LUCKY = 16;

    // 打赏是否达到大额奖池发放标准
    public static int REWARD_TYPE_RATE = 10000000;

    /**
     * Shares the value 11 with TYPE_FANS_CLUB_TASK_GIFT; the two are separate constants that
     * happen to be equal.
     */
    public static int TASK_COIN_FLOW_TYPE = 11;

    // 俱乐部任务完成项对应type
    public static int TYPE_FANS_CLUB_TASK_CHAT = 100;//聊天
    /**
     * Values in this group are 100, 9, 11, 101 and 18, none repeated.
     */
    public static int TYPE_FANS_CLUB_TASK_LIVE = 9;//直播
    public static int TYPE_FANS_CLUB_TASK_GIFT = 11;//赠送礼物(粉丝牌)
    public static int TYPE_FANS_CLUB_TASK_SHARE = 101;//分享
    public static int TYPE_FANS_CLUB_GIFT_TYPE = 18;//赠送礼物类型

    //钻石主播等级
    public static int ANCHOR_LEVEL_SSS = 6;
    /**
     * Positive codes 1 to 6 cover C, B, A, S, SS and SSS; negative codes from -1 downward cover D
     * through Z; no level uses 0.
     */
    public static int ANCHOR_LEVEL_SS = 5;
    public static int ANCHOR_LEVEL_S = 4;
    public static int ANCHOR_LEVEL_A = 3;
    public static int ANCHOR_LEVEL_B = 2;
    public static int ANCHOR_LEVEL_C = 1;
    public static int ANCHOR_LEVEL_D = -1;
    public static int ANCHOR_LEVEL_E = -2;
    public static int ANCHOR_LEVEL_F = -3;
    public static int ANCHOR_LEVEL_G = -4;
    public static int ANCHOR_LEVEL_H = -5;
    public static int ANCHOR_LEVEL_I = -6;
    public static int ANCHOR_LEVEL_J = -7;
    public static int ANCHOR_LEVEL_K = -8;
    public static int ANCHOR_LEVEL_L = -9;
    public static int ANCHOR_LEVEL_M = -10;
    public static int ANCHOR_LEVEL_N = -11;
    public static int ANCHOR_LEVEL_O = -12;
    public static int ANCHOR_LEVEL_P = -13;
    public static int ANCHOR_LEVEL_Q = -14;
    /**
     * The negative run goes from R at -15 straight to T at -16, because the letter S is already
     * used for code 4.
     */
    public static int ANCHOR_LEVEL_R = -15;
    public static int ANCHOR_LEVEL_T = -16;
    public static int ANCHOR_LEVEL_U = -17;
    public static int ANCHOR_LEVEL_V = -18;
    public static int ANCHOR_LEVEL_W = -19;
    public static int ANCHOR_LEVEL_X = -20;
    public static int ANCHOR_LEVEL_Y = -21;
    public static int ANCHOR_LEVEL_Z = -22;
    public static String ANCHOR_LEVEL_B_STR = "B";
    public static String ANCHOR_LEVEL_A_STR = "A";
    public static String ANCHOR_LEVEL_C_STR = "C";
    public static String ANCHOR_LEVEL_D_STR = "D";
    public static String ANCHOR_LEVEL_E_STR = "E";
    public static String ANCHOR_LEVEL_F_STR = "F";
    public static String ANCHOR_LEVEL_G_STR = "G";
    public static String ANCHOR_LEVEL_H_STR = "H";
    public static String ANCHOR_LEVEL_I_STR = "I";
    public static String ANCHOR_LEVEL_J_STR = "J";
    public static String ANCHOR_LEVEL_K_STR = "K";
    public static String ANCHOR_LEVEL_L_STR = "L";
    public static String ANCHOR_LEVEL_M_STR = "M";
    public static String ANCHOR_LEVEL_N_STR = "N";
    public static String ANCHOR_LEVEL_O_STR = "O";
    public static String ANCHOR_LEVEL_P_STR = "P";
    public static String ANCHOR_LEVEL_Q_STR = "Q";
    public static String ANCHOR_LEVEL_R_STR = "R";
    public static String ANCHOR_LEVEL_T_STR = "T";
    public static String ANCHOR_LEVEL_U_STR = "U";
    public static String ANCHOR_LEVEL_V_STR = "V";
    public static String ANCHOR_LEVEL_W_STR = "W";
    public static String ANCHOR_LEVEL_X_STR = "X";
    public static String ANCHOR_LEVEL_Y_STR = "Y";
    public static String ANCHOR_LEVEL_Z_STR = "Z";
    public static String ANCHOR_LEVEL_SS_STR = "SS";
    public static String ANCHOR_LEVEL_SSS_STR = "SSS";
    public static String ANCHOR_LEVEL_S_STR = "S";
    /**
     * Filled by the static block below; get returns null for any code without an entry, such as 0
     * or 7.
     */
    public static Map<Integer, String> ANCHOR_LEVEL_MAP = new HashMap<>();

    static {
        // Static fields and blocks run in source order, so every level constant above already
        // holds its value here; 28 entries are added, e.g. get(-3) gives "F" and get(6) gives
        // "SSS".
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_SSS, GlobalDef.ANCHOR_LEVEL_SSS_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_SS, GlobalDef.ANCHOR_LEVEL_SS_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_S, GlobalDef.ANCHOR_LEVEL_S_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_A, GlobalDef.ANCHOR_LEVEL_A_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_B, GlobalDef.ANCHOR_LEVEL_B_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_C, GlobalDef.ANCHOR_LEVEL_C_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_D, GlobalDef.ANCHOR_LEVEL_D_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_E, GlobalDef.ANCHOR_LEVEL_E_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_F, GlobalDef.ANCHOR_LEVEL_F_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_G, GlobalDef.ANCHOR_LEVEL_G_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_H, GlobalDef.ANCHOR_LEVEL_H_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_I, GlobalDef.ANCHOR_LEVEL_I_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_J, GlobalDef.ANCHOR_LEVEL_J_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_K, GlobalDef.ANCHOR_LEVEL_K_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_L, GlobalDef.ANCHOR_LEVEL_L_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_M, GlobalDef.ANCHOR_LEVEL_M_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_N, GlobalDef.ANCHOR_LEVEL_N_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_O, GlobalDef.ANCHOR_LEVEL_O_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_P, GlobalDef.ANCHOR_LEVEL_P_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_Q, GlobalDef.ANCHOR_LEVEL_Q_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_R, GlobalDef.ANCHOR_LEVEL_R_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_T, GlobalDef.ANCHOR_LEVEL_T_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_U, GlobalDef.ANCHOR_LEVEL_U_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_V, GlobalDef.ANCHOR_LEVEL_V_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_W, GlobalDef.ANCHOR_LEVEL_W_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_X, GlobalDef.ANCHOR_LEVEL_X_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_Y, GlobalDef.ANCHOR_LEVEL_Y_STR);
        ANCHOR_LEVEL_MAP.put(GlobalDef.ANCHOR_LEVEL_Z, GlobalDef.ANCHOR_LEVEL_Z_STR);
    }

    //选择图片的JPEG质量 1~100
    public static int CHOOSE_IMAGE_JPEG_QUALITY = 100;


    // 允许最多置顶的主播个数
    public static int MAX_TOP_HEAD_COUNT = 3;
    // 视频聊天
    public static int VIDEO_CHAT_COUNT = 6; // 视频聊天总个数，包括自己
    /**
     * Computed once at class load: 6 - 1 = 5; reassigning VIDEO_CHAT_COUNT later does not update
     * it.
     */
    public static int VIDEO_CHAT_USER_COUNT = VIDEO_CHAT_COUNT - 1; // 视频聊天用户个数
    /**
     * The big size is exactly twice the small size: 2 × 119 = 238.
     */
    public static int VIDEO_CHAT_BIG_SIZE = 238;
    public static int VIDEO_CHAT_SMALL_SIZE = 119;
    // 语音聊天
    public static int AUDIO_CHAT_COUNT = 12; // 语音聊天个数，包括自己
    /**
     * Computed once at class load: 12 - 1 = 11.
     */
    public static int AUDIO_CHAT_USER_COUNT = (AUDIO_CHAT_COUNT - 1); // 语音聊天用户个数
    public static int AUDIO_CHAT_SIZE = 56;

}
