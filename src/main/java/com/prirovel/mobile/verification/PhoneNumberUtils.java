package com.prirovel.mobile.verification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Reads the device's own phone number (line 1 of the SIM) and splits it into the country calling
 * code and the regional part. The number is read once, when the object is made; reading needs the
 * phone state permission, without it the device counts as having no number.
 */
public final class PhoneNumberUtils {
    private static final String TAG = "p";


    private final Phonenumber.PhoneNumber phoneNumber;

    public PhoneNumberUtils(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.phoneNumber = PermissionsUtil.hasPhoneStatePermission(context)
                ? readDeviceNumber(telephonyManager, null) : null;
    }

    /** For callers that have checked the phone state permission themselves. */
    PhoneNumberUtils(TelephonyManager telephonyManager, Logger logger) {
        this.phoneNumber = readDeviceNumber(telephonyManager, logger);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static Phonenumber.PhoneNumber readDeviceNumber(TelephonyManager telephonyManager, Logger logger) {
        if (telephonyManager == null) {
            return null;
        }
        try {
            String line1 = telephonyManager.getLine1Number();
            if (TextUtils.isEmpty(line1)) {
                return null;
            }
            String region = telephonyManager.getSimCountryIso();
            if (TextUtils.isEmpty(region)) {
                region = telephonyManager.getNetworkCountryIso();
            }
            region = TextUtils.isEmpty(region) ? "ZZ" : region.toUpperCase(Locale.US);
            Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(line1, region);
            return number.getNationalNumber() > 0 ? number : null;
        } catch (NumberParseException | SecurityException e) {
            if (logger != null) {
                logger.d(TAG, "device phone number not readable", e);
            }
            return null;
        }
    }

    public boolean deviceHasPhoneNumber() {
        return phoneNumber != null;
    }

    /** @return the country calling code as digits, e.g. "44"; null without a number. */
    public String getCountryCode() {
        return phoneNumber == null ? null : String.valueOf(phoneNumber.getCountryCode());
    }

    /** @return the number within its country, without the calling code; null without a number. */
    public String getRegionalPhoneNumber() {
        return phoneNumber == null ? null : PhoneNumberUtil.getInstance().getNationalSignificantNumber(phoneNumber);
    }

    /** @return calling code and regional number as one string of digits, e.g. "447911123456". */
    public String getCombinedCountryCodePhoneNumber() {
        return phoneNumber == null ? null : getCountryCode() + getRegionalPhoneNumber();
    }
}
