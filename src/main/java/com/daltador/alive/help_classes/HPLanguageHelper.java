/*
 * Resolves which language the app, the phrasebook and translation use, and how a language is
 * named. The app language comes from the account when an environment is given; otherwise it comes
 * from the device locale mapped onto a fixed table of supported codes. Phrasebook and translation
 * choices are checked against catalog entries whose enabled flags must be set, falling back step
 * by step to a default. Display names follow a chain of translations: the requested locale, the
 * device locale, the default language, then the entry's own name. Shared static state is the
 * ordered rule table and a set of allowed codes built on first use.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;
import android.util.Pair;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HPLanguageHelper extends LanguageHelper {

    private static final String WEB_LOCALE = "?lang=";

    /**
     * Appends "?lang=" and the lowercased app language as is, without looking for an existing
     * query; for "zh-CN" the suffix is "?lang=zh-cn". A null or empty URL is returned unchanged.
     */
    public static String addWebLocale(String webPageUrl) {
        String language = getCurrentAppLanguage();
        if (!StringHelper.isEmpty(webPageUrl) && !StringHelper.isEmpty(language)) {
            webPageUrl += WEB_LOCALE + language.toLowerCase();
        }
        return webPageUrl;
    }

    /**
     * Built once on first use from LANGUAGES and then reused; callers receive this mutable set
     * itself.
     */
    private static Set<String> ALLOWED_LANGUAGES;

    /**
     * Insertion-ordered table keyed by the same code each rule holds; lookups are case-sensitive.
     */
    private static final Map<String, LanguageRule> LANGUAGES = new LinkedHashMap<>();

    static {
        // Every rule here has permission NONE, so all seventeen codes end up allowed; only ko,
        // zh-CN and zh-TW turn alphabet sections off.
        LANGUAGES.put("en", new LanguageRule("en", ELanguagePermission.NONE, true));
        LANGUAGES.put("de", new LanguageRule("de", ELanguagePermission.NONE, true));
        LANGUAGES.put("ar", new LanguageRule("ar", ELanguagePermission.NONE, true));
        LANGUAGES.put("es", new LanguageRule("es", ELanguagePermission.NONE, true));
        LANGUAGES.put("fr", new LanguageRule("fr", ELanguagePermission.NONE, true));
        LANGUAGES.put("hi", new LanguageRule("hi", ELanguagePermission.NONE, true));
        LANGUAGES.put("it", new LanguageRule("it", ELanguagePermission.NONE, true));
        LANGUAGES.put("ja", new LanguageRule("ja", ELanguagePermission.NONE, true));
        LANGUAGES.put("ko", new LanguageRule("ko", ELanguagePermission.NONE, false));
        LANGUAGES.put("nl", new LanguageRule("nl", ELanguagePermission.NONE, true));
        LANGUAGES.put("pt", new LanguageRule("pt", ELanguagePermission.NONE, true));
        LANGUAGES.put("ru", new LanguageRule("ru", ELanguagePermission.NONE, true));
        LANGUAGES.put("th", new LanguageRule("th", ELanguagePermission.NONE, true));
        LANGUAGES.put("tr", new LanguageRule("tr", ELanguagePermission.NONE, true));
        LANGUAGES.put("vi", new LanguageRule("vi", ELanguagePermission.NONE, true));
        LANGUAGES.put("zh-CN", new LanguageRule("zh-CN", ELanguagePermission.NONE, false));
        LANGUAGES.put("zh-TW", new LanguageRule("zh-TW", ELanguagePermission.NONE, false));
    }

    public static Set<String> getAllowedLanguages() {
        if (ALLOWED_LANGUAGES == null) {
            ALLOWED_LANGUAGES = new HashSet<>();
            for (LanguageRule rule : LANGUAGES.values()) {

                // Only rules with permission NONE are added; any other permission leaves its code
                // out of the set.
                switch (rule.getLanguagePermission()) {
                    case NONE:
                        ALLOWED_LANGUAGES.add(rule.getLocale());
                        break;
                }
            }
        }
        return ALLOWED_LANGUAGES;
    }

    /**
     * Returns null for a code not in the table, e.g. "zh-cn" or "pl".
     */
    public static LanguageRule getRule(String language) {
        return LANGUAGES.get(language);
    }

    public static class LanguageRule {

        private final String _locale;
        private final ELanguagePermission _languagePermission;
        private final boolean _showAlphabetSections;

        public LanguageRule(String locale, ELanguagePermission languagePermission, boolean showAlphabetSections) {
            _locale = locale;
            _languagePermission = languagePermission;
            _showAlphabetSections = showAlphabetSections;
        }

        public String getLocale() {
            return _locale;
        }

        public LanguageHelper.ELanguagePermission getLanguagePermission() {
            return _languagePermission;
        }

        public boolean isShowAlphabetSections() {
            return _showAlphabetSections;
        }

        /**
         * Overloads rather than overrides Object.equals, so collections and equals(Object) still
         * compare by identity. Here two rules match when their locale codes match, and null is
         * unequal.
         */
        public boolean equals(LanguageRule rule) {
            return rule != null && StringHelper.equals(getLocale(), rule.getLocale());
        }

    }

    public static String getCurrentAppLanguage() {
        return getCurrentAppLanguage(HPAccountManager.getEnvironment());
    }

    /**
     * A null environment, or any exception while reading the account (for instance a null
     * account), falls back to the device language. The account's value is returned as stored.
     */
    public static String getCurrentAppLanguage(IAccountContext environment) {
        String language;
        try {
            if (environment != null) {
                IPrivateProfile account = environment.getAccount();
                language = account.getCurrentAppLanguage();
            } else {
                language = getDeviceLanguage();
            }
        } catch (Exception e) {
            LogWriter.e(e);
            language = getDeviceLanguage();
        }
        return language;
    }

    public static Locale getLocale(IAccountContext environment) {
        String language = getCurrentAppLanguage(environment);
        return validateLocale(language);
    }

    public static String getDeviceLanguage() {
        return getStringLocaleDevice(Locale.getDefault());
    }

    /**
     * Chinese locales are matched as whole Locale objects against the inherited CHINESE_SIMPLIFIED
     * and CHINESE_TRADITIONAL sets and become zh-CN or zh-TW. A language in RUSSIAN maps to "ru",
     * and other locales use their bare language code. A code outside the allowed set, or a null
     * locale, yields getDefaultLanguage(); e.g. "pt" stays "pt", while "pl" is not in the table
     * and gives the default.
     */
    private static String getStringLocaleDevice(Locale localeDevice) {

        if (localeDevice != null) {
            final String localWithCountryCode;
            if (CHINESE_SIMPLIFIED.contains(localeDevice)) {
                localWithCountryCode = "zh-CN";
            } else if (CHINESE_TRADITIONAL.contains(localeDevice)) {
                localWithCountryCode = "zh-TW";
            } else if (RUSSIAN.contains(localeDevice.getLanguage())) {
                localWithCountryCode = "ru";
            } else {
                localWithCountryCode = localeDevice.getLanguage();
            }

            if (getAllowedLanguages().contains(localWithCountryCode)) {
                return localWithCountryCode;
            }
        }

        return getDefaultLanguage();
    }

    /**
     * Maps the table's region codes to script codes, zh-CN to zh-Hans and zh-TW to zh-Hant. Other
     * codes pass through, and null gives the default language.
     */
    public static String getLocalizeLocale(String locale) {
        if (locale != null) {
            if ("zh-CN".equals(locale)) {
                return "zh-Hans";
            } else if ("zh-TW".equals(locale)) {
                return "zh-Hant";
            } else {
                return locale;
            }
        }
        return getDefaultLanguage();
    }

    public static String calculatePhraseBookLanguage(IHPAccountEnvironment environment) {
        final String appLanguage = getCurrentAppLanguage(environment);
        return calculatePhraseBookLanguage(appLanguage, environment);
    }

    /**
     * Each branch accepts a catalog entry only when it exists and both isEnabled and isEnabledPB
     * are true. It returns the entry's short name rather than the code looked up. Chinese tries
     * its own script first and the other script second; a language in RUSSIAN tries its own code,
     * then "ru"; any other language gets one try. Every branch ends at
     * getDefaultPhrasebookLanguage().
     */
    private static String calculatePhraseBookLanguage(String locale, IHPAccountEnvironment environment) {
        final String pbLanguage;
        Locale localeApp = validateLocale(locale);

        if (CHINESE_SIMPLIFIED.contains(localeApp)) {
            final JLanguageEntry entry = environment.catalogs().getLanguage("zh-CN");

            if (entry != null && entry.getData().isEnabled() && entry.getData().isEnabledPB()) {
                pbLanguage = entry.getShortName();
            } else {
                final JLanguageEntry fallbackEntry = environment.catalogs().getLanguage("zh-TW");
                if (fallbackEntry != null && fallbackEntry.getData().isEnabled() && fallbackEntry.getData().isEnabledPB()) {
                    pbLanguage = fallbackEntry.getShortName();
                } else {
                    pbLanguage = getDefaultPhrasebookLanguage();
                }
            }
        } else if (CHINESE_TRADITIONAL.contains(localeApp)) {
            final JLanguageEntry entry = environment.catalogs().getLanguage("zh-TW");

            if (entry != null && entry.getData().isEnabled() && entry.getData().isEnabledPB()) {
                pbLanguage = entry.getShortName();
            } else {
                final JLanguageEntry fallbackEntry = environment.catalogs().getLanguage("zh-CN");
                if (fallbackEntry != null && fallbackEntry.getData().isEnabled() && fallbackEntry.getData().isEnabledPB()) {
                    pbLanguage = fallbackEntry.getShortName();
                } else {
                    pbLanguage = getDefaultPhrasebookLanguage();
                }
            }
        } else if (RUSSIAN.contains(localeApp.getLanguage())) {
            final JLanguageEntry entry = environment.catalogs().getLanguage(localeApp.getLanguage());

            if (entry != null && entry.getData().isEnabled() && entry.getData().isEnabledPB()) {
                pbLanguage = entry.getShortName();
            } else {
                final JLanguageEntry fallbackEntry = environment.catalogs().getLanguage("ru");
                if (fallbackEntry != null && fallbackEntry.getData().isEnabled() && fallbackEntry.getData().isEnabledPB()) {
                    pbLanguage = fallbackEntry.getShortName();
                } else {
                    pbLanguage = getDefaultPhrasebookLanguage();
                }
            }
        } else {
            JLanguageEntry entry = environment.catalogs().getLanguage(localeApp.getLanguage());

            if (entry != null && entry.getData().isEnabled() && entry.getData().isEnabledPB()) {
                pbLanguage = entry.getShortName();
            } else {
                pbLanguage = getDefaultPhrasebookLanguage();
            }
        }

        return pbLanguage;

    }

    public static String getLanguageName(ModelLanguage languageModel, String localeTranslation, boolean bPrioritySpoken) {
        return getLanguageName(languageModel.getItem(), localeTranslation, bPrioritySpoken);
    }

    /**
     * Tries the requested locale first. Next comes the device language if it differs and has a
     * translation, then the default language if it differs from the device one and has a
     * translation, and last the entry's own name. Each step replaces the whole pair, so the order
     * name shown in developer mode comes from the step that supplied the title.
     */
    public static String getLanguageName(JLanguageEntry languageEntry, String localeTranslation, boolean bPrioritySpoken) {
        String name = null;
        String msgIllegal = null;

        Pair<String, String> pair = null;

        try {
            pair = checkTranslationName(languageEntry.getLanguageTranslations(), localeTranslation, bPrioritySpoken);

            String localeDevice = null;

            if (TextUtils.isEmpty(pair.first)) {
                localeDevice = getDeviceLanguage();

                if (localeDevice.compareTo(localeTranslation) != 0) {
                    if (languageEntry.getLanguageTranslations().containsKey(localeDevice)) {
                        pair = checkTranslationName(languageEntry.getLanguageTranslations(), localeDevice, bPrioritySpoken);
                    }
                }
            }

            if (TextUtils.isEmpty(pair.first)) {
                if (localeDevice == null || localeDevice.compareTo(getDefaultLanguage()) != 0) {
                    if (languageEntry.getLanguageTranslations().containsKey(getDefaultLanguage())) {
                        pair = checkTranslationName(languageEntry.getLanguageTranslations(), getDefaultLanguage(), bPrioritySpoken);
                    }
                }
            }

            if (TextUtils.isEmpty(pair.first)) {
                // The entry name carries no order name, so developer mode shows it without
                // brackets.
                pair = new Pair<>(languageEntry.getName(), null);
            }
        } catch (Exception e) {
            LogWriter.e(e);
            name = msgIllegal;
        }

        if (pair != null) {
            // In developer mode a non-empty order name is appended, giving "Title [OrderName]".
            if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode() && !TextUtils.isEmpty(pair.second)) {
                name = String.format("%s [%s]", pair.first, pair.second);
            } else {
                name = pair.first;
            }
        }

        return name;
    }

    public static String getLanguageName(JLanguageEntry entry, boolean isSpoken) {
        if (entry == null) return "";
        return entry.getLanguageName(isSpoken);

    }

    /**
     * Never returns null: a missing locale gives a pair of two nulls, which callers treat as not
     * found. With bPrioritySpoken, an empty spoken title falls back to the plain title.
     */
    private static Pair<String, String> checkTranslationName(Map<String, JLanguageTranslation> languageTranslations, final String locale, boolean bPrioritySpoken) {
        String name = null;
        String nameSpoken = null;

        if (languageTranslations.containsKey(locale)) {
            final JLanguageTranslation tr = languageTranslations.get(locale);

            nameSpoken = tr.getTranslationData().getOrderName();

            if (bPrioritySpoken) {
                final String spokenLanguage = tr.getTitleSpoken();
                name = !TextUtils.isEmpty(spokenLanguage) ? spokenLanguage : tr.getTitle();
            } else {
                name = tr.getTitle();
            }

        }

        return new Pair<>(name, nameSpoken);
    }

    public static String getLanguageShortName(IAccountContext environment, JLanguageEntry languageEntry) {
        return getLanguageShortName(languageEntry, getCurrentAppLanguage(environment));
    }

    /**
     * Same fallback order as getLanguageName, but for short titles. The default-language step is
     * skipped when the device language equals the default, because that locale was already tried
     * in one of the first two steps. The entry's short name is the last resort.
     */
    public static String getLanguageShortName(JLanguageEntry language, final String localeApp) {
        String nameShort = null;

        final Map<String, JLanguageTranslation> translations = language.getLanguageTranslations();

        if (translations.containsKey(localeApp)) {
            nameShort = translations.get(localeApp).getTitleShort();
        }

        String localeDevice = getDeviceLanguage();
        if (localeDevice.compareTo(localeApp) != 0 && TextUtils.isEmpty(nameShort)) {
            if (language.getLanguageTranslations().containsKey(localeDevice)) {
                JLanguageTranslation tr = language.getLanguageTranslations().get(localeDevice);
                nameShort = tr.getTitleShort();
            }
        }

        String defaultLocale = getDefaultLanguage();
        if (localeDevice.compareTo(defaultLocale) != 0 && TextUtils.isEmpty(nameShort)) {
            JLanguageTranslation translationEntry = language.getLanguageTranslations().get(defaultLocale);
            if (translationEntry != null) {
                nameShort = translationEntry.getTitleShort();
            }
        }

        return !TextUtils.isEmpty(nameShort) ? nameShort : language.getShortName();
    }

    /**
     * Copies each element through clone() into a new list of the same order; a null src throws.
     */
    static List<LanguageUser> cloneLanguages(List<LanguageUser> src) {
        List<LanguageUser> trg = new ArrayList<LanguageUser>(src.size());
        for (LanguageUser user : src) {
            trg.add(user.clone());
        }
        return trg;
    }

    /**
     * Translation needs the entry to exist and both isEnabled and isEnabledTrnsltn; a null catalog
     * result gives false.
     */
    public static boolean isTranslateLanguage(String locale, IHPAccountEnvironment environment) {
        final JLanguageEntry entry = environment.catalogs().getLanguage(locale);

        return entry != null && entry.getData().isEnabled() && entry.getData().isEnabledTrnsltn();
    }

    /**
     * Keeps the first element for each locale and drops later ones, keeping order; e.g. locales
     * [de, en, de] give [de, en]. Null or empty input is returned as the same object.
     */
    public static List<LanguageUser> fixDuplicates(List<LanguageUser> data) {
        if (data == null || data.isEmpty()) return data;

        final List<LanguageUser> result = new ArrayList<>();
        final Set<String> check = new HashSet<>();

        for (LanguageUser element : data) {
            if (check.add(element.getLocale())) {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Sorts a copy with SORT_BY_KEY and leaves the given list as it is.
     */
    public static List<LanguageUser> sortLanguagesByKey(List<LanguageUser> normalLanguages) {
        ArrayList<LanguageUser> arrayList = new ArrayList<>(normalLanguages);
        Collections.sort(arrayList, LanguageUser.SORT_BY_KEY);
        return arrayList;
    }

    public static boolean isAppLangChinese() {
        return isLangChinese(getCurrentAppLanguage());
    }

    public static boolean isChinaByLanguage(IHPAccountEnvironment environment) {
        String appLanguage = getCurrentAppLanguage(environment);
        int appId = environment.getEndpoint().getId();
        return isChinaByLanguage(appId, appLanguage);
    }

    /**
     * True for endpoint id 2, or when the app or device language is exactly zh-CN. zh-TW does not
     * count, and a null appLanguage throws.
     */
    public static boolean isChinaByLanguage(int appId, String appLanguage) {
        return appId == 2 || isLangChinese(appLanguage) || isLangChinese(getDeviceLanguage());
    }

    public static boolean isLangChinese(String lang) {
        return lang.equals("zh-CN");
    }

    public static boolean usedChineseSimplified() {
        return usedChineseSimplified(getCurrentAppLanguage());
    }

    public static boolean usedChineseSimplified(String appLanguage) {
        return appLanguage.equals("zh-CN") || getDeviceLanguage().equals("zh-CN");
    }

    /**
     * Keeps only entries with both isEnabled and isEnabledPB, in the order getLanguagesSortNormal
     * returns for the app language.
     */
    public static List<ModelLanguage> getPBLanguages(IAccountContext environment) {
        final List<ModelLanguage> languages = new ArrayList<>();

        final String appLanguage = getCurrentAppLanguage(environment);
        final List<JLanguageEntry> langs = environment.catalogs().getLanguagesSortNormal(appLanguage);
        for (JLanguageEntry lw : langs) {
            if (lw.getData().isEnabled() && lw.getData().isEnabledPB()) {
                languages.add(ModelLanguage.newInstance(lw, false, appLanguage));
            }
        }
        return languages;
    }

    public static String getPhrasebookLanguage(IAccountContext environment) {
        return getPhrasebookLanguage(environment.getAccount());
    }

    /**
     * Gives "en" when the account or its phrasebook language is null. Otherwise it returns the
     * stored locale, unchecked against the catalog.
     */
    public static String getPhrasebookLanguage(IPublicProfile account) {
        String language = "en";

        if (account != null) {
            LanguageUser languageUser = account.getPhrasebookLanguage();
            if (languageUser != null) {
                language = languageUser.getLocale();
            }
        }

        return language;
    }

    /**
     * Order of choice: the account's translate locale if the catalog allows translation for it,
     * then the phrasebook language under the same test, then the default language. Both branches
     * end the same way, and account must not be null.
     */
    public static String getTranslateLanguage(IPublicProfile account, final IHPAccountEnvironment environment) {
        String language = getDefaultLanguage();

        final LanguageUser translateLanguageU = account.getTranslateLanguage();

        if (translateLanguageU != null) {
            final String localeTranslate = translateLanguageU.getLocale();

            if (isTranslateLanguage(localeTranslate, environment)) {
                language = localeTranslate;
            } else {
                language = getPhrasebookLanguage(account);

                if (!isTranslateLanguage(language, environment)) {
                    language = getDefaultLanguage();
                }
            }
        } else {
            language = getPhrasebookLanguage(account);

            if (!isTranslateLanguage(language, environment)) {
                language = getDefaultLanguage();
            }
        }

        return language;
    }

    /**
     * Unlike getTranslateLanguage, this has a side effect. When the stored translate language is
     * missing or no longer translatable, the computed locale is saved to the account as a new
     * LanguageUser of type 4. If no editor comes back, the locale is still returned but not
     * stored. Without an account the answer is "en".
     */
    public static String getMyTranslateLanguage(IHPAccountEnvironment environment) {
        final IPublicProfile account = environment.getAccount();

        if (account != null) {

            final LanguageUser translateLanguage = account.getTranslateLanguage();

            if (translateLanguage != null) {
                final String localeTranslate = translateLanguage.getLocale();
                if (isTranslateLanguage(localeTranslate, environment)) {
                    return translateLanguage.getLocale();
                }
            }

            String locale = getTranslateLanguage(account, environment);
            LanguageUser translateLanguageNew = new LanguageUser();
            translateLanguageNew.setLocale(locale);
            translateLanguageNew.setType(4);

            final EditorProfile editor = HPAccountManager.edit(environment.getAccount());

            if (editor != null) {
                editor.setTranslateLanguage(translateLanguageNew);
                HPAccountManager.commit(editor);
            }
            return locale;
        }

        return "en";
    }

    public static String getLanguageName(IModelPhrasebook phrasebook, String locale) {
        return getLanguageName(phrasebook.getAccountContext(), locale);
    }

    public static String getLanguageName(IAccountContext environment, String locale) {
        return getLanguageName(environment, locale, getCurrentAppLanguage(environment));
    }

    /**
     * Falls back to the code itself, e.g. "xx" stays "xx", when the model is null or any lookup
     * throws.
     */
    private static String getLanguageName(IAccountContext environment, final String localeName, final String localeTranslations) {
        String strLanguage = localeName;
        try {
            JLanguageEntry entry = environment.catalogs().getLanguage(localeName);
            ModelLanguage languageModel = ModelLanguage.newInstance(entry, false, localeTranslations);
            if (languageModel != null) strLanguage = languageModel.getName();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return strLanguage;
    }

    /**
     * True when localePB is the phrasebook's main language or appears in its available languages;
     * empty or null gives false.
     */
    private static boolean isPhrasebookSupportLanguage(JPhraseBook phrasebook, String localePB) {
        if (StringHelper.isEmpty(localePB)) {
            return false;
        }

        if (phrasebook.getLanguage().compareTo(localePB) == 0) {
            return true;
        }

        List<String> languages = phrasebook.getAvailableLanguages();
        for (String language : languages) {
            if (language.compareTo(localePB) == 0) {
                return true;
            }
        }

        return false;
    }

    public static String validatePhraseBookLanguage(IModelPhrasebook phrasebook) {
        String localePB = getPhrasebookLanguage(phrasebook.getAccountContext());
        return validatePhraseBookLanguage(phrasebook, localePB);
    }

    public static String validatePhraseBookLanguage(IModelPhrasebook phrasebook, String localePB) {
        return validatePhraseBookLanguage(phrasebook.getAccountContext(), phrasebook.toJSON(), localePB);
    }

    /**
     * Order: the requested phrasebook language if the phrasebook supports it. Next, the app
     * language if the phrasebook supports it and the catalog has it enabled for phrasebooks.
     * Otherwise "en", which is not checked against the phrasebook.
     */
    public static String validatePhraseBookLanguage(IAccountContext environment, JPhraseBook phraseBook, String localePB) {
        String language = getCurrentAppLanguage(environment);

        if (isPhrasebookSupportLanguage(phraseBook, localePB)) {
            return localePB;
        }

        if (isPhrasebookSupportLanguage(phraseBook, language)) {
            JLanguageEntry entryApp = environment.catalogs().getLanguage(language);

            if (entryApp != null && entryApp.getData().isEnabled() && entryApp.getData().isEnabledPB()) {
                return language;
            }
        }

        return "en";
    }

    /**
     * Starts from the 2x icon and switches to the normal icon when the 2x one is empty or
     * My.Device.isHDDevice() is false, but only if the normal icon is non-empty. So on such a
     * device with no normal icon the 2x URL is kept. An unknown language gives "".
     */
    public static String getLanguageIcon(IAccountContext environment, String appLanguage) {
        String icon = "";
        final JLanguageEntry language = environment.catalogs().getLanguage(appLanguage);
        if (language != null) {
            icon = language.getIconUrl2x();
            if (StringHelper.isEmpty(icon) || !My.Device.isHDDevice()) {
                if (!StringHelper.isEmpty(language.getIconUrl())) {
                    icon = language.getIconUrl();
                }
            }
        }
        return icon;
    }
}
