/*
 * Fills the value area of a ControllerSettingsSimple row with a horizontal strip of country flag
 * images. When there are no countries, it shows an orange "not set" text instead. One path takes
 * ModelCountry objects directly and builds the strip at once. The other takes country short names,
 * loads the country catalog for the current app language through CatalogLoaderCountries, and
 * builds the strip on the environment's handler when the catalog arrives. Both paths build the
 * same panel: right-aligned, vertically centred, with a divider between flags, and each flag a
 * fixed medium width that fills the row height.
 */
package com.daltador.alive.controllers;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoaderCountries;
import com.daltador.alive.models.ModelCountry;

import java.util.List;

public class ControllerTrashFrom {

    /**
     * Used to build the catalog loader, to pick its language, and to provide the handler that the
     * loader result is posted to.
     */
    private IHPAccountEnvironment _environment;

    public ControllerTrashFrom(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    /**
     * Builds the strip synchronously from countries the caller already has. Null entries are
     * skipped, so a non-empty list whose entries are all null still sets an empty panel rather
     * than the "not set" text.
     */
    public void updateViewByCountries(ControllerSettingsSimple viewController, List<ModelCountry> originalList) {
        // Null and empty lists share the "not set" branch. The custom view is cleared so the plain
        // text value is what the row shows, right-aligned in orange.
        if (originalList == null || originalList.isEmpty()) {
            viewController.setCustomViewValue(null);
            viewController.setTextValue( ContextHelper.getString(com.daltador.alive.R.string.not_set));
            viewController.setValueGravity(Gravity.END);
            viewController.setValueColor(ContextHelper.getColor(com.daltador.alive.R.color.lrp_orange18));
            return;
        }


        LinearLayout panel = new LinearLayout(ContextHelper.getApplicationContext());
        panel.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider_5dp));
        panel.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        ControllerCountryImage viewControllerValue;

        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // A single LayoutParams instance is shared by every flag: its width comes from the
        // profile_flag_width_medium dimension and its height matches the panel.
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ContextHelper.getResources().getDimensionPixelSize(com.daltador.alive.R.dimen.profile_flag_width_medium), ViewGroup.LayoutParams.MATCH_PARENT);

        for (ModelCountry country : originalList) {
            if (country == null) {
                continue;
            }

            viewControllerValue = new ControllerCountryImage();
            panel.addView(viewControllerValue.getView(), params1);

            // Each flag gets a new ModelCountry built from the source element's item and locale,
            // not the list element itself.
            viewControllerValue.setModel(ModelCountry.newInstance(country.getItem(), country.getLocale()));
        }

        viewController.setCustomViewValue(panel);
    }

    /**
     * Gives the same result as updateViewByCountries, but the input is short names that must be
     * matched against the loaded catalog. The row is updated later, so it keeps its previous value
     * until the load callback has run.
     */
    public void updateView(ControllerSettingsSimple viewController, List<String> originalList) {
        if (originalList == null || originalList.isEmpty()) {
            viewController.setCustomViewValue(null);
            viewController.setTextValue( ContextHelper.getString(com.daltador.alive.R.string.not_set));
            viewController.setValueGravity(Gravity.END);
            viewController.setValueColor(ContextHelper.getColor(com.daltador.alive.R.color.lrp_orange18));
            return;
        }

        final IHPAccountEnvironment environment = _environment;
        final CatalogLoaderCountries catalogLoaderCountries =
                new CatalogLoaderCountries(environment, HPLanguageHelper.getCurrentAppLanguage(environment));
        // The loader callback only posts to the environment's handler, so view building and
        // setCustomViewValue run on that handler's thread rather than inside the callback.
        catalogLoaderCountries.load(catalogs -> _environment.getHandler().post(() -> {
            List<? extends ICatalogModel> modelCountries = catalogs.getItems();
            // An empty catalog leaves the row untouched: neither a flag strip nor the "not set"
            // text is set.
            if (modelCountries.isEmpty()) {
                return;
            }

            // Every catalog item must be a ModelCountry, otherwise this cast throws
            // ClassCastException.
            List<ModelCountry> countries = Functions.map(modelCountries, element -> (ModelCountry) element);

            if (countries == null || countries.isEmpty()) {
                return;
            }

            LinearLayout panel = new LinearLayout(ContextHelper.getApplicationContext());
            panel.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider_5dp));
            panel.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            ControllerCountryImage viewControllerValue;

            panel.setOrientation(LinearLayout.HORIZONTAL);
            panel.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

            ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ContextHelper.getResources().getDimensionPixelSize(com.daltador.alive.R.dimen.profile_flag_width_medium), ViewGroup.LayoutParams.MATCH_PARENT);

            ModelCountry country;

            // Flags follow the order of originalList, not the catalog. A name with no exact,
            // case-sensitive short-name match is skipped, and a name listed twice gives two flags;
            // for example, ["DE", "DE"] with DE in the catalog yields two identical flags.
            for (String countryS : originalList) {
                country = Functions.find(countries, object -> object.getShortName().equals(countryS));

                if (country == null) {
                    continue;
                }

                viewControllerValue = new ControllerCountryImage();
                panel.addView(viewControllerValue.getView(), params1);

                viewControllerValue.setModel(ModelCountry.newInstance(country.getItem(), country.getLocale()));
            }

            // If no name matched, the panel is still set, and it is empty.
            viewController.setCustomViewValue(panel);
        }));
    }

}
