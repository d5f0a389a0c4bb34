/*
 * Loads the language catalog from the server and turns it into a sorted, optionally filtered list
 * of language models. getReserve calls getReserveLocal, which here just makes the remote request,
 * and on failure tries getReserveRemote once more. Each success runs format, which parses the
 * entries, orders them through orderBy and stores both the raw entries (json) and the catalog
 * (model) on the service. createMap later indexes those stored entries by short name, so it
 * reflects only the latest format call. getLanguage and getLanguages separately turn a user's
 * language JSON into display text.
 */
package com.daltador.alive.help_classes.refactor.service;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.CatalogsModule;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.catalogs.loaders.SimpleCatalogModel;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageService extends BaseService<ModelLanguage, JLanguageEntry> {

    /**
     * Short names of languages to hide from the catalog, checked against each model's short name
     * in format; never null, because the constructor creates it and setFilter only clears and
     * refills it.
     */
    private Set<String> filter;

    public LanguageService() {
        super();
        this.filter = new HashSet<>();
    }

    @Override
    protected void getReserveRemote(final IReserveCallback callback) {
        // Sends the current app language as "lng". The request runs on the io scheduler and the
        // results come back on the Android main thread, so format and the caller's callback run
        // there too.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("lng", HPLanguageHelper.getCurrentAppLanguage())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.HPApi.class)
                .languageList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CatalogsModule catalogsModule) {
                        // A reply that arrives but is not a success is reported as a failure
                        // carrying the server's message, so callers get one failure path for
                        // server, parse and transport errors.
                        if (HttpStatusHelp.isSuccess(catalogsModule)) {
                            try {
                                // The list is turned back into text and parsed as a JSONArray; if
                                // that text is not an array, the JSONException goes to onFailure
                                // instead of escaping the observer.
                                callback.onSuccess(new JSONArray(catalogsModule.getList().toString()));
                            } catch (JSONException ex) {
                                callback.onFailure(ex);
                            }
                        } else {
                            callback.onFailure(new Throwable(catalogsModule.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void getReserveLocal(final IReserveCallback callback, boolean isAsync) {
        // No local copy is kept: isAsync is ignored and every call goes to the network, so
        // getReserve's failure branch ends up making a second request.
        getReserveRemote(callback);
    }

    @Override
    protected IModelCatalogs format(JSONArray jsonArray) {
        // Each JSON element becomes a JLanguageEntry via createItem, then entries are put in
        // ascending sortKey order by subtraction, e.g. keys 3 and 1200 give -1197, so 3 comes
        // first.
        List<JLanguageEntry> list = JsonHelper.map(jsonArray, this::createItem);
        Collections.sort(list, (o1, o2) -> o1.getSortKey() - o2.getSortKey());
        if (list != null) {
            // Raw entries are stored before the model is built, so createMap indexes this same
            // sortKey-ordered list.
            this.json = list;
            // Models are built by createModel, reordered by orderBy, and each model whose short
            // name is in filter is mapped to null instead of being kept.
            this.model = new SimpleCatalogModel(Functions.map(this.orderBy(Functions.map(this.json, this::createModel)), (item) ->{
                return filter.contains(item.getShortName()) ? null : item;
            }));
            return model;
        }
        return null;
    }

    @Override
    protected ModelLanguage createModel(JLanguageEntry entry) {
        // Models are built with the spoken flag from isSpoken (false here) and the current app
        // language; a null entry yields a null model rather than an exception.
        return entry == null ? null : ModelLanguage.newInstance(entry, this.isSpoken(), HPLanguageHelper.getCurrentAppLanguage());
    }

    /**
     * A null list keeps the current filter; any other list replaces it entirely, so an empty list
     * clears it. Returning this allows chaining, and the filter only affects catalogs built by
     * later format calls.
     */
    public LanguageService setFilter(List<String> filter){
        if(filter != null){
            this.filter.clear();
            this.filter.addAll(filter);
        }
        return this;
    }

    @Override
    protected List<ModelLanguage> orderBy(List<ModelLanguage> modelCountry) {
        // The locale is read once per sort, so every comparison uses the same language.
        final String locale = HPLanguageHelper.getCurrentAppLanguage();
        Collections.sort(modelCountry, new Comparator<ModelLanguage>() {
            // Set on the first comparison, from that comparison's first model only: if it has a
            // non-empty order name for the locale, all pairs with keys of 1000 or more are ordered
            // by order name, otherwise by localized language name. Each orderBy call makes a new
            // comparator, so the choice is made again on every sort.
            Boolean _isPriorityOrderName;

            @Override
            public int compare(ModelLanguage country, ModelLanguage country2) {
                if (this._isPriorityOrderName == null) {
                    this._isPriorityOrderName = !TextUtils.isEmpty(this.getOrderName(country, locale));
                }

                // Keys below 1000 form a leading group sorted by number, and keys of 1000 or more
                // follow, sorted by name. For example, keys 2, 1500, 7 and 1200 order as 2, 7,
                // then the two larger-key entries by name, whatever their keys.
                if (this.getSortKey(country) >= 1000 && this.getSortKey(country2) >= 1000) {
                    if (this._isPriorityOrderName.booleanValue()) {
                        return this.getOrderName(country, locale).compareToIgnoreCase(this.getOrderName(country2, locale));
                    }
                    return HPLanguageHelper.getLanguageName(country, locale, isSpoken()).compareToIgnoreCase(HPLanguageHelper.getLanguageName(country2, locale, isSpoken()));
                }
                if (this.getSortKey(country) < 1000 && this.getSortKey(country2) < 1000) {
                    return this.getSortKey(country) - this.getSortKey(country2);
                }
                // Mixed pair: exactly one key is below 1000, and that one always sorts first.
                return this.getSortKey(country) < this.getSortKey(country2) ? -1 : 1;
            }

            private int getSortKey(ModelLanguage language) {
                return language.getItem().getSortKey();
            }

            private String getOrderName(ModelLanguage country, String lang) {
                Map<String, JLanguageTranslation> languageTranslations = country.getItem().getLanguageTranslations();
                // A model with no translation for the locale gets an empty order name, which sorts
                // before any non-empty name under compareToIgnoreCase.
                return languageTranslations.containsKey(lang) ? languageTranslations.get(lang).getTranslationData().getOrderName() : "";
            }
        });
        return modelCountry;
    }

    @Override
    protected JLanguageEntry createItem(JSONObject jsonObject) {
        return new JLanguageEntry(jsonObject);
    }


    @Override
    protected Map<String, JLanguageEntry> createMap() {
        // Built from the entries stored by the last format call; before any format it is an empty
        // map.
        if (json == null) {
            return new HashMap<>(0);
        }
        Map<String, JLanguageEntry> diction = new HashMap<>(Common.getHashMapCapacity(json.size()));
        for (JLanguageEntry hlng : json) {
            // The short name is the key; if two entries share one, the one later in sortKey order
            // replaces the earlier.
            diction.put(hlng.getShortName(), hlng);
        }
        return diction;
    }

    /**
     * Fixed at false here; it is passed to createModel and to the name lookup in orderBy.
     */
    private boolean isSpoken() {
        return false;
    }

    /**
     * Parses a user's language JSON, sorts it by key, removes duplicates and returns the localized
     * name of the first language, found with getJson on its locale and named with the spoken flag
     * true.
     */
    public String getLanguage(String json) {
        String languages = "";
        String locale = HPLanguageHelper.getCurrentAppLanguage();
        try {
            if (!TextUtils.isEmpty(json)) {


                List<LanguageUser> list = HPLanguageHelper.fixDuplicates(HPLanguageHelper.sortLanguagesByKey(languageFromJsonArray(new JSONArray(json))));
                if (list != null && list.size() > 0) {
                    return HPLanguageHelper.getLanguageName(getJson(list.get(0).getLocale()), locale, true);
                }
            }
            // Reached only when the input is empty or no languages remain, giving null; an
            // exception skips this line, so malformed JSON yields the empty string instead.
            languages = null;
        } catch (Exception ignored) {
        }
        return languages;
    }

    public String getLanguages(String json) {
        String languages = "";
        try {
            if (!TextUtils.isEmpty(json)) {


                // Steps run inside out: parse, sort by key, drop duplicates, reorder by rating,
                // format each, then join with single spaces through LANGUAGE_CONVERTER and trim.
                // Empty input or any exception leaves the empty string, never null.
                languages = StringHelper.join(ProfileExtensions.getFormattedLanguages(ProfileExtensions.getOrderedByRatingLanguages(HPLanguageHelper.fixDuplicates(HPLanguageHelper.sortLanguagesByKey(languageFromJsonArray(new JSONArray(json))))))
                        , ProfileExtensions.LANGUAGE_CONVERTER, " ")
                        .toString().trim();
            }
        } catch (Exception ignore) {
        }
        return languages;
    }

    /**
     * Each array element must be a JSON object; getJSONObject throws JSONException otherwise, and
     * both public callers catch it and return their fallback value.
     */
    private List<LanguageUser> languageFromJsonArray(JSONArray jsonArray) throws JSONException {
        List<LanguageUser> languageUsers = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            languageUsers.add(LanguageUser.fromJson(jsonArray.getJSONObject(i)));
        }
        return languageUsers;
    }

    @Override
    public void getReserve(final ICatalogsCallback callback) {
        // The flag passed to getReserveLocal is true exactly when callback is null; this class's
        // getReserveLocal ignores it.
        this.getReserveLocal(new IReserveCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                // format runs even with a null callback, so the call still refreshes the stored
                // json and model.
                IModelCatalogs model = format(jsonArray);
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // After the first attempt fails, one more remote request is made; only the failure
                // of that second request reaches the caller.
                getReserveRemote(new IReserveCallback() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        IModelCatalogs model = format(jsonArray);
                        if (callback != null) {
                            callback.onSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(throwable);
                        }
                    }
                });
            }
        }, callback == null);
    }
}
