package com.daltador.chat.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Makes the phone id (udid) the servers know this device by. It is made once, from the Android id
 * when the device gives one or at random otherwise, and kept in the app's preferences so it stays
 * the same for the install.
 */
public class PhoneIdCreateUtil {

    private static final String PREFS_NAME = "phone_id";
    private static final String KEY_PHONE_ID = "phone_id";

    private static String sPhoneId;

    public static synchronized String getPhoneId(Context context) {
        if (sPhoneId != null) {
            return sPhoneId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_PHONE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = createPhoneId(context);
            prefs.edit().putString(KEY_PHONE_ID, id).apply();
        }
        sPhoneId = id;
        return id;
    }

    @SuppressLint("HardwareIds")
    private static String createPhoneId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return UUID.randomUUID().toString();
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
