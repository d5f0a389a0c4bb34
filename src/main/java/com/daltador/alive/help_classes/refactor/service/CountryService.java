/*
 * Loads the country catalog from the server, turns each JSON object into a JCountryEntry and a
 * ModelCountry, and keeps both in the base class fields. getReserve drives the flow: it calls
 * getReserveLocal, which here sends the same request as getReserveRemote, retries remotely once on
 * failure, and passes any array to format. format sorts the entries, builds the ordered model and
 * stores json and model, after which getJson finds an entry by its short name.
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
import com.daltador.alive.servers.web.entities.JCountryEntry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryService extends BaseService<ModelCountry, JCountryEntry>
{

    /**
     * Sends the current app language as lng; the request runs on the io scheduler and callbacks
     * arrive on the Android main thread. A response failing HttpStatusHelp.isSuccess becomes a
     * Throwable carrying its message, and a list that does not parse is reported as the
     * JSONException.
     */
    @Override
    protected void getReserveRemote(IReserveCallback callback) {
        RequestBody params = new RequestBodyBuilder()
                .put("lng", HPLanguageHelper.getCurrentAppLanguage())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.HPApi.class)
                .countryList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onComplete() { }
                    @Override
                    public void onNext(CatalogsModule cm) {
                        if(HttpStatusHelp.isSuccess(cm))
                            try {
                                callback.onSuccess(new JSONArray(cm.getList().toString()));
                            } catch (JSONException e) {
                                callback.onFailure(e);
                            }
                        else
                            callback.onFailure(new Throwable(cm.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }
                });
    }

    /**
     * Delegates to the remote request, so the first attempt in getReserve is already a network
     * call.
     */
    @Override
    protected void getReserveLocal(IReserveCallback callback, boolean isNeedStore) {
        getReserveRemote(callback);
    }

    /**
     * Entries are first sorted by ascending numeric sort key, then the models built from them are
     * reordered by orderBy; json and model are replaced only when the mapped list is non-null.
     */
    @Override
    protected IModelCatalogs format(JSONArray array) {
        List<JCountryEntry> list = JsonHelper.map(array, this::createItem);
        Collections.sort(list,(l, r) -> l.getSortKey() - r.getSortKey());
        if(list != null){
            json = list;
            model = new SimpleCatalogModel<>(orderBy(Functions.map(list, this::createModel)));
            return model;
        }

        return null;
    }

    @Override
    protected ModelCountry createModel(JCountryEntry json) {
        return json == null ? null
                : ModelCountry.newInstance(json, HPLanguageHelper.getCurrentAppLanguage());
    }

    @Override
    protected List<ModelCountry> orderBy(List<ModelCountry> collection) {
        final String countryISO3 = Locale.getDefault().getISO3Country();
        // Rules in order: a country whose code equals the device locale's ISO3 code comes first;
        // two keys of 1000 or more compare by name, ignoring case; two keys below 1000 compare
        // numerically; otherwise the smaller key wins, so keys 5 and 2000 give -1 and low keys
        // precede the named block.
        Collections.sort(collection, new Comparator<ModelCountry>() {
            Boolean _isPriorityOrderName;

            @Override
            public int compare(ModelCountry lItemCountry, ModelCountry rItemCountry) {
                // Whether order names are used is decided once, from the first left item compared,
                // and then holds for every later comparison in this sort.
                if(_isPriorityOrderName == null){
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(lItemCountry));
                }


                if(!TextUtils.isEmpty(countryISO3)){

                    if(countryISO3.equals(lItemCountry.getCountryCode()))
                        return -1;
                    else if(countryISO3.equals(rItemCountry.getCountryCode()))
                        return 1;
                }

                if(lItemCountry.getSortKey() >= 1000 && rItemCountry.getSortKey() >= 1000){
                    if(_isPriorityOrderName)
                        return getOrderName(lItemCountry).compareToIgnoreCase(getOrderName(rItemCountry));
                    else
                        return lItemCountry.getName().compareToIgnoreCase(rItemCountry.getName());

                }else if(lItemCountry.getSortKey() < 1000 && rItemCountry.getSortKey() < 1000){
                    return lItemCountry.getSortKey() - rItemCountry.getSortKey();
                }else if(lItemCountry.getSortKey() < rItemCountry.getSortKey()){
                    return -1;
                } else {
                    return 1;
                }
            }

            private String getOrderName(ModelCountry country){
                return country.getItem().getCountryTranslation().getTranslationData().getOrderName();
            }
        });
        return collection;
    }

    @Override
    protected JCountryEntry createItem(JSONObject json) {
        return new JCountryEntry(json);
    }

    /**
     * Before format has run, json is null and an empty map is returned. Entries sharing a short
     * name overwrite each other, so the last one in json wins.
     */
    @Override
    protected Map<String, JCountryEntry> createMap() {
        if(json == null)
            return new HashMap<>(0);

        Map<String, JCountryEntry> mMap = new HashMap<>(Common.getHashMapCapacity(json.size()));
        for (JCountryEntry element : json)
            mMap.put(element.getShortName(), element);
        return mMap;

    }

    /**
     * With a callback, success of either attempt delivers whatever format returned, and failure of
     * the remote retry delivers its Throwable; with a null callback the catalog is still formatted
     * and stored in model.
     */
    @Override
    public void getReserve(ICatalogsCallback callbackToLoad) {
        //load from server
        getReserveLocal(new IReserveCallback() {
            @Override
            public void onSuccess(JSONArray array) {
                IModelCatalogs catalog = format(array);

                if(callbackToLoad != null)
                    callbackToLoad.onSuccess(catalog);
            }

            @Override
            public void onFailure(Throwable t) {
                getReserveRemote(new IReserveCallback() {
                    @Override
                    public void onSuccess(JSONArray array) {
                        IModelCatalogs catalog = format(array);

                        if(callbackToLoad != null)
                            callbackToLoad.onSuccess(catalog);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if(callbackToLoad != null)
                            callbackToLoad.onFailure(t);
                    }
                });
            }
        }, callbackToLoad == null);
    }
}
