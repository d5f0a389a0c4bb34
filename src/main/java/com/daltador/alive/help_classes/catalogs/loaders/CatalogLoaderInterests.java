/*
 * Loads interests, keeps those that isUsing accepts, and sorts main interests ahead of the rest
 * before wrapping them in a SimpleCatalogModel.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.servers.web.entities.JInterestEntry;

import java.util.Collections;
import java.util.List;

public class CatalogLoaderInterests extends AbstractCatalogLoader<JInterestEntry, ModelInterest> {

    public CatalogLoaderInterests(final IHPAccountEnvironment env, String locale) {
        super(env, locale);
    }

    @Override
    protected IModelCatalogs createResult(List<ModelInterest> models) {
        return new SimpleCatalogModel<>(models);
    }

    @Override
    protected ModelInterest createModel(JInterestEntry interest) {
        // An entry that isUsing rejects yields null instead of a model.
        return isUsing(interest) ? new ModelInterest(getEnvironment(), interest) : null;
    }

    @Override
    protected List<ModelInterest> orderBy(List<ModelInterest> models) {
        Collections.sort(models, (lhs, rhs) -> {
            if (lhs.isMain() == rhs.isMain()) {
                // Within the same main or non-main group, the item's sort key decides, compared as
                // text ignoring case. So "10" sorts before "9".
                return getSortKey(lhs).compareToIgnoreCase(getSortKey(rhs));
            }
            return lhs.isMain() ? -1 : 1;
        });
        return models;
    }

    @Override
    protected List<JInterestEntry> fetchEntries(ICatalogsService catalogsService) {
        return catalogsService.fetchInterests();
    }

    /**
     * The default keeps entries not marked disabled. Subclasses override this to select a
     * different subset.
     */
    protected boolean isUsing(JInterestEntry interest) {
        return !interest.getData().isDisabled();
    }

    private String getSortKey(ModelInterest interest) {
        return interest.getItem().getSortKey();
    }
}
