/*
 * Feeds a list of catalog entries into a RecyclerView and groups them under alphabetical section
 * headers. A loader given to the constructor is started at once, and its result arrives through
 * onLoadSuccess. onLoadSuccess hops to the UI handler, notifies the optional outside callback, and
 * diffs the new items into the list through mergeItems. getSectionDecorator builds a decoration
 * whose callbacks read the current items to find where a new initial letter begins.
 * getSelectedItems searches the loader's model, not the displayed list.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import com.daltador.alive.adapters.decorators.ISectionRecycleView;
import com.daltador.alive.adapters.decorators.RecyclerSectionItemDecoration;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalog;
import com.daltador.alive.hellpal.IProcessActionCallback;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoaderModel;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.catalogs.loaders.UICatalogsCallback;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryCatalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class AbstractAdapterCatalog extends AbstractSimpleAdapter<IViewControllerCatalog, IViewFactoryCatalog, ICatalogModel> implements ISectionRecycleView, IProcessActionCallback<IModelCatalogs> {
    /**
     * Null when the adapter is built with the factory-only constructor.
     */
    private final ICatalogLoaderModel _loader;
    private static final int DEFAULT_SECTION_HEIGHT = 30;
    private IProcessActionCallback<IModelCatalogs> _callback;

    AbstractAdapterCatalog(final ICatalogLoaderModel loader,
                           IProcessActionCallback<IModelCatalogs> callback,
                           IViewFactoryCatalog factory) {
        super(factory, 100);
        _loader = loader;
        _callback = callback;
        this.setHasStableIds(false);
        // Loading starts inside the constructor, before any subclass constructor body runs;
        // results reach onLoadSuccess below.
        loader.load(this);
    }

    AbstractAdapterCatalog(final ICatalogLoaderModel loader,
                           IViewFactoryCatalog factory) {
        super(factory, 100);
        _loader = loader;
        // The loader receives a UICatalogsCallback built around this adapter instead of the
        // adapter itself, and _callback stays null in this case.
        final UICatalogsCallback callback = new UICatalogsCallback(this);
        this.setHasStableIds(false);
        loader.load(callback);
    }

    AbstractAdapterCatalog(IViewFactoryCatalog factory) {
        super(factory, 100);
        _loader = null;
        this.setHasStableIds(false);
    }

    @Override
    protected DiffResultCallback<ICatalogModel> getDiffCallback(List<ICatalogModel> oldModels,
                                                                List<ICatalogModel> newModels) {
        // Identity is decided by the models' own areItemsTheSame rather than by entry id as in the
        // base diff callback.
        return new DiffResultCallback<ICatalogModel>(oldModels, newModels) {
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return _oldItems.get(oldItemPosition).areItemsTheSame(_newItems.get(newItemPosition));
            }
        };
    }

    @Override
    public void onLoadSuccess(IModelCatalogs result) {
        // Both the outside callback and the merge are queued on the UI handler, so they never run
        // inside the call stack of load() or of this constructor; the outside callback is told
        // first.
        AppServices.getInstance().getUIHandler().post(() -> {
            if (_callback != null) {
                _callback.onLoadSuccess(result);
            }
            // An empty result leaves the current list untouched instead of clearing it.
            if (!result.isEmpty()) {
                mergeItems(result.getItems());
            }
        });
    }

    @Override
    public RecyclerSectionItemDecoration getSectionDecorator() {
        return new RecyclerSectionItemDecoration(DEFAULT_SECTION_HEIGHT,
                true, new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                if (position == -1) {
                    return false;
                }
                // Position 0 has no predecessor to compare with, so subclasses decide through
                // isSectionFirstPosition.
                if (position == 0) {
                    return isSectionFirstPosition();
                }
                List<ICatalogModel> models = getItems();
                ICatalogModel model = models.get(position);
                if (model != null) {
                    // A default item never starts a section, and the item after a default one
                    // always does; otherwise only a change of upper-cased first letter does.
                    // Example: names "apple", "Avocado", "banana" give false at position 1 (A vs
                    // A) and true at position 2 (B vs A).
                    if (model.isDefault()) {
                        return false;
                    }
                    String name = model.getName().toUpperCase();
                    ICatalogModel prevModel = models.get(position - 1);
                    String prevName = prevModel.getName().toUpperCase();
                    return name.charAt(0) != prevName.charAt(0) || prevModel.isDefault();
                }
                return false;
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                List<ICatalogModel> models = getItems();
                if (position == -1) {
                    return "";
                }
                // The header text is the first character of the upper-cased name, the same
                // character isSection compares.
                return models.get(position).getName().toUpperCase().subSequence(0, 1);
            }
        });
    }

    /**
     * With the default false, the first row gets no header unless a subclass overrides this.
     */
    protected boolean isSectionFirstPosition() {
        return false;
    }

    /**
     * Matches by UID against every item in the loader's model, not only the displayed ones; a null
     * model gives a new empty list.
     */
    public List<ICatalogModel> getSelectedItems(final Set<String> uids) {
        IModelCatalogs model = _loader.getModel(null);
        if (model == null) {
            return new ArrayList<>();
        }
        return Functions.findAll(model.getItems(), m -> uids.contains(m.getUID()));
    }

    /**
     * No fallback controller is supplied when the factory cannot create a view for a type.
     */
    @Override
    protected IViewControllerCatalog createUnsupportedView(ViewGroup parent) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return -1L;
    }
}
