/*
 * Shows catalog entries with the same alphabetical sectioning as the loader-based catalog adapter,
 * but is fed by a BaseService. The constructor registers this adapter with the service through
 * getReserve. Results come back through onSuccess, which diffs non-empty item lists into the
 * display, or through onFailure, which only logs. getSelectedItems searches the service's current
 * model rather than the displayed list.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import com.daltador.alive.adapters.decorators.ISectionRecycleView;
import com.daltador.alive.adapters.decorators.RecyclerSectionItemDecoration;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalog;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryCatalog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class AbstractAdapterCatalog2 extends AbstractSimpleAdapter<IViewControllerCatalog, IViewFactoryCatalog, ICatalogModel> implements ISectionRecycleView, BaseService.ICatalogsCallback {
    private BaseService loader;
    private static final int DEFAULT_SECTION_HEIGHT = 30;

    AbstractAdapterCatalog2(BaseService loader,
                           IViewFactoryCatalog factory) {
        super(factory, 100);
        this.setHasStableIds(false);
        this.loader = loader;
        // The service receives this adapter itself as its catalogs callback during construction,
        // before any subclass constructor body runs.
        loader.getReserve(new WeakReference<>(this).get());
    }

    @Override
    protected DiffResultCallback<ICatalogModel> getDiffCallback(List<ICatalogModel> oldModels, List<ICatalogModel> newModels) {
        return new DiffResultCallback<ICatalogModel>(oldModels, newModels) {
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Identity uses the models' own areItemsTheSame rather than entry ids.
                return _oldItems.get(oldItemPosition).areItemsTheSame(_newItems.get(newItemPosition));
            }
        };
    }

    @Override
    public void onSuccess(IModelCatalogs model) {
        // The merge is called directly, on whichever thread the service calls onSuccess, with no
        // handler hop; an empty result leaves the list unchanged.
        if (!model.isEmpty()) {
            mergeItems(model.getItems());
        }

    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failures are only logged, and the displayed items stay as they were.
        LogWriter.e(throwable);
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
                if (position == 0) {
                    // Position 0 has nothing before it, so isSectionFirstPosition decides.
                    return isSectionFirstPosition();
                }
                List<ICatalogModel> models = getItems();
                ICatalogModel model = models.get(position);
                if (model != null) {
                    // A default item never opens a section, and the item after a default one
                    // always does; otherwise a section opens only on a change of upper-cased first
                    // letter. Example: "cat", "Cow", "dog" give false at position 1 (C vs C) and
                    // true at position 2 (D vs C).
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
                // The header is the upper-cased first character, the same one isSection compares.
                return models.get(position).getName().toUpperCase().subSequence(0, 1);
            }
        });
    }

    /**
     * Returns false by default, so position 0 carries no header unless a subclass overrides this.
     */
    protected boolean isSectionFirstPosition() {
        return false;
    }

    public List<ICatalogModel> getSelectedItems(final Set<String> uids) {
        // A null model yields a fresh empty list; otherwise every service item whose UID is in
        // uids is returned.
        IModelCatalogs model = loader.getModel();
        if (model == null) {
            return new ArrayList<>();
        }
        return Functions.findAll(model.getItems(), m -> uids.contains(m.getUID()));
    }

    @Override
    protected IViewControllerCatalog createUnsupportedView(ViewGroup parent) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // A constant -1 id, matching setHasStableIds(false) in the constructor.
        return -1L;
    }
}
