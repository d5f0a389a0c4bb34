/*
 * Loads one catalog (for example countries) as a list of parsed JSON entries, from a locally
 * stored copy or from the server. fetch first uses the stored copy if it is younger than a day.
 * Otherwise it asks the subclass's getItems, which usually runs a request through InvalidateTask.
 * InvalidateTask retries the request, parses the JSON array and stores the raw response under a
 * key made from the cache type and language. fetchAsync runs fetch on a shared executor and posts
 * the list to the UI handler, where the subclass's getCallback picks the matching listener method.
 */
package com.daltador.alive.help_classes.catalogs;

import android.text.TextUtils;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.cache.EntryCache;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.data_access_layer.providers.ProviderGlobalCache;
import com.daltador.alive.entities.profile.HPAppDataContext;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.HPCallback;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.hp_interfaces.IHPUIHandler;
import com.daltador.alive.rest.request.HPRequestGetJson;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class AbstractCatalogGetter<V extends JsonEntry> {
    /**
     * Durations are in milliseconds; DAY (86,400,000) is the age limit fetch applies to the stored
     * copy.
     */
    protected static final int SECOND = 1000;
    protected static final int MINUTE = 60000;
    private static final int HOUR = 3600000;
    private static final int DAY = 86400000;
    private final ProviderGlobalCache _provider;
    private final EWebCache _cache;
    private ICatalogsContext _catalogsContext;
    private final String _language;
    /**
     * Number of request attempts subclasses pass to InvalidateTask.
     */
    static final int REPEATS_COUNT = 3;

    /**
     * Runs one request up to _repeatCount times and returns the list parsed from the last attempt
     * that got a successful response.
     */
    class InvalidateTask<T extends V>{
        private final int _repeatCount;

        InvalidateTask(int repeatCount){
            _repeatCount = repeatCount;
        }

        protected List<V> execute(HPRequestGetJson<? extends ResponseJson, IHPRequestContext> request) {
            List<V> result = new ArrayList<>();
            // The loop stops early only when a non-empty list was parsed and stored; an empty
            // parse, a failed response, an exception or a failed insert all move on to the next
            // attempt.
            for(int i = _repeatCount; i > 0; i--){
                try {
                    ResponseJson response = request.execute();
                    if (response != null && response.isSuccessful())
                    {
                        String strResponse = response.bodyAsString();
                        LogWriter.dHttp(AppConfig.getInstance().getSettingsDeveloper().isLogHTTP(), strResponse);
                        result = create(strResponse);
                        if (result != null && !result.isEmpty())
                        {
                            try {
                                // The raw response text is stored with the current
                                // System.nanoTime(), which isValid later subtracts from a fresh
                                // System.nanoTime() to get the entry's age.
                                EntryCache cache = new EntryCache(-1, 0, getCacheKey(), strResponse, System.nanoTime());
                                _provider.insert(cache);
                                break;
                            } catch (Exception e) {
                                LogWriter.e(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
            return result;
        }
    }

    AbstractCatalogGetter(EWebCache cache, String language, ICatalogsContext catalogsContext) {
        _provider = new ProviderGlobalCache(new HPAppDataContext());
        _cache = cache;
        _catalogsContext = catalogsContext;
        _language = language;
    }

    public String getLanguage(){
        return _language;
    }

    private ICatalogsContext getCatalogsContext(){
        return _catalogsContext;
    }

    protected IHPUIHandler getHandler(){
        return AppServices.getInstance().getUIHandler();
    }

    protected EntryCache getEntry() {
        return _provider.getByType(getCacheKey());
    }

    private EWebCache getCacheType(){
        return _cache;
    }

    private String getCacheKey(){
        return getKey(getCacheType(), getLanguage());
    }

    abstract protected List<V> getItems(boolean fromCache);

    abstract protected V createItem(JSONObject jo);

    protected void orderBy(List<V> items){}

    /**
     * The entry is usable only when it has data and its age is below keepTime. For example, a
     * stored time 2,000,000,000 ns before now converts to 2,000 ms, which passes a DAY limit.
     */
    protected boolean isValid(EntryCache entry, long keepTime) {
        return entry != null && !TextUtils.isEmpty(entry.getData())
                && TimeUnit.MILLISECONDS.convert(System.nanoTime() - entry.getDate(), TimeUnit.NANOSECONDS) < keepTime;
    }

    abstract protected Functions.IAction1<List<V>> getCallback(CatalogsListener listener);

    /**
     * Parses a JSON array into entries through createItem and lets the subclass sort them;
     * malformed JSON is logged and gives an empty list.
     */
    protected List<V> create(String strResponse){
        try {
            JSONArray jsonArray = new JSONArray(strResponse);
            List<V> items = JsonHelper.map(jsonArray, jsonObject -> createItem(jsonObject));
            orderBy(items);
            return items;
        } catch (JSONException e) {
            LogWriter.e(e);
        }
        return new ArrayList<>();
    }

    protected static String getKey(EWebCache main, String sub){
        return getKey(main.getKey(), sub);
    }

    /**
     * Joins the cache key and language with an underscore, so a key k with language "en" becomes
     * "k_en", while an empty language leaves just "k".
     */
    protected static String getKey(String main, String sub){
        return !TextUtils.isEmpty(sub) ? main + "_" + sub : main;
    }

    String getBaseUrl(String baseUrl, boolean fromCache) {
        return getCatalogsContext().getCatalogsServiceUri(baseUrl, fromCache);
    }

    /**
     * Never throws: any exception is logged and the list built so far, initially empty, is
     * returned.
     */
    public List<V> fetch(ELoadType loadType) {
        List<V> result = new ArrayList<>();
        try {
            final EntryCache entry = getEntry();
            // FORCE_REMOTE skips even a fresh stored copy.
            if (isValid(entry, DAY) && loadType != ELoadType.FORCE_REMOTE)
            {
                result = create(entry.getData());
            } else {
                // The flag passed to getItems is false only for FORCE_REMOTE; if that call returns
                // null, it is tried again with a flag that is false only for FORCE_LOCAL.
                result = getItems(loadType != ELoadType.FORCE_REMOTE);
                if (result == null)
                    result = getItems(loadType != ELoadType.FORCE_LOCAL);
                // When nothing new could be loaded, a stored copy older than a day is still used
                // rather than returning an empty list.
                if (result.isEmpty() && entry != null)
                    result = create(entry.getData());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return result;
    }

    private void notifyCallback(List<V> result, Functions.IAction1<List<V>> callback) {
        getHandler().post(new HPCallback<List<V>>(result) {
            @Override
            public void execute(List<V> result) {
                callback.run(result);
            }
        });
    }

    /**
     * The fetch runs on the executor thread; only the listener callback is posted to the UI
     * handler.
     */
    public void fetchAsync(final CatalogsListener callback, ELoadType loadType) {
        Runnable runnable = () -> notifyCallback(fetch(loadType), getCallback(callback));
        ExecutorHolder.EXECUTOR.execute(runnable);
    }
}
