/*
 * Int view-type codes for a live list's rows; EMPTY is 0 and every other code is a distinct single
 * bit, so no two codes collide.
 */
package com.daltador.alive.entities;

public class LiveListViewType {
    //空数据类型
    public static final int EMPTY = 0X000;
    //单条数据
    public static final int SINGLE_ITEM = 0X002;
    //横条
    public static final int BAR_ITEM = 0X004;
    //标签
    public static final int TAG_ITEM = 0X020;
    //推荐类型
    public static final int RECOMMEND_ITEM = 0X008;
    //直播item
    public static final int LIVE_ITEM = 0X010;
    //订阅空类型
    public static final int FOLLOW_EMPTY = 0X040;
    //订阅
    public static final int FOLLOW_RECOMMEND = 0X080;

}
