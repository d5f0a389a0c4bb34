/*
 * Loads the country catalog for a catalogs context and builds a ModelCountry per entry. It sorts
 * special entries first and the rest by name, then wraps them in a SimpleCatalogModel.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.catalogs.ECatalogsContext;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.web.entities.JCountryEntry;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CatalogLoaderCountries extends AbstractCatalogLoader<JCountryEntry, ModelCountry> {
    /**
     * Loaders built from an environment keep the user context; the service constructor sets the
     * context explicitly.
     */
    private ECatalogsContext _context = ECatalogsContext.USER;

    public CatalogLoaderCountries(IHPAccountEnvironment environment, String locale) {
        super(environment, locale);
    }

    CatalogLoaderCountries(ICatalogsService catalogsService, ECatalogsContext context, String locale) {
        super(catalogsService, locale);
        _context = context;
    }

    @Override
    protected List<ModelCountry> orderBy(List<ModelCountry> models) {
        Collections.sort(models, new Comparator<ModelCountry>() {
            Boolean _isPriorityOrderName;

            @Override
            public int compare(ModelCountry lhs, ModelCountry rhs) {
                // Decided once per sort, from the first left-hand country compared: if it has an
                // order name, order names are used for every normal pair. A new comparator is
                // created on each orderBy call.
                if (_isPriorityOrderName == null)
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(lhs));

                // Both normal: compare order names, or display names when order names aren't used,
                // ignoring case.
                if (lhs.getSortKey() >= MinNormalSortKey && rhs.getSortKey() >= MinNormalSortKey) {
                    if (_isPriorityOrderName)
                        return getOrderName(lhs).compareToIgnoreCase(getOrderName(rhs));
                    else
                        return lhs.getName().compareToIgnoreCase(rhs.getName());
                } else if (lhs.getSortKey() < MinNormalSortKey && rhs.getSortKey() < MinNormalSortKey) {
                    // Both special: ascending by key. For example, keys 3 and 7 give -4, so 3
                    // comes first.
                    return lhs.getSortKey() - rhs.getSortKey();
                } else {
                    // Mixed: the smaller key, which is the special entry, comes first. For
                    // example, 5 against 1200 gives -1 with 5 on the left.
                    return lhs.getSortKey() < rhs.getSortKey() ? -1 : 1;
                }
            }

            private String getOrderName(ModelCountry country) {
                return country.getItem().getCountryTranslation().getTranslationData().getOrderName();
            }
        });
        return models;
    }

    @Override
    protected List<JCountryEntry> fetchEntries(ICatalogsService catalogsService) {
        return catalogsService.fetchCountries(_context);
    }

    @Override
    protected IModelCatalogs createResult(List<ModelCountry> models) {
        return new SimpleCatalogModel<>(models);
    }

    @Override
    protected ModelCountry createModel(JCountryEntry entry) {
        // A null entry gives null rather than a model.
        return entry == null ? null : ModelCountry.newInstance(entry, getLocale());
    }

}
