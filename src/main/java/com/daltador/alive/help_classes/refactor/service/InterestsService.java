/*
 * Loads the interest catalog from the server and keeps it as JInterestEntry objects in json and
 * ordered ModelInterest objects in model, keyed for getJson by entry code. getReserve requests the
 * list through getReserveLocal, which sends the same request as getReserveRemote. If that fails it
 * issues one more remote request, and it hands any array it gets to format, which replaces json
 * and model.
 */
package com.daltador.alive.help_classes.refactor.service;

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
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.servers.web.entities.JInterestEntry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestsService extends BaseService<ModelInterest, JInterestEntry>
{


    /**
     * Posts the current app language as lng, works on the io scheduler and reports on the Android
     * main thread; unsuccessful responses fail with the server message, and a list that does not
     * parse fails with its JSONException.
     */
    @Override
    protected void getReserveRemote(IReserveCallback callback) {
        RequestBody params = new RequestBodyBuilder()
                .put("lng", HPLanguageHelper.getCurrentAppLanguage())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.HPApi.class)
                .interestList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CatalogsModule cm){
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

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Forwards to the remote loader, so the first attempt in getReserve is already a network call.
     */
    @Override
    protected void getReserveLocal(IReserveCallback callback, boolean isNeedStore) {
        getReserveRemote(callback);
    }

    /**
     * Entries are sorted by their string sort key ignoring case, so keys "B" and "a" order as "a"
     * then "B"; the models built from them are then reordered by orderBy.
     */
    @Override
    protected IModelCatalogs format(JSONArray array) {
        List<JInterestEntry> list = JsonHelper.map(array, this::createItem);

        Collections.sort(list,(l,r) -> l.getSortKey().compareToIgnoreCase(r.getSortKey()));

        if(list != null){
            json = list;
            model = new SimpleCatalogModel<>(orderBy(Functions.map(list, this::createModel)));

            return model;
        }

        return null;
    }

    /**
     * A null entry maps to a null model; otherwise the model is built for the current app
     * language.
     */
    @Override
    protected ModelInterest createModel(JInterestEntry json) {
        return json == null ? null
                : new ModelInterest(json, HPLanguageHelper.getCurrentAppLanguage());
    }

    /**
     * Main interests precede the rest, and within each group entry sort keys compare ignoring
     * case, so a main interest keyed "z" still precedes a non-main one keyed "a".
     */
    @Override
    protected List<ModelInterest> orderBy(List<ModelInterest> collection) {
        Collections.sort(collection, (l, r) -> {
            if(l.isMain() == r.isMain())
                return l.getItem().getSortKey().compareToIgnoreCase(r.getItem().getSortKey());
            return l.isMain() ? -1 : 1;
        });
        return collection;
    }

    @Override
    protected JInterestEntry createItem(JSONObject json) {
        return new JInterestEntry(json);
    }

    /**
     * Returns an empty map until format has filled json; entries with the same code collapse to
     * the last one listed.
     */
    @Override
    protected Map<String, JInterestEntry> createMap() {
        if (json == null)
            return new HashMap<>(0);

        Map<String, JInterestEntry> mMap = new HashMap<>(Common.getHashMapCapacity(json.size()));

        for (JInterestEntry element : json)
            mMap.put(element.getCode(), element);

        return mMap;
    }

    /**
     * Successful loads are formatted and stored even when callbackToLoad is null; a failure is
     * reported only after the remote retry also fails, through onFailure.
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
