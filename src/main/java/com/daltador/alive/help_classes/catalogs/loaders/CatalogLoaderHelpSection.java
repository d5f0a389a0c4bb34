/*
 * Loads help sections into ModelHelpCategory models and orders them by sort key, then by text. It
 * builds the result through CatalogModelBuilder. Its loads run on the shared single-thread
 * executor rather than the common one.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.servers.web.entities.JHelpEntry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class CatalogLoaderHelpSection extends AbstractCatalogLoader<JHelpEntry, ModelHelpCategory> {

    public CatalogLoaderHelpSection(final IHPAccountEnvironment env, String locale) {
        super(env, locale);
    }

    @Override
    protected IModelCatalogs createResult(List<ModelHelpCategory> models) {
        return CatalogModelBuilder.createModelHelps(models);
    }

    @Override
    protected ModelHelpCategory createModel(JHelpEntry helpEntry) {
        return new ModelHelpCategory(getEnvironment(), helpEntry);
    }

    @Override
    protected ExecutorService getExecutor() {
        return SINGLE_EXECUTOR;
    }

    @Override
    protected List<ModelHelpCategory> orderBy(List<ModelHelpCategory> models) {
        Collections.sort(models, (lhs, rhs) -> {
            // Sort keys are compared as objects with compareTo. Equal keys fall back to comparing
            // text, case-sensitively.
            int sortResult = lhs.getSortKey().compareTo(rhs.getSortKey());
            return sortResult == 0 ? lhs.getText().compareTo(rhs.getText()) : sortResult;
        });
        return models;
    }

    @Override
    protected List<JHelpEntry> fetchEntries(ICatalogsService catalogsService) {
        return catalogsService.fetchHelpSections();
    }
}
