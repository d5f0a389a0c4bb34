/*
 * Loads the country list from the server and builds a sorted catalog of country phone models.
 * getReserve goes through getReserveLocal, which here only makes the remote call, and tries
 * getReserveRemote once more on failure. Each success runs format, which parses the entries,
 * orders them with orderBy and stores both the raw entries and the catalog in the inherited json
 * and model fields. createMap then indexes the stored entries by short name. Sorting puts keys
 * under 1000 first in numeric order and orders the rest by name.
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
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.catalogs.loaders.SimpleCatalogModel;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.servers.web.entities.JCountryEntry;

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

public class PhoneService extends BaseService<ModelCountryPhone, JCountryEntry> {

    @Override
    protected void getReserveRemote(final IReserveCallback callback) {
        // Asks the country-list endpoint with the current app language as "lng"; the request runs
        // on the io scheduler and results are delivered on the Android main thread.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("lng", HPLanguageHelper.getCurrentAppLanguage())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.HPApi.class)
                .countryList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CatalogsModule catalogsModule) {
                        // A non-success reply is reported as a failure with the server's message;
                        // a reply list that does not parse as a JSONArray becomes a JSONException
                        // failure.
                        if (HttpStatusHelp.isSuccess(catalogsModule)) {
                            try {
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
        // isAsync is ignored and every call goes to the network, so getReserve's failure branch
        // makes a second request.
        getReserveRemote(callback);
    }

    @Override
    protected IModelCatalogs format(JSONArray jsonArray) {
        List<JCountryEntry> list = JsonHelper.map(jsonArray, this::createItem);
        // Entries are put in ascending sortKey order by subtraction, e.g. keys 7 and 1005 give
        // -998, so 7 comes first.
        Collections.sort(list, (o1, o2) -> o1.getSortKey() - o2.getSortKey());
        if (list != null) {
            this.json = list;
            // Raw entries are stored before the model is built, so createMap indexes this same
            // list; every country model is kept, and orderBy then sets the final order.
            this.model = new SimpleCatalogModel(this.orderBy(Functions.map(this.json, this::createModel)));
            return model;
        }
        return null;
    }

    @Override
    protected ModelCountryPhone createModel(JCountryEntry entry) {
        // A null entry gives a null model; otherwise the model is built with the current app
        // language.
        return entry == null ? null : ModelCountryPhone.newInstance(entry, HPLanguageHelper.getCurrentAppLanguage());
    }

    @Override
    protected List<ModelCountryPhone> orderBy(List<ModelCountryPhone> modelCountry) {
        // A ModelCountry comparator works on the ModelCountryPhone list because ModelCountryPhone
        // is a subtype of ModelCountry; the list is sorted in place and the same list is returned.
        Collections.sort(modelCountry, new Comparator<ModelCountry>() {
            // Set on the first comparison from that comparison's first model: a non-empty order
            // name makes all pairs with keys of 1000 or more sort by order name, otherwise by
            // getName. Each orderBy call builds a new comparator, so this is decided anew each
            // sort.
            Boolean _isPriorityOrderName;

            @Override
            public int compare(ModelCountry country, ModelCountry country2) {
                if (this._isPriorityOrderName == null) {
                    this._isPriorityOrderName = !TextUtils.isEmpty(this.getOrderName(country));
                }

                // For example, keys 1, 1400, 3 and 1001 order as 1, 3, then the two larger-key
                // countries by name, whatever their keys.
                if (country.getSortKey() >= 1000 && country2.getSortKey() >= 1000) {
                    if (this._isPriorityOrderName.booleanValue()) {
                        return this.getOrderName(country).compareToIgnoreCase(this.getOrderName(country2));
                    }
                    return country.getName().compareToIgnoreCase(country2.getName());
                }
                if (country.getSortKey() < 1000 && country2.getSortKey() < 1000) {
                    return country.getSortKey() - country2.getSortKey();
                }
                // Exactly one key is below 1000 here, and that country always sorts first.
                return country.getSortKey() < country2.getSortKey() ? -1 : 1;
            }

            private String getOrderName(ModelCountry country) {
                // Unlike the language services, the order name comes from the entry's single
                // country translation, with no lookup by locale.
                return country.getItem().getCountryTranslation().getTranslationData().getOrderName();
            }
        });
        return modelCountry;
    }

    @Override
    protected JCountryEntry createItem(JSONObject jsonObject) {
        return new JCountryEntry(jsonObject);
    }

    @Override
    protected Map<String, JCountryEntry> createMap() {
        // Before any format call there are no stored entries, so the map is empty.
        if (json == null) {
            return new HashMap<>(0);
        }
        Map<String, JCountryEntry> diction = new HashMap<>(Common.getHashMapCapacity(json.size()));
        for (JCountryEntry hlng : json) {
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
                // format runs even with a null callback, so the stored json and model are still
                // refreshed.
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
}
