/*
 * Answers feature-flag questions by checking bit constants against the rule set held by
 * VersionInfoHandler.INSTANCE. Most methods pass one constant to isHasRule; the translation, media
 * and calls-upgrade checks use VersionInfoHandler's isSupportRule instead, and disableAllFeeds
 * also asks whether version info has been fetched. The static isSupportRule at the end is separate
 * and only applies developer simulation settings.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.config.AppConfig;

public class UpgradeRuleHelper {
    /**
     * Each constant is a distinct power of two, so any set of them combines into one int without
     * overlap; for example MEDIA | DISABLE_CALLS is 2 + 16 = 18.
     */
    private final static int NONE = 0;
    private final static int TRANSLATION = 1;
    private final static int MEDIA = 2;
    private final static int USE_STABLE_TRANSLATOR = 4;
    private final static int UPGRADE_TO_USE_CALLS = 8;
    private final static int DISABLE_CALLS = 16;
    private final static int DISABLE_TP_GUIDE = 32;
    private final static int DISABLE_TS_LOGIC = 64;
    private final static int DISABLE_PHONE_PROVIDE = 128;
    private final static int DISABLE_DOC_PROVIDE = 256;
    private final static int DISABLE_EMAIL_PROVIDE = 512;
    private final static int DISABLE_BLIND_MATCHES = 1024;
    private final static int DISABLE_MOMENTS = 2048;
    private final static int DISABLE_MOMENTS_LOCATIONS = 4096;
    private final static int DISABLE_ALL_FEEDS = 8192;
    private final static int DISABLE_QUESTIONS_EXERCISES_FEEDS = 16384;
    /**
     * The last five constants are public, so other classes can pass them to rule checks directly.
     */
    public final static int DISABLE_ALL_QUESTIONS_EXERCISES_FEEDS = 32768;
    public final static int DISABLE_FINANCIAL = 65536;
    public final static int DISABLE_WHALE_BANK = 131072;
    public final static int ENABLE_CHINA_FOR_USERS = 262144;
    public final static int DISABLE_MOMENTS_GIFT = 524288;


    public static boolean disableTranslations() {
        // One of three methods, with disableMedia and upgradeToUseCalls, that call
        // VersionInfoHandler's isSupportRule rather than isHasRule.
        return VersionInfoHandler.INSTANCE.isSupportRule(TRANSLATION);
    }


    public static boolean disableMedia() {
        return VersionInfoHandler.INSTANCE.isSupportRule(MEDIA);
    }


    public static boolean isStableTranslator() {
        return VersionInfoHandler.INSTANCE.isHasRule(USE_STABLE_TRANSLATOR);
    }


    public static boolean upgradeToUseCalls() {
        return VersionInfoHandler.INSTANCE.isSupportRule(UPGRADE_TO_USE_CALLS);
    }


    public static boolean disableCalls() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_CALLS);
    }


    public static boolean disableTPGuide() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_TP_GUIDE);
    }


    public static boolean disableTSLogic() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_TS_LOGIC);
    }


    public static boolean disablePhoneProvide() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_PHONE_PROVIDE);
    }


    public static boolean disableDocProvide() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_DOC_PROVIDE);
    }


    public static boolean disableEmailProvide() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_EMAIL_PROVIDE);
    }


    public static boolean disableBlindMatches() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_BLIND_MATCHES);
    }


    public static boolean disableMomentLocation() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_MOMENTS_LOCATIONS);
    }


    public static boolean disableCreateMoment() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_MOMENTS);
    }


    public static boolean disableAllFeeds() {
        // falls back to the last known value until version info has been fetched
        if (VersionInfoHandler.INSTANCE.isFetchedVersionInfo(null))
            return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_ALL_FEEDS);
        // Passes null to isFetchedVersionInfo; the answer can therefore change at the moment
        // fetching completes, switching from the stored last value to the DISABLE_ALL_FEEDS bit.
        return VersionInfoHandler.INSTANCE.isLastDisableAllFeeds();
    }


    public static boolean disableFinancial() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_FINANCIAL);
    }


    public static boolean disableWhaleBank() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_WHALE_BANK);
    }


    public static boolean disableMomentGift() {
        return VersionInfoHandler.INSTANCE.isHasRule(DISABLE_MOMENTS_GIFT);
    }


    public static boolean isSupportRule(int rule) {
        // Returns true for every rule except two simulated cases: MEDIA while simulated media
        // sending is unsupported, and TRANSLATION while simulated translation is unsupported. So
        // rule 2 with media simulation on gives false, rule 1 with only media simulation on gives
        // true, and rule 8 gives true whatever the settings; because && short-circuits, the
        // settings are read only when the rule matches.
        return !(rule == MEDIA && AppConfig.getInstance().getSettingsDeveloper().isSimulateSendMediaUnsupported()) &&
                !(rule == TRANSLATION && AppConfig.getInstance().getSettingsDeveloper().isSimulateTranslateUnsupported());
    }

}
