/*
 * Keeps in-memory caches of five catalogs (languages, countries, interests, help sections and
 * currencies), fills them through getter objects, and serves copies, single entries and sorted
 * views of them. Each load, whether blocking through fetch or callback-driven through fetchAsync,
 * replaces the matching cache field with a new cache object built over a copy of the result. The
 * exception is an empty result when the cache already has items: the old items are then served
 * instead. Sorted views of languages, countries and interests are memoized and rebuilt when the
 * locale's language rule changes or the cache field points to a different object. init fills
 * languages and countries from the application context, and isValid reports whether both are
 * non-empty.
 */
package com.daltador.alive.help_classes.catalogs;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogModelBuilder;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.servers.web.entities.JCurrencyEntry;
import com.daltador.alive.servers.web.entities.JHelpEntry;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.chat.api_client.LogWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Cache fields are replaced, never mutated in place, so a reference-equality check against the
 * last seen cache object is enough to detect a reload.
 */
public class CatalogsManager implements ICatalogsService {

    /**
     * Loads languages and countries in parallel on two pool threads and returns how many of the
     * two came back non-empty: 0, 1 or 2. For example, 40 languages and an empty country list give
     * 1.
     */
    @Override
    public int init() {
        ICatalogsContext applicationContext = getCatalogsContext(ECatalogsContext.APPLICATION);
        // Two threads so the two loads run concurrently rather than one after the other.
        ExecutorService executor = Executors.newFixedThreadPool(2);
        ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(executor);
        List<Future<Integer>> futures = new ArrayList<>();
        futures.add(executorCompletionService.submit(() -> {
            List<JLanguageEntry> languages = initLanguages(applicationContext);
            return languages.size() > 0 ? 1 : 0;
        }));
        futures.add(executorCompletionService.submit(() -> {
            List<JCountryEntry> countries = initCountries(applicationContext);
            return countries.size() > 0 ? 1 : 0;
        }));
        int result = 0;
        // The futures are read in submission order, and each get blocks until its task finishes,
        // so the sum is complete once the loop ends.
        for (Future<Integer> future : futures) {
            try {
                final Integer res = future.get();
                result += res;
            } catch (Exception e){
                LogWriter.eL(e);
            }
        }
        return result;
    }

    /**
     * Performs a blocking load with the DEFAULT type using the given context's locale, then swaps
     * in a new cache over a copy of the result. The uncopied list is returned so init can count
     * it. This can run on a pool thread, so the field is written from outside the caller's thread.
     */
    private List<JLanguageEntry> initLanguages(ICatalogsContext applicationContext) {
        LanguagesGetter languages = new LanguagesGetter(applicationContext.getLocale(), applicationContext);
        List<JLanguageEntry> fetch = languages.fetch(ELoadType.DEFAULT);
        _languages = new LanguageCache(new ArrayList<>(fetch));
        return fetch;
    }

    /**
     * Same as initLanguages for the country catalog: a blocking DEFAULT load, a new cache over a
     * copy, and the raw list returned for counting.
     */
    private List<JCountryEntry> initCountries(ICatalogsContext applicationContext) {
        CountryGetter countries = new CountryGetter(applicationContext.getLocale(), applicationContext);
        List<JCountryEntry> fetch = countries.fetch(ELoadType.DEFAULT);
        _countries = new CountriesCache(new ArrayList<>(fetch));
        return fetch;
    }

    /**
     * Bit flags that reload tests one by one, so callers can OR several together. For example,
     * CATALOG_LANGUAGES | CATALOG_HELP is 9, which loads only those two catalogs.
     */
    public static final int CATALOG_NONE = 0;
    public static final int CATALOG_LANGUAGES = 1;
    public static final int CATALOG_COUNTRIES = 1 << 1;
    public static final int CATALOG_INTERESTS = 1 << 2;
    public static final int CATALOG_HELP = 1 << 3;
    public static final int CATALOG_CURRENCIES = 1 << 4;
    /**
     * Equals 31, every flag set; reload with this value loads all five catalogs.
     */
    static final int CATALOG_ALL_TYPES = CATALOG_CURRENCIES | CATALOG_LANGUAGES | CATALOG_COUNTRIES | CATALOG_INTERESTS | CATALOG_HELP;

