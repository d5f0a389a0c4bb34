package com.daltador.alive.common.help_classes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.daltador.alive.common.log.LogUtils;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static facts about the running application and the device, grouped in nested helpers. The app
 * layer extends Application and Device with its own helpers (com.daltador.alive.help_classes.My).
 */
public class My {

    private static final String TAG = "My";

    /**
     * The device classes the store and the session server tell apart. value is the number sent to
     * the server.
     */
    public enum EDeviceType {
        PHONE(1),
        PHONE_HD(2),
        TABLET(3),
        TABLET_HD(4);

        public final int value;

        EDeviceType(int value) {
            this.value = value;
        }
    }

    public static class Environment {

        public static String getNewLine() {
            return System.getProperty("line.separator", "\n");
        }
    }

    public static class Application {

        private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

        public static String getPackageName() {
            return ContextHelper.getApplicationContext().getPackageName();
        }

        private static PackageInfo getPackageInfo() {
            try {
                Context context = ContextHelper.getApplicationContext();
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ex) {
                LogUtils.e(TAG, "package info: " + ex);
                return null;
            }
        }

        /**
         * The full version name of the package, e.g. "2.5.0"; "" when it can't be read.
         */
        public static String getVersion() {
            PackageInfo info = getPackageInfo();
            return (info == null || info.versionName == null) ? "" : info.versionName;
        }

        /**
         * The version shown to the user: the version name with the version code after it, e.g.
         * "2.5.0.215".
         */
        @SuppressWarnings("deprecation")
        public static String getShowVersion() {
            PackageInfo info = getPackageInfo();
            if (info == null) return "";
            return String.format(Locale.US, "%s.%d", getVersion(), info.versionCode);
        }

        /**
         * The version as shown to the user, e.g. "2.5.0.215"; "" for none.
         */
        public static String convertVersionToShow(Version version) {
            return version == null ? "" : version.toString();
        }

        /**
         * The package name of the store that installed the app, or "" for a side-loaded one.
         */
        public static String getInstaller() {
            try {
                Context context = ContextHelper.getApplicationContext();
                String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installer == null ? "" : installer;
            } catch (Exception ex) {
                LogUtils.e(TAG, "installer: " + ex);
                return "";
            }
        }

        public static boolean openAppOnGooglePlay(Activity activity) {
            return openAppOnGooglePlay(activity, getPackageName());
        }

        /**
         * Opens the store page of the given package in the Play Store app, or in the browser when
         * the store app is missing.
         */
        public static boolean openAppOnGooglePlay(Activity activity, String packageName) {
            Context context = activity != null ? activity : ContextHelper.getApplicationContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.setPackage(GOOGLE_PLAY_PACKAGE);
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ex) {
                return openLink(activity, "https://play.google.com/store/apps/details?id=" + packageName);
            }
        }

        /**
         * Opens the link with whatever app handles it; false when none does.
         */
        public static boolean openLink(Activity activity, String link) {
            if (TextUtils.isEmpty(link)) return false;
            return Device.openExternalBrowser(activity != null ? activity : ContextHelper.getApplicationContext(), link);
        }

