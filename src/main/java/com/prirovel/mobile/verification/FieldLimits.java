package com.prirovel.mobile.verification;

import java.util.HashMap;

/**
 * Length limits for request fields.
 *
 */
final class FieldLimits {

    private static final HashMap<String, Integer> limits = new HashMap<String, Integer>();

    static {
        // Limits keyed by request field name. Keys not listed here have no limit; check with
        // hasLimit.
        limits.put("app_name"               ,  64);
        limits.put("app_version"            ,   8);
        limits.put("carrier"                ,  32);
        limits.put("mcc"                    ,   3);
        limits.put("mnc"                    ,   3);
        limits.put("device"                 ,  64);
        limits.put("device_icc"             ,   3);
        limits.put("device_id"              ,  16);
        limits.put("device_phone_number"    ,  32);
        limits.put("imsi"                   ,  15);
        limits.put("initiate_id"            ,  36);
        limits.put("manufacturer"           ,  64);
        limits.put("model"                  ,  64);
        limits.put("os_build_number"        ,  32);
        limits.put("os_version"             ,   8);
        limits.put("phone_number"           ,  32);
        limits.put("platform_version"       ,   8);
        limits.put("jwt"                    , 512);
        limits.put("mv_sdk_version"         ,  16);
        limits.put("session_id"             ,  64);
        limits.put("signal_wait_time_ms"    ,  16);
        limits.put("start_id"               ,  36);
        limits.put("voice_mail_phone_number",  32);
    }

    /**
     * Return the value's length limit for the given key.
     * @param key - Key for retrieving the length limit of its value.
     * @return {number} The length limit to the given key
     */
    static int getLimit(String key) {
        return limits.get(key).intValue();
    }

    /**
     * Return whether a key has a limit
     * @param key - Key to look up.
     * @return True if a limit exists for the key. Otherwise, false.
     */
    static boolean hasLimit(String key) {
        return limits.containsKey(key);
    }

}
