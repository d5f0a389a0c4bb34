package com.daltador.alive.common.help_classes;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Language codes of the device and the app. The app codes are plain ISO 639-1 codes except for
 * Chinese, which is "zh-CN" (simplified) or "zh-TW" (traditional). Extended by HPLanguageHelper.
 */
public class LanguageHelper {

    /**
     * Whether a language may be chosen as an app language: NONE means no restriction.
     */
    public enum ELanguagePermission {
        NONE,
        HIDDEN
    }

    protected static final String DEFAULT_LANGUAGE = "en";

    protected static final Set<Locale> CHINESE_SIMPLIFIED = new HashSet<>(Arrays.asList(
            Locale.SIMPLIFIED_CHINESE, new Locale("zh", "SG"), new Locale("zh")));

    protected static final Set<Locale> CHINESE_TRADITIONAL = new HashSet<>(Arrays.asList(
            Locale.TRADITIONAL_CHINESE, new Locale("zh", "HK"), new Locale("zh", "MO")));

    /** Languages of the countries where Russian is the common second language. */
    protected static final Set<String> RUSSIAN = new HashSet<>(Arrays.asList(
            "ru", "be", "uk", "kk", "ky", "tg"));

    public static String getDefaultLanguage() {
        return DEFAULT_LANGUAGE;
    }

    /**
     * The phrasebook language used when none of the user's languages has a phrasebook.
     */
    public static String getDefaultPhrasebookLanguage() {
        return DEFAULT_LANGUAGE;
    }

    /**
     * The app code of a locale: "zh-CN" or "zh-TW" for Chinese, else its language.
     */
    protected static String toLanguageCode(Locale locale) {
        if (locale == null) return DEFAULT_LANGUAGE;
        if ("zh".equals(locale.getLanguage())) {
            if (CHINESE_TRADITIONAL.contains(new Locale("zh", locale.getCountry()))
                    || "Hant".equals(locale.getScript())) {
                return "zh-TW";
            }
            return "zh-CN";
        }
        return locale.getLanguage();
    }

    /**
     * The app code of the device language, e.g. "en", "zh-TW".
     */
    public static String getDeviceLocale() {
        return toLanguageCode(Locale.getDefault());
    }

    /**
     * The language code the game pages take: the device language, with Chinese as "zh-CN" or
     * "zh-TW".
     */
    public static String getLanguageCodeForGame() {
        return getDeviceLocale();
    }

    /**
     * The locale of an app code; "zh-CN" and "zh-TW" give the Chinese locales and null or "" gives
     * the default language.
     */
    public static Locale validateLocale(String language) {
        if (StringHelper.isEmpty(language)) return new Locale(DEFAULT_LANGUAGE);
        if ("zh-CN".equalsIgnoreCase(language)) return Locale.SIMPLIFIED_CHINESE;
        if ("zh-TW".equalsIgnoreCase(language)) return Locale.TRADITIONAL_CHINESE;
        return new Locale(language);
    }
}
