/*
 * Enumerates cache categories, each carrying a fixed lowercase string key that stands in for the
 * constant name.
 */
package com.daltador.alive.cache;

public enum EWebCache {
    NONE("none"),
    LANGUAGE("language"), //档案语言
    LAST_SEEN_GROUP("last_seen"), //最后在线时间
    AGE_GROUP("age_group"), //档案设置的年龄
    NEWS("news"),
    COUNTRY("country"), //档案设置的国家
    TUTORIALS("tutorials"), //应用内教程
    TUTORIALS_LANG("tutorials_lang"), //应用内教程
    INTEREST("interest"), //档案设置的兴趣
    PROFILE_PROXIES("profile_proxies"),
    HELPS("helps"),
    CURRENCIES("currencies");

    private final String _key;

    EWebCache(String key)
    {
        _key = key;
    }

    public String getKey()
    {
        return _key;
    }

    /**
     * Returns the key, so LAST_SEEN_GROUP prints as "last_seen" rather than its constant name.
     */
    @Override
    public String toString() {
        return getKey();
    }
}
