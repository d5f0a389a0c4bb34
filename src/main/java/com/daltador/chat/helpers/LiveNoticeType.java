/*
 * Plain int constants, 1 through 11, that name notice categories; because they are ints rather
 * than an enum, the compiler does not restrict a variable to these values.
 */
package com.daltador.chat.helpers;

public class LiveNoticeType {

    // 直播上线
    public static final int LIVE = 1;

    // 直播公告
    public static final int NOTICE = 2;

    // 朋友圈动态
    public static final int MOMENT = 3;

    // 关注
    public static final int FOLLOW = 4;

    // 直播求助
    public static final int HELP = 5;

    // 管理员-系统消息
    public static final int ADMIN_SYSTEM = 6;

    // 管理员-俱乐部关系
    public static final int ADMIN_CLUBE = 7;

    // 管理员-价值感
    public static final int ADMIN_WORTH = 8;

    // 管理员-行为
    public static final int ADMIN_ACTIVITY = 9;

    // 管理员-互动
    public static final int ADMIN_INTERACT = 10;

    // 管理员-关注
    public static final int ADMIN_FOLLOW = 11;
}
