/*
 * Loads the language catalog from the server and builds a sorted list of language models flagged
 * as spoken. getReserve requests it through getReserveLocal, which makes the remote call, and
 * tries getReserveRemote once more on failure. Each success runs format, which parses the entries,
 * orders them with orderBy and keeps both the raw entries and the catalog in the inherited json
 * and model fields. createMap indexes whatever format stored last by short name. Unlike
 * LanguageService there is no filter, and the spoken flag is true both for the models and for the
 * names used in sorting.
 */
package com.daltador.alive.help_classes.refactor.service;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.CatalogsModule;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.catalogs.loaders.SimpleCatalogModel;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageSpeakService extends BaseService<ModelLanguage, JLanguageEntry> {

    @Override
    protected void getReserveRemote(final IReserveCallback callback) {
        // Sends the current app language as "lng"; work runs on the io scheduler and results come
        // back on the Android main thread, where format and the caller's callback run.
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
                        // A non-success reply becomes a failure carrying the server's message;
                        // transport errors reach onError and are passed on the same way.
                        if (HttpStatusHelp.isSuccess(catalogsModule)) {
                            try {
                                // The list is turned back into text and parsed as a JSONArray; a
                                // JSONException is sent to onFailure rather than thrown out of the
                                // observer.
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
        // isAsync is ignored and every call goes to the network, so a failed getReserve leads to a
        // second remote request.
        getReserveRemote(callback);
    }

    @Override
    protected IModelCatalogs format(JSONArray jsonArray) {
        List<JLanguageEntry> list = JsonHelper.map(jsonArray, this::createItem);
        // Entries are put in ascending sortKey order by subtraction, e.g. keys 1200 and 4 give
        // 1196, so 4 comes first.
        Collections.sort(list, (o1, o2) -> o1.getSortKey() - o2.getSortKey());
        if (list != null) {
            // Raw entries are stored first so createMap indexes the same sortKey-ordered list;
            // every built model is kept, since this service has no filter.
            this.json = list;
            this.model = new SimpleCatalogModel(this.orderBy(Functions.map(this.json, this::createModel)));
            return model;
        }
        return null;
    }

    @Override
    protected ModelLanguage createModel(JLanguageEntry entry) {
        // A null entry gives a null model; otherwise the model gets the spoken flag true and the
        // current app language.
        return entry == null ? null : ModelLanguage.newInstance(entry, this.isSpoken(), HPLanguageHelper.getCurrentAppLanguage());
    }

    @Override
    protected List<ModelLanguage> orderBy(List<ModelLanguage> modelCountry) {
        final String locale = HPLanguageHelper.getCurrentAppLanguage();
        Collections.sort(modelCountry, new Comparator<ModelLanguage>() {
            // Set on the first comparison from that comparison's first model: a non-empty order
            // name for the locale makes all pairs with keys of 1000 or more sort by order name,
            // otherwise by the spoken-language name. A new comparator per orderBy call means the
            // choice is made again each sort.
            Boolean _isPriorityOrderName;

            @Override
            public int compare(ModelLanguage country, ModelLanguage country2) {
                if (this._isPriorityOrderName == null) {
                    this._isPriorityOrderName = !TextUtils.isEmpty(this.getOrderName(country, locale));
                }

                // Keys below 1000 sort first by number, and keys of 1000 or more follow by name;
                // e.g. keys 1300, 9, 1100 and 1 order as 1, 9, then the two larger-key entries
                // alphabetically.
                if (this.getSortKey(country) >= 1000 && this.getSortKey(country2) >= 1000) {
                    if (this._isPriorityOrderName.booleanValue()) {
                        return this.getOrderName(country, locale).compareToIgnoreCase(this.getOrderName(country2, locale));
                    }
                    return HPLanguageHelper.getLanguageName(country, locale, isSpoken()).compareToIgnoreCase(HPLanguageHelper.getLanguageName(country2, locale, isSpoken()));
                }
                if (this.getSortKey(country) < 1000 && this.getSortKey(country2) < 1000) {
                    return this.getSortKey(country) - this.getSortKey(country2);
                }
                // Exactly one key is below 1000 here, and that model always sorts first.
                return this.getSortKey(country) < this.getSortKey(country2) ? -1 : 1;
            }

            private int getSortKey(ModelLanguage language) {
                return language.getItem().getSortKey();
            }

            private String getOrderName(ModelLanguage country, String lang) {
                Map<String, JLanguageTranslation> languageTranslations = country.getItem().getLanguageTranslations();
                // With no translation for the locale the order name is empty, and an empty name
                // sorts before any non-empty one.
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
        // Before any format call there are no stored entries, so the map is empty.
        if (json == null) {
            return new HashMap<>(0);
        }
        Map<String, JLanguageEntry> diction = new HashMap<>(Common.getHashMapCapacity(json.size()));
        for (JLanguageEntry hlng : json) {
            // Keyed by short name; a duplicate short name keeps the entry that comes later in
            // sortKey order.
            diction.put(hlng.getShortName(), hlng);
        }
        return diction;
    }

    @Override
    public void getReserve(final ICatalogsCallback callback) {
        // The flag is true exactly when callback is null; this class's getReserveLocal ignores it.
        this.getReserveLocal(new IReserveCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                // Formatting happens even without a callback, so the stored json and model are
                // still refreshed.
                IModelCatalogs model = format(jsonArray);
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // One more remote request follows the first failure; only a failure of that second
                // request reaches the caller.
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

    /**
     * Fixed at true; it drives createModel and the names compared in orderBy.
     */
    private boolean isSpoken() {
        return true;
    }
}
