package com.prirovel.mobile.verification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;

/**
 * This class collects information about the device we're running on that can
 * be reported on the
 * {@link com.prirovel.mobile.verification.VerificationStarter startVerification}
 * call.
 *
 * All fields are read once, in the constructor. Telephony identifiers are only
 * read when the needed permissions have been granted. Any value that can't be
 * read keeps its default, so string fields may be null.
 */
final class DeviceInfo {
    /**
     * Mapping network type ID to a string corresponding to the constant
     * you can use to look up the network type.
     */
    private final static HashMap<Integer, String> networkTypeNames = new HashMap<Integer, String>();

    /**
     * Mapping phone type ID to a string corresponding to the constant
     * you can use to look up the phone type.
     */
    private final static HashMap<Integer, String> phoneTypeNames = new HashMap<Integer, String>();

    /**
     * Mapping connection type ID to a string corresponding to the constant
     * you can use to look up the connection type.
     */
    private final static HashMap<Integer, String> connectionTypeNames = new HashMap<Integer, String>();

    /**
     * Fills the network, phone and connection type lookup tables.
     */
    static {
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_1xRTT, "NETWORK_TYPE_1xRTT");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_CDMA, "NETWORK_TYPE_CDMA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EDGE, "NETWORK_TYPE_EDGE");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EHRPD, "NETWORK_TYPE_EHRPD");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_0, "NETWORK_TYPE_EVDO_0");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_A, "NETWORK_TYPE_EVDO_A");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "NETWORK_TYPE_EVDO_B");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_GPRS, "NETWORK_TYPE_GPRS");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSDPA, "NETWORK_TYPE_HSDPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPA, "NETWORK_TYPE_HSPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPAP, "NETWORK_TYPE_HSPAP");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSUPA, "NETWORK_TYPE_HSUPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_IDEN, "NETWORK_TYPE_IDEN");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_LTE, "NETWORK_TYPE_LTE");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UMTS, "NETWORK_TYPE_UMTS");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UNKNOWN, "NETWORK_TYPE_UNKNOWN");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_TD_SCDMA, "NETWORK_TYPE_TD_SCDMA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_IWLAN, "NETWORK_TYPE_IWLAN");

        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_NONE, "PHONE_TYPE_NONE");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_GSM, "PHONE_TYPE_GSM");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_CDMA, "PHONE_TYPE_CDMA");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_SIP, "PHONE_TYPE_SIP");

        // -1 is the value the constructor uses when there is no active network. It isn't an
        // Android constant.
        connectionTypeNames.put(-1, "TYPE_UNKNOWN");
        connectionTypeNames.put(android.net.ConnectivityManager.TYPE_MOBILE, "TYPE_MOBILE");
        connectionTypeNames.put(android.net.ConnectivityManager.TYPE_WIFI, "TYPE_WIFI");
        connectionTypeNames.put(android.net.ConnectivityManager.TYPE_MOBILE_DUN, "TYPE_MOBILE_DUN");
        connectionTypeNames.put(android.net.ConnectivityManager.TYPE_WIMAX, "TYPE_WIMAX");
        connectionTypeNames.put(android.net.ConnectivityManager.TYPE_BLUETOOTH, "TYPE_BLUETOOTH");
        connectionTypeNames.put(android.net.ConnectivityManager.TYPE_DUMMY, "TYPE_DUMMY");
        connectionTypeNames.put(android.net.ConnectivityManager.TYPE_ETHERNET, "TYPE_ETHERNET");
        connectionTypeNames.put(android.net.ConnectivityManager.TYPE_VPN, "TYPE_VPN");
    }

    /**
     * Returns the collected device values as request parameters. The map
     * is built on the first call and cached afterwards.
     */
    protected final HashMap<String,String> toMap() {
        // Built only once, so changing a field after the first call won't show up in the map. Null
        // string fields are stored as null values, not left out.
        if (null == cachedParams) {
            cachedParams = new HashMap<String, String>();

            cachedParams.put("android_id", androidId);
            cachedParams.put("app_name", appName);
            // A failed package lookup gives -1 here, so the server receives "-1".
            cachedParams.put("app_version", Integer.toString(appVersion));
            cachedParams.put("call_state", Integer.toString(callState));
            cachedParams.put("carrier", carrier);
            cachedParams.put("mcc", mcc);
            cachedParams.put("mnc", mnc);
            cachedParams.put("data_state", Integer.toString(dataState));
            cachedParams.put("connection_type", Integer.toString(connectionType));
            cachedParams.put("device_icc", deviceIcc);
            cachedParams.put("device", device);
            cachedParams.put("device_id", deviceId);
            cachedParams.put("device_phone_number", devicePhoneNumber);
            cachedParams.put("has_dialer", Boolean.toString(hasDialer));
            cachedParams.put("imsi", imsi);
            cachedParams.put("is_roaming", Boolean.toString(isRoaming));
            cachedParams.put("is_sms_capable", Boolean.toString(isSmsCapable));
            cachedParams.put("is_voice_capable", Boolean.toString(isVoiceCapable));
            cachedParams.put("manufacturer", manufacturer);
            cachedParams.put("model", model);
            cachedParams.put("network_type", Integer.toString(networkType));
            cachedParams.put("os_build_number", osBuildNumber);
            cachedParams.put("os_version", osVersion);
            cachedParams.put("phone_type", Integer.toString(phoneType));
            cachedParams.put("platform_version", Integer.toString(platformVersion));
            cachedParams.put("sim_state", Integer.toString(simState));
            cachedParams.put("voice_mail_phone_number", voiceMailPhoneNumber);
            cachedParams.put("network_type_string", networkTypeString);
            cachedParams.put("phone_type_string", phoneTypeString);
            cachedParams.put("connection_type_string", connectionTypeString);
        }
        return cachedParams;
    }

    /**
     * Null until toMap() runs for the first time. The same map is handed to every caller, so a
     * change made by one caller is seen by the next.
     */
    private HashMap<String,String> cachedParams;

    /**
     * Return true if it appears that there is an app installed on the
     * device that can handle the {@link Intent#ACTION_DIAL} intent, and false
     * otherwise, including when the lookup throws an exception.
     */
    private static Boolean canDial(Context context) {
        try {
            // The "tel:" URI only has to be well formed so an ACTION_DIAL handler can match. The
            // number itself is never dialed.
            return null != context.getPackageManager().
                resolveActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:3334444")), PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Return the result of calling
     * {@link android.content.pm.PackageInfo#versionCode}
     * in a safe manner--if anything throws an exception, just return -1.
     */
    private static int getAppVersionCode(Context context) {
        try {
            // This catches any exception, not just NameNotFoundException, so the caller can't tell
            // what went wrong, only that -1 came back.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Populate this structure with a snapshot of the state of the
     * device on which we're running.
     */
    protected DeviceInfo(Context context, Logger logger) {

        TelephonyManager mTelephonyMgr;
        NetworkInfo mNetworkInfo;
        ConnectivityManager mConnectivityManager;

        // These fields don't require special permissions, so we can
        // pick them right up.
        model = Build.MODEL;
        device = Build.DEVICE;
        manufacturer = Build.MANUFACTURER;
        osBuildNumber = Build.DISPLAY;
        osVersion = Build.VERSION.RELEASE;
        platformVersion = Build.VERSION.SDK_INT;
        // This may be null. toMap() passes it through unchanged.
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        appName = context.getPackageName();
        appVersion = getAppVersionCode(context);

        // Check for connectivity, collect some information on what
        // kind of connectivity we have.
        mConnectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // -1 is not an Android connection type. It means there is no active network, and it maps
        // to "TYPE_UNKNOWN" in connectionTypeNames.
        connectionType = mNetworkInfo != null ? mNetworkInfo.getType() : -1;
        // Types missing from the table, such as ones added in newer platforms, give a null string.
        // The numeric connectionType is still reported.
        connectionTypeString = connectionTypeNames.get(connectionType);

        mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        callState = mTelephonyMgr.getCallState();
        dataState = mTelephonyMgr.getDataState();
        carrier = mTelephonyMgr.getNetworkOperatorName();

        // Unscramble MCC and MNC
        String networkOperator = mTelephonyMgr.getNetworkOperator();
        // The operator string is the MCC (3 digits) followed by the MNC (2–3 digits). For example,
        // "310260" gives mcc "310" and mnc "260".
        if (null != networkOperator && !networkOperator.isEmpty()) {
            if (networkOperator.length() > 3) {
                mcc = networkOperator.substring(0, 3);
                mnc = networkOperator.substring(3);
            } else {
                // A string of 3 characters or fewer can't hold an MNC, so only the MCC is kept.
                mcc = networkOperator;
                mnc = null;
            }
        } else {
            // If the network operator isn't available, fall back to the resource configuration.
            // There, 0 means undefined.
            int mccInt = context.getResources().getConfiguration().mcc;
            int mncInt = context.getResources().getConfiguration().mnc;
            mcc = (mccInt == 0) ? null : Integer.toString(mccInt);
            if (mncInt == 0) {
                mnc = null;
            } else if (mncInt == Configuration.MNC_ZERO) {
                mnc = "00";
            } else {
                mnc = Integer.toString(mncInt);
            }
        }

        isRoaming = mTelephonyMgr.isNetworkRoaming();
        // Before API 22 these capability queries are not used and the device is assumed capable,
        // so true may be reported without a check.
        isSmsCapable = Build.VERSION.SDK_INT >= 22 ? mTelephonyMgr.isSmsCapable() : true;
        isVoiceCapable = Build.VERSION.SDK_INT >= 22 ? mTelephonyMgr.isVoiceCapable() : true;
        networkType = mTelephonyMgr.getNetworkType();
        // Network and phone types not in the lookup tables map to null strings.
        networkTypeString = networkTypeNames.get(networkType);
        phoneType = mTelephonyMgr.getPhoneType();
        phoneTypeString = phoneTypeNames.get(phoneType);
        simState = mTelephonyMgr.getSimState();

        // The reporting of telephony information, if any, is subject
        // to runtime permissions. Check.
        if (PermissionsUtil.hasPhoneStatePermission(context)) {
            deviceId = mTelephonyMgr.getDeviceId();
            voiceMailPhoneNumber = mTelephonyMgr.getVoiceMailNumber();
            imsi = mTelephonyMgr.getSubscriberId();

            PhoneNumberUtils currentPhoneNumberUtils = new PhoneNumberUtils(mTelephonyMgr, logger);
            // deviceIcc and devicePhoneNumber are set only when a phone number is found. Otherwise
            // both stay null.
            if (currentPhoneNumberUtils.deviceHasPhoneNumber()) {
                deviceIcc = currentPhoneNumberUtils.getCountryCode();
                devicePhoneNumber = currentPhoneNumberUtils.getRegionalPhoneNumber();
            }
        }

        hasDialer = canDial(context);
    }

    // String fields stay null when their value can't be read, for
    // example because the app doesn't have the permissions needed
    // to read them.
    String androidId = null;
    String appName = null;
    String carrier = null;
    String mcc = null;
    String mnc = null;
    String connectionTypeString = null;
    String deviceIcc = null;
    String device = null;
    String deviceId = null;
    String imsi = null;
    String manufacturer = null;
    String model = null;
    String networkTypeString = null;
    String osBuildNumber = null;
    String osVersion = null;
    String devicePhoneNumber = null;
    String phoneTypeString = null;
    String voiceMailPhoneNumber = null;
    boolean hasDialer;
    boolean isRoaming;
    boolean isSmsCapable;
    boolean isVoiceCapable;
    int connectionType;
    int platformVersion;
    int appVersion;
    int callState;
    int dataState;
    int networkType;
    int phoneType;
    int simState;
}