        public static boolean openLocationSettings(Activity activity) {
            Context context = activity != null ? activity : ContextHelper.getApplicationContext();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ex) {
                LogUtils.e(TAG, "location settings: " + ex);
                return false;
            }
        }
    }

    public static class Device {

        /** A screen of this many dp on its shortest side counts as a tablet. */
        private static final int TABLET_MIN_DP = 600;
        /** A screen of this density (dpi) or more counts as HD. */
        private static final int HD_MIN_DPI = DisplayMetrics.DENSITY_XHIGH;

        private static DisplayMetrics getMetrics() {
            return Resources.getSystem().getDisplayMetrics();
        }

        public static float dpToPx(float dp) {
            return dp * getMetrics().density;
        }

        public static int intDpToPx(float dp) {
            return Math.round(dpToPx(dp));
        }

        /** Rounds to the nearest pixel, e.g. 10 dp at density 2.625 gives 26. */
        public static int dp2px(float dp) {
            return (int) (dpToPx(dp) + 0.5f);
        }

        public static int getDisplayWidthPx() {
            return getMetrics().widthPixels;
        }

        public static int getDisplayHeightPx() {
            return getMetrics().heightPixels;
        }

        public static int getDisplayWidthDp() {
            DisplayMetrics metrics = getMetrics();
            return (int) (metrics.widthPixels / metrics.density);
        }

        /** The diagonal of the screen in inches, from the pixel sizes and the physical dpi. */
        public static double getDisplayInches() {
            DisplayMetrics metrics = getMetrics();
            double x = metrics.widthPixels / (double) metrics.xdpi;
            double y = metrics.heightPixels / (double) metrics.ydpi;
            return Math.sqrt(x * x + y * y);
        }

        public static int getStatusBarHeight() {
            Resources resources = Resources.getSystem();
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            return id > 0 ? resources.getDimensionPixelSize(id) : 0;
        }

        public static boolean isRtl() {
            Configuration config = ContextHelper.getApplicationContext().getResources().getConfiguration();
            return config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }

        public static boolean isHDDevice() {
            return getMetrics().densityDpi >= HD_MIN_DPI;
        }

        public static EDeviceType getDeviceType() {
            Configuration config = ContextHelper.getApplicationContext().getResources().getConfiguration();
            boolean tablet = config.smallestScreenWidthDp >= TABLET_MIN_DP;
            boolean hd = isHDDevice();
            if (tablet) return hd ? EDeviceType.TABLET_HD : EDeviceType.TABLET;
            return hd ? EDeviceType.PHONE_HD : EDeviceType.PHONE;
        }

        public static String getDeviceName() {
            String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
            String model = Build.MODEL == null ? "" : Build.MODEL;
            if (model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US)))
                return model;
            return manufacturer + " " + model;
        }

        public static String getOSVersion() {
            return Build.VERSION.RELEASE;
        }

        public static int getNumCores() {
            return Runtime.getRuntime().availableProcessors();
        }

        /** The offset of the device time zone from UTC now, in seconds. */
        public static int getTimeOffset() {
            return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
        }

        @SuppressLint("HardwareIds")
        public static String getDeviceId() {
            String id = Settings.Secure.getString(ContextHelper.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        }

        /** The device id that the Adjust SDK gave this install, or "" before it has one. */
        public static String getAdjustAdid() {
            String adid = com.adjust.sdk.Adjust.getAdid();
            return adid == null ? "" : adid;
        }

        public static boolean isEmulator() {
            return Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT)
                    || Build.HARDWARE.contains("goldfish")
                    || Build.HARDWARE.contains("ranchu");
        }

        /**
         * 1 when the app runs where it can be watched (an emulator or a rooted device), else 0.
         */
        public static int isMonitor() {
            return (isEmulator() || isRooted()) ? 1 : 0;
        }

        private static boolean isRooted() {
            String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
            for (String path : paths) {
                if (new File(path).exists()) return true;
            }
            return false;
        }

        /** True when traffic goes through a VPN. */
        public static boolean checkVNet(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null || cm.getActiveNetwork() == null) return false;
                NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            } catch (Exception ex) {
                LogUtils.e(TAG, "vpn check: " + ex);
                return false;
            }
        }

        /** True when an HTTP proxy is set. */
        public static boolean checkPNet(Context context) {
            String host = System.getProperty("http.proxyHost");
            return !TextUtils.isEmpty(host);
        }

        /**
         * The kind of the active network: "wifi", "2g", "3g", "4g", "5g", "mobile", "ethernet", or
         * "none" without a connection.
         */
        @SuppressWarnings("deprecation")
        @SuppressLint("MissingPermission")
        public static String getNetType(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) return "none";
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        return "wifi";
                    case ConnectivityManager.TYPE_ETHERNET:
                        return "ethernet";
                    case ConnectivityManager.TYPE_MOBILE:
                        return getMobileType(info.getSubtype());
                    default:
                        return "other";
                }
            } catch (Exception ex) {
                LogUtils.e(TAG, "net type: " + ex);
                return "none";
            }
        }

        private static String getMobileType(int subtype) {
            switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                default:
                    return "mobile";
            }
        }

        /**
         * Opens the url with an app outside this one (a browser); false when no app takes it.
         */
        public static boolean openExternalBrowser(Context context, String url) {
            if (context == null || TextUtils.isEmpty(url)) return false;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ex) {
                LogUtils.e(TAG, "no browser for " + url);
                return false;
            }
        }
    }
}
