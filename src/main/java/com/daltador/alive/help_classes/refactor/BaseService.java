/*
 * Shared base for catalog services: subclasses fetch a JSON array, turn it into entries and
 * models, and hold them in the protected json and model fields, which getModel, getJson and
 * getSearchData read. Filtering runs through a SimpleSearchEngine built on first use with this
 * object as its ISearchDataProvider. Results handed to putSearchResult are forwarded to the
 * callback set by setSearchResultCallback.
 */
package com.daltador.alive.help_classes.refactor;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.search.ISearchDataProvider;
import com.daltador.alive.help_classes.search.ISearchEngine;
import com.daltador.alive.help_classes.search.SimpleSearchEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseService<TModel, TJson> implements ISearchDataProvider<ICatalogModel, ICatalogModel>
{
    protected Set<String>  filter;
    protected IModelCatalogs model;
    protected List<TJson>    json;
    protected Map<String, TJson> map;
    private ISearchEngine<ICatalogModel, ICatalogModel> searchEngine;
    private ICatalogFilterCallback filterCallback;

    /**
     * Rebuilds the code-to-entry map from json on every call and overwrites the map field, so a
     * lookup always reflects the latest loaded list; before any load it yields null.
     */
    public TJson getJson(String code) {
        map = createMap();
        return map.get(code);
    }

    public IModelCatalogs getModel() {
        return model;
    }

    /**
     * Returns the current model at once; when none is loaded yet it starts getReserve, which
     * reports to the callback later, and this call still returns null.
     */
    public IModelCatalogs getModel(ICatalogsCallback callbackToLoad) {
        IModelCatalogs model = getModel();
        
        if(model == null)
            getReserve(callbackToLoad);
        
        return model;
    }

    public void setSearchResultCallback(ICatalogFilterCallback callbackFilter){
        filterCallback = callbackFilter;
    }

    /**
     * Does nothing until a filter callback is set, since results would have nowhere to go; the
     * engine is created on the first filter and reused afterwards.
     */
    public void applyFilter(Functions.IF1<ICatalogModel, ICatalogModel> predicate) {
        if(filterCallback == null)
            return;
        if(searchEngine == null)
            searchEngine = createFilter();
        searchEngine.search(predicate);
    }

    @Override
    public void putSearchResult(List<ICatalogModel> result) {
        if(filterCallback != null)
            filterCallback.filteredResult(result);
    }

    private ISearchEngine<ICatalogModel, ICatalogModel> createFilter(){
        return new SimpleSearchEngine<>(this);
    }

    /**
     * Supplies an empty list while no model is loaded.
     */
    @Override
    public Iterable<ICatalogModel> getSearchData() {
        if(getModel() == null)
            return new ArrayList<>();
        return getModel().getItems();
    }

    protected abstract TJson createItem(JSONObject json);
    protected abstract Map<String, TJson> createMap();
    /**
     * @return null if fail
     *
     * WARNING: not only format it is also save it in json & model
     */
    protected abstract IModelCatalogs format(JSONArray array);
    protected abstract TModel createModel(TJson json);
    protected abstract List<TModel> orderBy(List<TModel> collection);


    public abstract void getReserve(ICatalogsCallback callback);
    protected abstract void getReserveRemote(IReserveCallback callback);
    protected abstract void getReserveLocal(IReserveCallback callback, boolean isNeedStore);

    public interface ICatalogsCallback{
        void onSuccess(IModelCatalogs model);
        void onFailure(Throwable t);
    }

    public interface IReserveCallback{
        void onSuccess(JSONArray array);
        void onFailure(Throwable t);
    }

    public interface ICatalogFilterCallback {
        void filteredResult(List<ICatalogModel> resultCatalog);
    }
}
