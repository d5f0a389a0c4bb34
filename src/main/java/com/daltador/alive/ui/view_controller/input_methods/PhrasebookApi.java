/*
 * Builds REST paths for phrasebook, category, phrase, header and vocab lookups, sends them through
 * request objects, and turns the responses into PhrasebookResult objects, maps or vocab lists. The
 * phrasebook, categories, search, headers, phrases, favorites and vocab-list fetches catch and log
 * every exception and return whatever they had filled in. The callback overloads run the matching
 * synchronous method on ExecutorHolder.EXECUTOR and pass its result to ApiCallback.onResult. All
 * fetches but fetchVocabLists retry once through getPhrasebookUri(path, false) when the first
 * response is not OK and withRequestsCache() is true. Args carries the query values, and isOK is
 * the shared test of a usable response.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import android.net.Uri;

import com.daltador.alive.common.entities.phrasebook.IPhraseId;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.servers.phrasebook.PhrasebookArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderVocab;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.IAbstractResultCallback;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.IUserResourcesContext;
import com.daltador.alive.rest.request.RequestPhrasebook;
import com.daltador.alive.rest.request.RequestPhrasebookHeaders;
import com.daltador.alive.rest.request.RequestPhrases;
import com.daltador.alive.rest.request.RequestVocab;
import com.daltador.alive.rest.response.ResponsePhrasebook;
import com.daltador.alive.rest.response.ResponsePhrasebookHeaders;
import com.daltador.alive.rest.response.ResponseVocab;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PhrasebookApi {

    /**
     * Only static members are used; the private constructor keeps the class from being
     * instantiated.
     */
    private PhrasebookApi() {

    }

    /**
     * Each call returns a fresh builder, so appendPath calls on one result never leak into another
     * request's path.
     */
    private static Uri.Builder createPBRes() {
        return new Uri.Builder().path("v1/phrasebook");
    }

    private static Uri.Builder createHeadersRes() {
        return new Uri.Builder().path("v1/headers");
    }

    private static Uri.Builder createVocabRes() {
        return new Uri.Builder().path("v1/vocab");
    }

    /**
     * Callback type for the asynchronous overloads; it receives the PhrasebookResult built by the
     * matching synchronous method.
     */
    public interface ApiCallback extends IAbstractResultCallback<PhrasebookResult> {
    }

    /**
     * Fetches the phrasebook list from v1/phrasebook/lng/{Language}, e.g. "en" gives
     * v1/phrasebook/lng/en. The result always carries Language; Pharsebooks is set only when
     * getPhrasebook returns a response, and an exception is logged and leaves it as the new
     * PhrasebookResult had it.
     */
    public static PhrasebookResult phrasebook(IHPAccountEnvironment environment, Args args) {
        PhrasebookResult r = new PhrasebookResult();
        r.Language = args.Language;
        try {
            ResponsePhrasebook response = getPhrasebook(environment, createPBRes().appendPath("lng").appendPath(args.Language));
            if (response != null) {
                r.Pharsebooks = response.getPhraseBook();
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return r;
    }

    public static void phrasebook(final IHPAccountEnvironment environment, final Args args, final ApiCallback callback) {
        apiMethodAsync(() -> phrasebook(environment, args), callback);
    }

    /**
     * Runs method on ExecutorHolder.EXECUTOR and hands its value to callback from there, so
     * onResult runs on an executor thread rather than the caller's.
     */
    private static void apiMethodAsync(final Functions.IF<PhrasebookResult> method, final ApiCallback callback) {
        ExecutorHolder.EXECUTOR.submit(() -> callback.onResult(method.call()));
    }

    /**
     * Sends one RequestPhrasebook for the path and, if that response fails isOK while
     * withRequestsCache() is true, builds a second request from getPhrasebookUri(path, false) and
     * uses its response instead. Returns null unless the final response passes isOK, so non-null
     * means usable; an IOException from execute reaches the caller's catch.
     */
    private static ResponsePhrasebook getPhrasebook(IHPAccountEnvironment environment, Uri.Builder apiMethod) throws IOException {
        IUserResourcesContext resources = environment.getResourcesContext();
        RequestPhrasebook phrasebookRequest = new RequestPhrasebook(resources.getPhrasebookUri(apiMethod.toString()));
        ResponsePhrasebook response = phrasebookRequest.execute();
        if (!isOK(response) && resources.withRequestsCache()) {
            phrasebookRequest = new RequestPhrasebook(resources.getPhrasebookUri(apiMethod.toString(), false));
            response = phrasebookRequest.execute();
        }
        return !isOK(response) ? null : response;
    }

    /**
     * Loads one phrasebook's categories from v1/phrasebook/{PhrasebookId}/lng/{Language}; with id
     * 7 and "de" the path is v1/phrasebook/7/lng/de. Items are parsed with categoryFactory, and on
     * failure only PhrasebookId is set.
     */
    public static PhrasebookResult categories(IHPAccountEnvironment environment, Args args) {
        PhrasebookResult r = new PhrasebookResult();
        r.PhrasebookId = args.PhrasebookId;
        try {
            ResponsePhrasebook response = getPhrasebook(environment, createPBRes().appendPath(String.valueOf(args.PhrasebookId)).appendPath("lng").appendPath(args.Language));
            if (isOK(response)) {
                r.Categories = response.getCategoies(categoryFactory());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return r;
    }

    public static void categories(final IHPAccountEnvironment environment, final Args args, final ApiCallback callback) {
        apiMethodAsync(() -> categories(environment, args), callback);
    }

    /**
     * Searches one phrasebook for Pattern; the pattern goes in as a single path segment, so
     * appendPath percent-encodes characters such as slashes instead of splitting the path. The
     * result echoes PhrasebookId and SearchText; Phrases, parsed with entryFactory, stays unset
     * when the request fails, unlike phrases(), which substitutes an empty list.
     */
    public static PhrasebookResult searchPhrases(IHPAccountEnvironment environment, final Args args) {
        PhrasebookResult r = new PhrasebookResult();
        r.PhrasebookId = args.PhrasebookId;
        r.SearchText = args.Pattern;
        try {
            ResponsePhrasebook response = getPhrasebook(environment, createPBRes().appendPath(String.valueOf(args.PhrasebookId))
                    .appendPath("text").appendPath(args.Pattern)
                    .appendPath("forlng").appendPath(args.Language)
                    .appendPath("lngs").appendPath(getArraySegment(args.TargetLanguages)));
            if (response != null) {
                r.Phrases = response.getCategoryItems(entryFactory());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return r;
    }

    public static void searchPhrases(final IHPAccountEnvironment environment, final Args args, final ApiCallback callback) {
        apiMethodAsync(() -> searchPhrases(environment, args), callback);
    }

    /**
     * Requests headers for the phrasebooks, categories and languages in Args, each collection
     * joined into one segment, e.g. phrasebooks {1,2} and categories {5} give
     * v1/headers/phrasebooks/1,2/categories/5/... with the commas percent-encoded by appendPath.
     * The retry rule of getPhrasebook is repeated inline, since that helper only builds
     * RequestPhrasebook. No input value is echoed into the result.
     */
    public static PhrasebookResult phrasebookHeaders(IHPAccountEnvironment environment, final Args args) {
        PhrasebookResult r = new PhrasebookResult();
        try {
            Uri.Builder apiMethod = createHeadersRes()
                    .appendPath("phrasebooks")
                    .appendPath(getArraySegment(args.Phrasebooks))
                    .appendPath("categories")
                    .appendPath(getArraySegment(args.Categories))
                    .appendPath("lngs")
                    .appendPath(getArraySegment(args.TargetLanguages));
            IUserResourcesContext resources = environment.getResourcesContext();
            String phrasebookUri = resources.getPhrasebookUri(apiMethod.toString());
            RequestPhrasebookHeaders request = new RequestPhrasebookHeaders(phrasebookUri);
            ResponsePhrasebookHeaders responsePhrasebook = request.execute();
            if (!isOK(responsePhrasebook) && resources.withRequestsCache()) {
                phrasebookUri = resources.getPhrasebookUri(apiMethod.toString(), false);
                request = new RequestPhrasebookHeaders(phrasebookUri);
                responsePhrasebook = request.execute();
            }
            if (isOK(responsePhrasebook)) {
                r.PhrasebookHeaders = responsePhrasebook.getPhrasebookHeaders();
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return r;
    }

    public static void phrasebookHeaders(final IHPAccountEnvironment environment, final Args args, ApiCallback callback) {
        apiMethodAsync(() -> phrasebookHeaders(environment, args), callback);
    }

    /**
     * Packs the three collections through Args.headers and runs phrasebookHeaders asynchronously.
     */
    public static void loadTranslations(IHPAccountEnvironment environment, Collection<Integer> phrasebooks, Collection<Integer> categories, Collection<String> languages, ApiCallback callback) {
        phrasebookHeaders(environment, Args.headers(phrasebooks, categories, languages), callback);
    }

    public static void phrases(final IHPAccountEnvironment environment, final Args args, final ApiCallback callback) {
        apiMethodAsync(() -> phrases(environment, args), callback);
    }

    /**
     * Loads the entries of one category, e.g. v1/phrasebook/7/category/3/forlng/en/lngs/{joined
     * TargetLanguages}. A null response, from a failed or non-OK request, yields an empty Phrases
     * list; only an exception leaves Phrases unset.
     */
    public static PhrasebookResult phrases(IHPAccountEnvironment environment, Args args) {
        PhrasebookResult r = new PhrasebookResult();
        r.PhrasebookId = args.PhrasebookId;
        r.CategoryId = args.CategoryId;
        try {
            Uri.Builder apiMethod = createPBRes().appendPath(String.valueOf(args.PhrasebookId))
                    .appendPath("category")
                    .appendPath(String.valueOf(args.CategoryId))
                    .appendPath("forlng")
                    .appendPath(args.Language)
                    .appendPath("lngs")
                    .appendPath(getArraySegment(args.TargetLanguages));
            ResponsePhrasebook response = getPhrasebook(environment, apiMethod);
            if (response == null) {
                r.Phrases = new ArrayList<>();
            } else {
                r.Phrases = response.getCategoryItems(entryFactory());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return r;
    }

    /**
     * Joins the items with commas through StringHelper.join, so ["en","de"] gives "en,de"; despite
     * the parameter name it also joins integer id collections.
     */
    private static <T> String getArraySegment(Iterable<T> languages) {
        return StringHelper.join(languages, ",").toString();
    }

    /**
     * Query values for the API calls; each static factory fills only the fields its request path
     * reads, and the rest stay null or 0.
     */
    public static class Args {
        String Language;
        int PhrasebookId;
        Collection<Integer> Phrasebooks;
        int CategoryId;
        Collection<Integer> Categories;
        Collection<String> TargetLanguages;
        String Pattern;

        public static Args phrasebook(String language) {
            return new Args().setLanguage(language);
        }

        public static Args categories(int phrasebookId, String language) {
            return new Args().setPhrasebookId(phrasebookId).setLanguage(language);
        }

        public static Args phrases(int phrasebookId, String language, int category, Collection<String> targetLanguages) {
            return new Args().setPhrasebookId(phrasebookId).setLanguage(language).setCategoryId(category).setTargetLanguages(targetLanguages);
        }

        /**
         * Builds arguments for phrasebookHeaders; Language and PhrasebookId stay unset because
         * that path does not read them.
         */
        public static Args headers(Collection<Integer> phrasebooks, Collection<Integer> categories, Collection<String> targetLanguages) {
            Args args = new Args();
            args.Phrasebooks = phrasebooks;
            args.Categories = categories;
            args.TargetLanguages = targetLanguages;
            return args;
        }

        public static Args search(int phrasebookId, String pattern, String language, Collection<String> languages) {
            Args args = new Args();
            args.PhrasebookId = phrasebookId;
            args.Pattern = pattern;
            args.Language = language;
            args.TargetLanguages = languages;
            return args;
        }

        private Args setLanguage(String language) {
            Language = language;
            return this;
        }

        private Args setPhrasebookId(int phrasebookId) {
            PhrasebookId = phrasebookId;
            return this;
        }

        private Args setCategoryId(int categoryId) {
            CategoryId = categoryId;
            return this;
        }

        private Args setTargetLanguages(Collection<String> languages) {
            TargetLanguages = languages;
            return this;
        }
    }

    /**
     * Fetches specific phrases by id through RequestPhrases at v1/phrasebook/phrases, with the
     * same retry rule as getPhrasebook. A failed response or any exception leaves the empty map
     * created here.
     */
    public static Map<Integer, JPhrase> favoritePhrases(IHPAccountEnvironment environment, PhrasebookArgs args, Collection<IPhraseId> phraseIds) {
        Map<Integer, JPhrase> result = new HashMap<>();
        try {
            final String method = createPBRes().appendPath("phrases").toString();
            IUserResourcesContext resources = environment.getResourcesContext();
            RequestPhrases<IPhraseId> phrasebookRequest = new RequestPhrases<>(resources.getPhrasebookUri(method), phraseIds, args.getForLanguage(), args.getLanguages());
            ResponsePhrasebook response = phrasebookRequest.execute();
            if (!isOK(response) && resources.withRequestsCache()) {
                phrasebookRequest = new RequestPhrases<>(resources.getPhrasebookUri(method, false), phraseIds, args.getForLanguage(), args.getLanguages());
                response = phrasebookRequest.execute();
            }
            if (isOK(response)) {
                result = response.getCategoryMap(favoritePhrasesFactory());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return result;
    }

    /**
     * Fetches vocab lists by reference name from v1/vocab with no cache retry. The return value
     * tells two failures apart: null when the response is not OK, an empty list when an exception
     * was thrown.
     */
    public static List<IVocabList> fetchVocabLists(IAccountContext accountContext, Collection<String> refNames) {
        List<IVocabList> result = null;
        try {
            IUserResourcesContext resources = accountContext.getResourcesContext();
            String method = createVocabRes().toString();
            RequestVocab request = new RequestVocab(resources.getPhrasebookUri(method), accountContext.getRequestContext());
            request.setReferenceNames(refNames);
            ResponseVocab response = request.execute();
            if (isOK(response)) {
                result = response.getVocabLists();
            }
        } catch (Exception e) {
            result = new ArrayList<>();
            LogWriter.e(e);
        }
        return result;
    }

    /**
     * Looks the list up in the local vocab provider first and only on a miss asks the server for
     * that single reference name. When soft is false the whole returned list goes to insertVocabs
     * before the first item is returned; when soft is true nothing is stored. A null or empty
     * server answer gives null. A DBaseException can only arise on the provider side, since
     * fetchVocabLists catches its own exceptions.
     */
    public static IVocabList fetchVocabList(IHPAccountEnvironment accountContext, String refName, boolean soft) throws DBaseException {
        IVocabList result;
        ProviderVocab providerVocab = accountContext.getDataProviders().vocab();
        result = providerVocab.getByReferenceName(refName);
        if (result == null) {
            List<String> refNames = new ArrayList<>(1);
            refNames.add(refName);
            List<IVocabList> vocabLists = fetchVocabLists(accountContext, refNames);
            if (vocabLists != null && vocabLists.size() > 0) {
                if (!soft) {
                    providerVocab.insertVocabs(vocabLists);
                }
                result = vocabLists.get(0);
            }
        }
        return result;
    }

    /**
     * A response is usable only when it exists, reports success and has an empty error body per
     * StringHelper.isEmpty; a successful status with error text still fails.
     */
    private static boolean isOK(Response response) {
        return response != null && response.isSuccessful() && StringHelper.isEmpty(response.getErrorBody());
    }

    /**
     * Parser factory that turns every JSON item into a JPhrasebookCategory, ignoring the item key.
     */
    private static JsonEntry.IListCreator<JPhrasebookCategory> categoryFactory() {
        return new JsonEntry.IListCreator<JPhrasebookCategory>() {
            @Override
            public List<JPhrasebookCategory> newList() {
                return new ArrayList<>();
            }

            @Override
            public JPhrasebookCategory newItem(String key, JSONObject obj) {
                return new JPhrasebookCategory(obj);
            }
        };
    }

    /**
     * Parser factory for mixed listings: an object with a subItems key becomes a
     * JPhrasebookCategory, any other a JPhrase; the key is ignored.
     */
    public static JsonEntry.IListCreator<PhrasebookEntryBase> entryFactory() {
        return new JsonEntry.IListCreator<PhrasebookEntryBase>() {
            @Override
            public List<PhrasebookEntryBase> newList() {
                return new ArrayList<>();
            }

            @Override
            public PhrasebookEntryBase newItem(String key, JSONObject obj) {
                return obj.has("subItems") ? new JPhrasebookCategory(obj) : new JPhrase(obj);
            }
        };
    }

    /**
     * Map factory for favoritePhrases that keeps only phrase objects, dropping null values and
     * objects with subItems. Entries are keyed by phrase.getId() rather than the incoming key, so
     * two entries with the same id leave the later one.
     */
    private static JsonEntry.IMapCreator<Integer, JPhrase> favoritePhrasesFactory() {
        return new JsonEntry.IMapCreator<Integer, JPhrase>() {
            @Override
            public Map<Integer, JPhrase> newMap() {
                return new HashMap<>();
            }

            @Override
            public void newEntry(Map<Integer, JPhrase> map, Integer key, JSONObject jsonValue) {
                JPhrase phrase = null;
                if (jsonValue != null  && !jsonValue.has("subItems"))
                    phrase = new JPhrase(jsonValue);

                if (phrase != null)
                    map.put(phrase.getId(), phrase);
            }
        };
    }

}