    public static final int REVISION_CATALOG = 27;
    public static final int REVISION_INTERESTS = 19;
    public static final int REVISION_HELP = 16;
    public static final int REVISION_CURRENCIES = 9;

    /**
     * Keys into SORT_RULES; the two language modes are also the keys of LANGUAGES_SORTED.
     */
    private static final int SORT_LANGUAGE_NORMAL = 0;
    private static final int SORT_LANGUAGE_SPOKEN = 1;
    private static final int SORT_COUNTRY = 2;
    private static final int SORT_INTEREST = 3;
    /**
     * Entries whose sort key is below this value are pinned ahead of all others in numeric order.
     * Entries at or above it are ordered by name.
     */
    public static final int MinNormalSortKey = 1000;

    /**
     * One memoized sorted language list per sort mode.
     */
    private Map<Integer, List<JLanguageEntry>> LANGUAGES_SORTED = new HashMap<>();
    /**
     * The language rule each memoized list was built under, keyed by sort constant. A different
     * rule for the requested locale discards that list. Locales that map to equal rules share the
     * list.
     */
    private Map<Integer, HPLanguageHelper.LanguageRule> SORT_RULES = new HashMap<>();

    /**
     * Memoized sorted views. The three *SortedSource fields hold the cache object each view was
     * built from, and are compared by reference with the current cache field.
     */
    private List<JCountryEntry> _countriesSorted;
    private List<JInterestEntry> _interestSorted;
    private LanguageCache _languagesSortedSource;
    private InterestsCache _interestSortedSource;
    private CountriesCache _countriesSortedSource;

    private CountriesCache _countries = new CountriesCache();
    private LanguageCache _languages  = new LanguageCache();
    private InterestsCache _interests = new InterestsCache();
    private HelpsCache _helps = new HelpsCache();
    private CurrenciesCache _currencies = new CurrenciesCache();

    @Override
    public boolean isValid(){
        return !_languages.isEmpty() && !_countries.isEmpty();
    }

    @Override
    public List<JLanguageEntry> getLanguagesSortSpoken() {
        return getLanguagesSortSpoken(getCatalogsContext(ECatalogsContext.USER).getLocale());
    }

    @Override
    public List<JLanguageEntry> getLanguagesSortSpoken(String locale) {
        return getLanguages(locale, SORT_LANGUAGE_SPOKEN);
    }

    @Override
    public List<JLanguageEntry> getLanguagesSortNormal() {
        return getLanguagesSortNormal(getCatalogsContext(ECatalogsContext.USER).getLocale());
    }

    @Override
    public List<JLanguageEntry> getLanguagesSortNormal(String locale) {
        return getLanguages(locale, SORT_LANGUAGE_NORMAL);
    }

    /**
     * Returns the memoized list for the mode, or builds one from the current cache, sorts it for
     * the locale and records the rule used. For example, a spoken-mode call for a locale with rule
     * R1 builds and stores the list. A later call whose locale maps to R2 removes mode 1 and
     * rebuilds it, while the normal-mode list stays cached. The returned list is the memoized
     * instance itself, so changes a caller makes to it show up in later calls.
     */
    private List<JLanguageEntry> getLanguages(String locale, int mode) {
        HPLanguageHelper.LanguageRule languageRule = HPLanguageHelper.getRule(locale);

        if(SORT_RULES.containsKey(mode) && !SORT_RULES.get(mode).equals(languageRule)) {
            LANGUAGES_SORTED.remove(mode);
        }
        // A replaced language catalog drops every sorted list built from the previous one.
        if(_languagesSortedSource != _languages) {
            LANGUAGES_SORTED.clear();
            _languagesSortedSource = _languages;
        }

        List<JLanguageEntry> list = LANGUAGES_SORTED.get(mode);
        if(list == null){
            list = new ArrayList<>();
            for (JLanguageEntry value : _languages) {
                list.add(value);
            }
            sortLanguages(locale, mode == SORT_LANGUAGE_SPOKEN, list);
            SORT_RULES.put(mode, languageRule);
            LANGUAGES_SORTED.put(mode, list);
        }

        return list;
    }

