/*
 * Fetches one catalog from an ICatalogsService on a background executor and caches the result.
 * load runs the subclass steps in order (fetchEntries, createModel per entry, orderBy,
 * createResult), stores the IModelCatalogs and reports it to the caller's callback. The loader is
 * also the data provider for its own search engine: applyFilter searches the loaded items, and
 * putSearchResult hands the matches to the registered filter callback.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hellpal.IProcessActionCallback;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.search.ISearchDataProvider;
import com.daltador.alive.help_classes.search.ISearchEngine;
import com.daltador.alive.help_classes.search.SimpleSearchEngine;
import com.daltador.alive.servers.ExecutorHolder;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbstractCatalogLoader<TJson, TModel extends ICatalogModel> implements ICatalogLoaderModel, ISearchDataProvider<ICatalogModel, ICatalogModel> {
    /**
     * Sort keys below this value mark special entries that subclasses place first, ordered by key.
     * Keys at or above it are ordered by name.
     */
    static final int MinNormalSortKey = 1000;
    /**
     * Static, so it is shared by every loader instance. A subclass that returns it from
     * getExecutor has its loads run one at a time, in the order they were submitted.
     */
    static ExecutorService SINGLE_EXECUTOR = Executors.newSingleThreadExecutor();
    private final String _locale;

    private IHPAccountEnvironment _environment;
    private IModelCatalogs _model;
    private ISearchEngine<ICatalogModel, ICatalogModel> _searchEngine;
    private ICatalogFilterCallback _filterCallback;
    private ICatalogsService _catalogsService;

    /**
     * Used without an account environment; load then fetches through this service.
     */
    AbstractCatalogLoader(ICatalogsService catalogsService, String locale) {
        _catalogsService = catalogsService;
        _locale = locale;
    }

    /**
     * With an environment, load asks it for the catalogs service each time a load runs.
     */
    AbstractCatalogLoader(IHPAccountEnvironment environment, String locale) {
        _environment = environment;
        _locale = locale;
    }

    protected String getLocale() {
        return _locale;
    }

    protected IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    protected ExecutorService getExecutor() {
        return ExecutorHolder.EXECUTOR;
    }

    private ICatalogsService getCatalogsService(){
        return _catalogsService;
    }

    @Override
    public final void load(IProcessActionCallback<IModelCatalogs> callback) {
        final IHPAccountEnvironment env = getEnvironment();
        getExecutor().execute(() -> {
            try {
                // The environment's service wins. A loader built from a bare service has a null
                // environment and falls back to that service.
                ICatalogsService loadService = env == null ? getCatalogsService() : env.catalogs();
                // Returning here still runs the finally block, so the callback gets whatever
                // _model held before, which is null on a first load.
                if (loadService == null) return;

                List<TJson> fetchedEntries = fetchEntries(loadService);
                if (Functions.isEmpty(fetchedEntries)) return;

                _model = createResult(orderBy(Functions.map(fetchedEntries, entry -> createModel(entry))));
            } catch (Exception e) {
                LogWriter.e(e);
            } finally {
                // Runs after success, an early return or a logged exception alike, so a caller
                // always gets exactly one onLoadSuccess per load.
                if (callback != null) callback.onLoadSuccess(_model);
            }
        });
    }

    public IModelCatalogs getModel() {
        return _model;
    }

    @Override
    public IModelCatalogs getModel(IProcessActionCallback<IModelCatalogs> callback) {
        final IModelCatalogs model = getModel();
        // A null model starts a load and null is returned now; the callback receives the model
        // later, on the executor thread. When a model is cached it is returned directly and the
        // callback is not called.
        if (model == null) load(callback);
        return model;
    }

    protected abstract TModel createModel(TJson json);

    protected ISearchEngine<ICatalogModel, ICatalogModel> createFilter() {
        return new SimpleSearchEngine<>(this);
    }

    protected abstract List<TJson> fetchEntries(ICatalogsService catalogsService);

    protected abstract List<TModel> orderBy(List<TModel> entries);

    protected abstract IModelCatalogs createResult(List<TModel> models);

    public void applyFilter(Functions.IF1<ICatalogModel, ICatalogModel> filter) {
        // Without a result callback there is nowhere to deliver matches, so no search runs.
        if (_filterCallback == null) return;
        // The engine is created on first use and then reused. It reads items back through
        // getSearchData.
        if (_searchEngine == null) _searchEngine = createFilter();
        _searchEngine.search(filter);
    }

    public void setSearchResultCallback(ICatalogFilterCallback callback) {
        _filterCallback = callback;
    }

    @Override
    public Iterable<ICatalogModel> getSearchData() {
        // Needs a loaded model; getModel() is null until a load has stored one.
        return getModel().getItems();
    }

    @Override
    public void putSearchResult(List<ICatalogModel> models) {
        // Read once into a local, so the null check and the call use the same callback.
        ICatalogFilterCallback callback = _filterCallback;
        if (callback != null) callback.filteredResult(models);
    }

    public interface ICatalogFilterCallback{
        void filteredResult(List<ICatalogModel> list);
    }

}
