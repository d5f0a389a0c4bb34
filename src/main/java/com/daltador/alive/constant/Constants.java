/*
 * Holds fixed limits for user and room tag searches and for country caching; the two day limits
 * are negative, while the tag counts are positive.
 */
package com.daltador.alive.constant;

public class Constants {
    /**
     * 用户标签搜索天数限制(负值代表down)
     */
    public static final int USER_SEARCH_DAY_LIMIT = -3;

    /**
     * 用户标签搜索个数限制(负值代表down)
     */
    public static final int USER_SEARCH_TAG_LIMIT = 4;

    /**
     * 房间标签搜索个数限制(负值代表down)
     */
    public static final int ROOM_SEARCH_TAG_LIMIT = 10;

    public static final int COUNTRY_CACHE_DAY_LIMIT = -1;

}