    /**
     * Sorts in place. Pinned entries (sort key below MinNormalSortKey) come first in ascending key
     * order, and all others follow by name, compared ignoring case. For example, keys 5, 1200, 2
     * and 1500 end up as 2, 5, then 1200 and 1500 in name order.
     */
    public static void sortLanguages(final String locale, final boolean isPrioritySpoken, List<JLanguageEntry> list) {
        Collections.sort(list, new Comparator<JLanguageEntry>() {

            // Decided once per sort, on the first comparison. The left entry of that comparison
            // fixes whether every later name comparison uses order names or display names.
            Boolean _isPriorityOrderName;

            @Override
            public int compare(JLanguageEntry left, JLanguageEntry right) {
                if (_isPriorityOrderName == null) {
                    // True when that first entry has a non-empty order name in the locale's
                    // translation.
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(left, locale));
                }
                if (left.getSortKey() >= MinNormalSortKey && right.getSortKey() >= MinNormalSortKey) {
                    if (_isPriorityOrderName) {
                        return getOrderName(left, locale).compareToIgnoreCase(getOrderName(right, locale));
                    } else {
                        // Display names come from HPLanguageHelper, and the spoken flag selects
                        // which name form it returns.
                        return HPLanguageHelper.getLanguageName(left, locale, isPrioritySpoken).compareToIgnoreCase(HPLanguageHelper.getLanguageName(right, locale, isPrioritySpoken));
                    }
                } else if (left.getSortKey() < MinNormalSortKey && right.getSortKey() < MinNormalSortKey) {
                    // Both keys are pinned and below 1000, so their difference gives the ascending
                    // order.
                    return left.getSortKey() - right.getSortKey();
                } else {
                    // Mixed case: the pinned entry always has the smaller key, so it sorts first.
                    if(left.getSortKey() < right.getSortKey()){
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }

            // Returns an empty string when the entry has no translation for the locale, which
            // sends the whole sort to display names if that entry decides the flag.
            private String getOrderName(JLanguageEntry languageEntry, String locale) {
                String res = "";
                Map<String, JLanguageTranslation> languageTranslations = languageEntry.getLanguageTranslations();
                if (languageTranslations.containsKey(locale)) {
                    JLanguageTranslation jLanguageTranslation = languageTranslations.get(locale);
                    return jLanguageTranslation.getTranslationData().getOrderName();
                }
                return res;
            }
        });
    }

    @Override
    public List<JCountryEntry> getCountries() {
        return getCountries(getCatalogsContext(ECatalogsContext.USER).getLocale());
    }

    /**
     * Memoized country list, invalidated the same way as the language lists. The locale only
     * selects the rule used for invalidation, since the sort reads each entry's own country
     * translation. When the cache is empty, nothing is stored and the current memoized value is
     * returned, which is null if no list was built.
     */
    @Override
    public List<JCountryEntry> getCountries(String locale) {
        HPLanguageHelper.LanguageRule languageRule = HPLanguageHelper.getRule(locale);

        if(SORT_RULES.containsKey(SORT_COUNTRY) && !SORT_RULES.get(SORT_COUNTRY).equals(languageRule)) {
            _countriesSorted = null;
        }
        if(_countriesSortedSource != _countries) {
            _countriesSorted = null;
            _countriesSortedSource = _countries;
        }

        if(_countriesSorted == null){
            List<JCountryEntry> list = new ArrayList<>();
            for (JCountryEntry jCountryEntry : _countries) {
                list.add(jCountryEntry);
            }

            if(list.size() > 0) {
                sortCountries(list);
                SORT_RULES.put(SORT_COUNTRY, languageRule);
                _countriesSorted = list;
            }
        }

        return _countriesSorted;
    }

    /**
     * Uses the same pinned-then-name scheme as sortLanguages. The order name comes from the
     * entry's country translation, and getName is the fallback.
     */
    private static void sortCountries(List<JCountryEntry> list) {
        Collections.sort(list, new Comparator<JCountryEntry>() {

            Boolean _isPriorityOrderName;

            @Override
            public int compare(JCountryEntry lhs, JCountryEntry rhs) {
                if (_isPriorityOrderName == null) {
                    // The first left entry decides, for the whole sort, whether order names are
                    // used.
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(lhs));
                }
                if (lhs.getSortKey() >= MinNormalSortKey && rhs.getSortKey() >= MinNormalSortKey) {
                    if (_isPriorityOrderName) {
                        return getOrderName(lhs).compareToIgnoreCase(getOrderName(rhs));
                    } else {
                        return lhs.getName().compareToIgnoreCase(rhs.getName());
                    }
                } else if (lhs.getSortKey() < MinNormalSortKey && rhs.getSortKey() < MinNormalSortKey) {
                    return lhs.getSortKey() - rhs.getSortKey();
                } else {
                    if(lhs.getSortKey() < rhs.getSortKey()){
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }

            private String getOrderName(JCountryEntry languageEntry) {
                return languageEntry.getCountryTranslation().getTranslationData().getOrderName();
            }
        });
    }

    @Override
    public List<JInterestEntry> getInterests() {
        return getInterests(getCatalogsContext(ECatalogsContext.USER).getLocale());
    }

    /**
     * Synchronized, unlike the language and country views. Any exception is logged and replaces
     * the memoized view with an empty list, which is then returned.
     */
    @Override
    public synchronized List<JInterestEntry> getInterests(String locale) {
        try {
            HPLanguageHelper.LanguageRule languageRule = HPLanguageHelper.getRule(locale);
            HPLanguageHelper.LanguageRule rule = SORT_RULES.get(SORT_INTEREST);
            // A missing rule means no view has been recorded yet, so there is nothing to
            // invalidate.
            if(rule != null && !rule.equals(languageRule)) {
                _interestSorted = null;
            }
            if(_interestSortedSource != _interests) {
                _interestSorted = null;
                _interestSortedSource = _interests;
            }
            if(_interestSorted == null){
                _interestSorted = new ArrayList<>();
                for (JInterestEntry interest : _interests) {
                    _interestSorted.add(interest);
                }
                sortInterest(_interestSorted);
                SORT_RULES.put(SORT_INTEREST, languageRule);
            }
        } catch (Exception ex){
            LogWriter.e(ex);
            _interestSorted = new ArrayList<>();
        }
        return _interestSorted;
    }

    /**
     * Main interests come first. Within each group, entries are ordered by their string sort key,
     * ignoring case. For example, main "b", other "a" and main "a" become main "a", main "b",
     * other "a".
     */
    private static void sortInterest(List<JInterestEntry> list) {
        Collections.sort(list, new Comparator<JInterestEntry>() {
            @Override
            public int compare(JInterestEntry lhs, JInterestEntry rhs) {
                if (lhs.isMain() == rhs.isMain()) {
                    return lhs.getSortKey().compareToIgnoreCase(rhs.getSortKey());
                } else {
                    return lhs.isMain() ? -1 : 1;
                }
            }
        });
    }

    /**
     * Orders by sort key using its natural compareTo, then by text (case-sensitive) when the keys
     * are equal.
     */
    private static void sortHelps(List<JHelpEntry> list) {
        Collections.sort(list, new Comparator<JHelpEntry>() {
            @Override
            public int compare(JHelpEntry lhs, JHelpEntry rhs) {
                final int res = lhs.getSortKey().compareTo(rhs.getSortKey());
                if (res == 0) {
                    return lhs.getText().compareTo(rhs.getText());
                } else {
                    return res;
                }
            }
        });
    }

    /**
     * With DEFAULT and a filled cache, the listener is answered at once, on the calling thread,
     * with a copy. Otherwise the getter loads asynchronously and the result goes through the
     * keep-old-if-empty rule before reaching the listener.
     */
    private void getLanguages(final CatalogsListener listener, ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        if (loadType == ELoadType.DEFAULT && !_languages.isEmpty()) {
            listener.onLoadLanguages(_languages.getCopy());
        } else {
            LanguagesGetter languagesGetter = new LanguagesGetter(locale, catalogsContext);
            languagesGetter.fetchAsync(new CatalogsListener() {
                @Override
                public void onLoadLanguages(List<JLanguageEntry> items) {
                    super.onLoadLanguages(items);
                    // An empty result never wipes a filled cache; the caller receives the old
                    // items instead.
                    if(_languages.size() > 0 && items.size() == 0){
                        listener.onLoadLanguages(_languages.getCopy());
                    } else {
                        // The new cache object also invalidates the sorted language views on their
                        // next read, through the source identity check.
                        _languages = new LanguageCache(new ArrayList<JLanguageEntry>(items));
                        listener.onLoadLanguages(items);
                    }
                }
            }, loadType);
        }
    }

    /**
     * Async country load following the same rules as the language loader. Replacing the cache here
     * makes getCountries(String) rebuild its sorted view.
     */
    private void getCountries(final CatalogsListener listener, ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        if (loadType == ELoadType.DEFAULT && !_countries.isEmpty()) {
            listener.onLoadCountries(_countries.getCopy());
        } else {
            CountryGetter countryGetter = new CountryGetter(locale, catalogsContext);
            countryGetter.fetchAsync(new CatalogsListener() {
                @Override
                public void onLoadCountries(List<JCountryEntry> items) {
                    super.onLoadCountries(items);
                    if(_countries.size() > 0 && items.size() == 0){
                        listener.onLoadCountries(_countries.getCopy());
                    } else {
                        _countries = new CountriesCache(new ArrayList<JCountryEntry>(items));
                        listener.onLoadCountries(items);
                    }
                }
            }, loadType);
        }
    }

    /**
     * Uses the user context's locale, and the load type that context prefers.
     */
    @Override
    public void getInterests(final CatalogsListener listener) {
        ICatalogsContext catalogsContext = getCatalogsContext(ECatalogsContext.USER);
        getInterests(listener, getLoadType(catalogsContext), catalogsContext.getLocale(), catalogsContext);
    }

    /**
     * Async interest load with the same cache shortcut and keep-old-if-empty rule as the other
     * loaders.
     */
    private void getInterests(final CatalogsListener listener, ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        if (loadType == ELoadType.DEFAULT && !_interests.isEmpty()) {
            listener.onLoadInterests(_interests.getCopy());
        } else {
            InterestGetter interestGetter = new InterestGetter(locale, catalogsContext);
            interestGetter.fetchAsync(new CatalogsListener() {
                @Override
                public void onLoadInterests(List<JInterestEntry> items) {
                    super.onLoadInterests(items);
                    if(_interests.size() > 0 && items.size() == 0){
                        listener.onLoadInterests(_interests.getCopy());
                    } else {
                        _interests = new InterestsCache(new ArrayList<JInterestEntry>(items));
                        listener.onLoadInterests(items);
                    }
                }
            }, loadType);
        }
    }

    /**
     * Loads every catalog. The null locale makes reload fall back to the given context's locale.
     */
    @Override
    public void reload(CatalogsAccumulateListener listener, ICatalogsContext context) {
        reload(CATALOG_ALL_TYPES, listener, ELoadType.DEFAULT, null, context);
    }

    /**
     * Maps the context's cache preference to a concrete load type: local when it allows the
     * catalog cache, remote otherwise.
     */
    private ELoadType getLoadType(ICatalogsContext catalogsContext) {
        return catalogsContext.withCatalogsCache() ? ELoadType.FORCE_LOCAL : ELoadType.FORCE_REMOTE;
    }

    @Override
    public void reload(int iCatalogType, CatalogsAccumulateListener listener) {
        reload(iCatalogType, listener, ELoadType.DEFAULT);
    }

    @Override
    public void reload(int catalogType, String locale, CatalogsAccumulateListener listener) {
        reload(catalogType, listener, locale, ELoadType.DEFAULT);
    }

    @Override
    public void reload(final int iCatalogType, CatalogsAccumulateListener listener, ELoadType loadType) {
        reload(iCatalogType, listener, loadType, null, getCatalogsContext(ECatalogsContext.USER));
    }

    public void reload(final int iCatalogType, CatalogsAccumulateListener listener, String locale, ELoadType loadType) {
        reload(iCatalogType, listener, loadType, locale, getCatalogsContext(ECatalogsContext.USER));
    }

    /**
     * Resolves the load type and locale, then starts one loader for each flag set in the mask.
     * Unknown bits are ignored. DEFAULT is always turned into FORCE_LOCAL or FORCE_REMOTE here, so
     * loaders started from reload never take their cached-copy shortcut and always run a getter.
     * The listener receives one callback per selected catalog.
     */
    public void reload(final int iCatalogType, CatalogsAccumulateListener listener, ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        if(loadType == ELoadType.DEFAULT){
            loadType = getLoadType(catalogsContext);
        }
        // A null or empty locale falls back to the context's locale.
        if(StringHelper.isEmpty(locale)) {
            locale = catalogsContext.getLocale();
        }
        // Each check tests a single bit. For example, a mask of 6 starts the country and interest
        // loaders and skips the rest.
        if ((iCatalogType & CATALOG_LANGUAGES) == CATALOG_LANGUAGES) {
            getLanguages(listener, loadType, locale, catalogsContext);
        }
        if ((iCatalogType & CATALOG_COUNTRIES) == CATALOG_COUNTRIES) {
            getCountries(listener, loadType, locale, catalogsContext);
        }
        if ((iCatalogType & CATALOG_INTERESTS) == CATALOG_INTERESTS) {
            getInterests(listener, loadType, locale, catalogsContext);
        }
        if ((iCatalogType & CATALOG_HELP) == CATALOG_HELP) {
            getHelps(listener, loadType, locale, catalogsContext);
        }
        if ((iCatalogType & CATALOG_CURRENCIES) == CATALOG_CURRENCIES) {
            fetchCurrencies(listener, loadType, locale, catalogsContext);
        }
    }

    /**
     * Plain lookup in the current cache; nothing is loaded when the cache is empty.
     */
    @Override
    public JLanguageEntry getLanguage(String key) {
        return _languages.get(key);
    }

    /**
     * Fills the language cache with a blocking DEFAULT load through the given context before the
     * lookup, but only when the cache is empty.
     */
    public JLanguageEntry getLanguage(ICatalogsContext catalogsContext, String key) {
        if (_languages.isEmpty()){
            initLanguages(catalogsContext);
        }
        return _languages.get(key);
    }

    @Override
    public JCountryEntry getCountry(String key) {
        // Null or empty keys return null without touching the cache.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return _countries.get(key);
    }

    @Override
    public JInterestEntry getInterest(String key) {
        return _interests.get(key);
    }

    /**
     * Async currency load following the same rules as the other listener-based loaders.
     */
    private void fetchCurrencies(final CatalogsListener listener, ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        if (loadType == ELoadType.DEFAULT && !_currencies.isEmpty()) {
            listener.onLoadCurrencies(_currencies.getCopy());
        } else {
            CurrenciesGetter currenciesGetter = new CurrenciesGetter(locale, catalogsContext);
            currenciesGetter.fetchAsync(new CatalogsListener() {
                @Override
                public void onLoadCurrencies(List<JCurrencyEntry> result) {
                    super.onLoadCurrencies(result);
                    if(_currencies.size() > 0 && result.size() == 0){
                        listener.onLoadCurrencies(_currencies.getCopy());
                    } else {
                        _currencies = new CurrenciesCache(new ArrayList<>(result));
                        listener.onLoadCurrencies(result);
                    }
                }
            }, loadType);
        }
    }

    /**
     * Blocking load on the calling thread, using the user context's load type and locale.
     */
    @Override
    public List<JInterestEntry> fetchInterests() {
        ICatalogsContext catalogsContext = getCatalogsContext(ECatalogsContext.USER);
        return fetchInterests(getLoadType(catalogsContext), catalogsContext.getLocale(), catalogsContext);
    }

    /**
     * Returns a copy of the cache, the fetched list, or the old items when the fetch came back
     * empty and the cache was filled. The cache is replaced only in the second case.
     */
    private List<JInterestEntry> fetchInterests(ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        List<JInterestEntry> list;
        if (loadType == ELoadType.DEFAULT && !_interests.isEmpty()) {
            list = _interests.getCopy();
        } else {
            InterestGetter interestGetter = new InterestGetter(locale, catalogsContext);
            list = interestGetter.fetch(loadType);
            if(_interests.size() > 0 && list.size() == 0){
                list = _interests.getCopy();
            } else {
                // The cache gets its own copy, so the caller may change the returned list without
                // affecting it.
                _interests = new InterestsCache(new ArrayList<>(list));
            }
        }
        return list;
    }

    @Override
    public List<JHelpEntry> fetchHelpSections() {
        ICatalogsContext catalogsContext = getCatalogsContext(ECatalogsContext.USER);
        return fetchHelpSections(getLoadType(catalogsContext), catalogsContext.getLocale(), catalogsContext);
    }

    /**
     * Blocking help-section load with the same shortcut and keep-old-if-empty rule as
     * fetchInterests.
     */
    private List<JHelpEntry> fetchHelpSections(ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        List<JHelpEntry> list;
        if (loadType == ELoadType.DEFAULT && !_helps.isEmpty()) {
            list = _helps.getCopy();
        } else {
            HelpsGetter helpsGetter = new HelpsGetter(locale, catalogsContext);
            list = helpsGetter.fetch(loadType);
            if(_helps.size() > 0 && list.size() == 0){
                list = _helps.getCopy();
            } else {
                _helps = new HelpsCache(new ArrayList<JHelpEntry>(list));
            }
        }
        return list;
    }

    /**
     * The enum selects the application or the user context, which supplies both the locale and the
     * load type.
     */
    @Override
    public List<JCountryEntry> fetchCountries(ECatalogsContext catalogsContext) {
        ICatalogsContext context = getCatalogsContext(catalogsContext);
        return fetchCountries(getLoadType(context), context.getLocale(), context);
    }

    /**
     * Blocking country load with the same rules as fetchInterests. Replacing the cache invalidates
     * the sorted country view.
     */
    private List<JCountryEntry> fetchCountries(ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        List<JCountryEntry> list;
        if (loadType == ELoadType.DEFAULT && !_countries.isEmpty()) {
            list = _countries.getCopy();
        } else {
            CountryGetter countryGetter = new CountryGetter(locale, catalogsContext);
            list = countryGetter.fetch(loadType);
            if(_countries.size() > 0 && list.size() == 0){
                list = _countries.getCopy();
            } else {
                _countries = new CountriesCache(new ArrayList<>(list));
            }
        }
        return list;
    }

    @Override
    public List<JLanguageEntry> fetchLanguages() {
        ICatalogsContext catalogsContext = getCatalogsContext(ECatalogsContext.USER);
        return fetchLanguages(getLoadType(catalogsContext), catalogsContext.getLocale(), catalogsContext);
    }

    /**
     * Blocking language load with the same rules as fetchInterests.
     */
    private List<JLanguageEntry> fetchLanguages(ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        List<JLanguageEntry> list;
        if (loadType == ELoadType.DEFAULT && !_languages.isEmpty()) {
            list = _languages.getCopy();
        } else {
            LanguagesGetter languagesGetter = new LanguagesGetter(locale, catalogsContext);
            list = languagesGetter.fetch(loadType);
            if(_languages.size() > 0 && list.size() == 0){
                list = _languages.getCopy();
            } else {
                _languages = new LanguageCache(new ArrayList<>(list));
            }
        }
        return list;
    }

    @Override
    public List<JCurrencyEntry> fetchCurrencies() {
        ICatalogsContext catalogsContext = getCatalogsContext(ECatalogsContext.USER);
        return fetchCurrencies(getLoadType(catalogsContext), catalogsContext.getLocale(), catalogsContext);
    }

    /**
     * Blocking currency load with the same rules as fetchInterests.
     */
    private List<JCurrencyEntry> fetchCurrencies(ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        List<JCurrencyEntry> list;
        if (loadType == ELoadType.DEFAULT && !_currencies.isEmpty()) {
            list = _currencies.getCopy();
        } else {
            CurrenciesGetter currenciesGetter = new CurrenciesGetter(locale, catalogsContext);
            list = currenciesGetter.fetch(loadType);
            if(_currencies.size() > 0 && list.size() == 0){
                list = _currencies.getCopy();
            } else {
                _currencies = new CurrenciesCache(new ArrayList<>(list));
            }
        }
        return list;
    }

    /**
     * Async help-section load with the same cache shortcut and keep-old-if-empty rule as the other
     * loaders.
     */
    private void getHelps(final CatalogsListener listener, ELoadType loadType, String locale, ICatalogsContext catalogsContext) {
        if (loadType == ELoadType.DEFAULT && !_helps.isEmpty()) {
            listener.onLoadHelps(_helps.getCopy());
        } else {
            HelpsGetter helpsGetter = new HelpsGetter(locale, catalogsContext);
            helpsGetter.fetchAsync(new CatalogsListener() {
                @Override
                public void onLoadHelps(List<JHelpEntry> items) {
                    super.onLoadHelps(items);
                    if(_helps.size() > 0 && items.size() == 0){
                        listener.onLoadHelps(_helps.getCopy());
                    } else {
                        _helps = new HelpsCache(new ArrayList<JHelpEntry>(items));
                        listener.onLoadHelps(items);
                    }
                }
            }, loadType);
        }
    }

    /**
     * Plain lookup in the current help cache.
     */
    @Override
    public JHelpEntry getHelp(String key) {
        return _helps.get(key);
    }

    @Override
    public boolean hasHelpsList() {
        return !_helps.isEmpty();
    }

    @Override
    public boolean hasInterests() {
        return !_interests.isEmpty();
    }

    /**
     * APPLICATION selects the application-wide context; any other value, including USER, selects
     * the account's context.
     */
    private ICatalogsContext getCatalogsContext(ECatalogsContext mode) {
        if(mode == ECatalogsContext.APPLICATION) {
            return AppServices.getCatalogsContext();
        } else {
            return HPAccountManager.getCatalogsContext();
        }
    }

    /**
     * Fetches help sections (blocking) and builds the model on the shared executor, then delivers
     * the result on the UI thread. The null check sits inside the posted task, so a null callback
     * still costs the background work.
     */
    @Override
    public void getHelpSection(IAccountContext context, ICatalogItemCallback<ModelHelps> callback) {
        ExecutorHolder.EXECUTOR.execute(() -> {
            ModelHelps modelsHelp = null;
            try {
                modelsHelp = CatalogModelBuilder.createModelHelps(CatalogModelBuilder.createModelsHelpCategory(context, fetchHelpSections()));
            } catch (Exception e){
                LogWriter.e(e);
            } finally {
                // null is delivered when building the model failed
                final ModelHelps result = modelsHelp;
                AppServices.getInstance().getUIHandler().post(() -> {
                    if(callback != null){
                        callback.onReceiveCatalogItem(result);
                    }
                });
            }
        });
    }

    @Override
    public void getCountries(IHPAccountEnvironment environment, ICatalogItemsCallback<ModelCountry> callback, String... ids) {
        // A null environment means no account is present, so the application context is used.
        getCountries(callback, environment == null ? ECatalogsContext.APPLICATION : ECatalogsContext.USER, ids);
    }

    @Override
    public void getCountries(ICatalogItemsCallback<ModelCountry> callback, String... ids) {
        getCountries(callback, ECatalogsContext.APPLICATION, ids);
    }

    /**
     * Loads countries in the background through the blocking path, then matches each requested id
     * against entries' short names. Results are keyed by the requested id and delivered on the UI
     * thread. Ids with no match are left out, and a repeated id produces one entry. The map is
     * delivered even if an exception interrupts the loop, holding whatever was matched before the
     * failure.
     */
    private void getCountries(ICatalogItemsCallback<ModelCountry> response, ECatalogsContext context, String... ids) {
        ExecutorHolder.EXECUTOR.execute(() -> {
            Map<String, ModelCountry> countries = new HashMap<>();
            try {
                ICatalogsContext catalogsContext = getCatalogsContext(context);
                String locale = catalogsContext.getLocale();
                List<JCountryEntry> fetchCountries = fetchCountries(context);
                for (String key : ids) {
                    // Linear scan per id, so the cost is the number of ids times the catalog size.
                    JCountryEntry jCountryEntry = Functions.find(fetchCountries, item -> item.getShortName().equals(key));
                    if(jCountryEntry != null) {
                        // Each model is built with the locale of the context that supplied the
                        // catalog.
                        ModelCountry value = new ModelCountry(jCountryEntry, locale);
                        countries.put(key, value);
                    }
                }
            } catch (Exception ex){
                LogWriter.e(ex);
            } finally {
                AppServices.getInstance().getUIHandler().post(() -> {
                    if(response != null){
                        response.onReceiveCatalogItems(countries);
                    }
                });
            }
        });
    }
}
