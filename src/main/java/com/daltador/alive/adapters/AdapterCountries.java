/*
 * Feeds a sectional country list with ModelCountry items. At construction it builds these from the
 * catalog service in the current app language, optionally places chosen countries in the top
 * block, and passes the result to setAllItems. The lookups scan getSortedItems linearly for an
 * exact short-name match: setCurrentItem, findItem, getPosition and deleteByShortNameFromList.
 * setCurrentItem also records the chosen key and whether it matched. Single country views are
 * built from a catalog entry through ControllerCountry.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControllerCountry;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.ui.custom.SectionalListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterCountries extends SectionalListView.SectionalListAdapter {
    private final LayoutInflater _layoutInflater;
    private final int _dropDownViewLayout = R.layout.control_icontext_spinner;

    private final int _itemLayout;
    private final Context _context;
    private final ICatalogsService _catalogsManager;

    /**
     * Written only by setCurrentItem, together with _isHasSelectItem.
     */
    private String _currentCountry;

    private boolean _isHasSelectItem;

    /**
     * Read once at construction; getAppLanguage returns this stored value rather than the live app
     * language.
     */
    private String _appLanguage;

    public AdapterCountries(Context context, ICatalogsService catalogsManager, int itemLayout) {
        this(context, catalogsManager, itemLayout, true);
    }

    public AdapterCountries(Context context, ICatalogsService catalogsManager, int itemLayout, boolean useDefaultSet) {
        // The two nulls become a two-element varargs array, so insertToTop still runs but skips
        // both entries as empty.
        this(context, catalogsManager, itemLayout, useDefaultSet, null, null);
    }

    public AdapterCountries(Context context, ICatalogsService catalogsManager, int itemLayout, boolean useDefaultSet, String... pinToTopCountry) {
        _context = context;
        _layoutInflater = LayoutInflater.from(context);
        _itemLayout = itemLayout;

        _catalogsManager = catalogsManager;
        _appLanguage = HPLanguageHelper.getCurrentAppLanguage();

        List<ModelCountry> list = new ArrayList<ModelCountry>();
        // With useDefaultSet false the list stays empty, and pinned countries are ignored as well.
        if (useDefaultSet) {
            String lang = _appLanguage;
            List<JCountryEntry> data = _catalogsManager.getCountries(lang);
            if (data != null) {
                for (JCountryEntry entry : data) {
                    ModelCountry item = ModelCountry.newInstance(entry, lang);
                    // Catalog entries for which ModelCountry.newInstance returns null are dropped.
                    if (item == null)
                        continue;
                    list.add(item);
                }
            }
            if (pinToTopCountry != null && pinToTopCountry.length > 0) {
                //Добавим в список нужные страны
                insertToTop(list, pinToTopCountry);
            }
        }
        setAllItems(list);
    }

    @Override
    protected String getAppLanguage() {
        return _appLanguage;
    }

    /**
     * Treats the leading run of items whose sort key is below 1000 as the existing top block and
     * collects their short names, so pinned countries are inserted right after that block.
     */
    private void insertToTop(List<ModelCountry> list, String... country) {
        //Добавим в список нужные страны
        Set<String> has = new HashSet<String>();
        int index = 0;
        for (; index < list.size(); index++) {
            ModelCountry model = list.get(index);
            if (model.getSortKey() < 1000) {
                has.add(model.getShortName());
            } else {
                break;
            }
        }
        // If the list is empty, or every item has a sort key below 1000, nothing is inserted.
        if (index >= list.size()) {
            return;
        }

        List<ModelCountry> items = new ArrayList<ModelCountry>();
        for (String sid : country) {
            if (TextUtils.isEmpty(sid)) {
                continue;
            }
            JCountryEntry entry = _catalogsManager.getCountry(sid);
            if (entry == null) {
                continue;
            }
            //Добавляем только новые элементы
            if (!has.add(entry.getShortName())) {
                continue;
            }
            ModelCountry model = ModelCountry.newInstance(entry, _appLanguage, 0);
            items.add(model);
        }

        if (items.size() > 0) {
            // Example: for the list [A (sort key 10), B (2000)] and pins "A","C", index is 1, A is
            // skipped as a duplicate and C is inserted, giving [A, C, B].
            list.addAll(index, items);
        }
    }

    /**
     * Removes the first item whose short name equals the key from the list getSortedItems returns,
     * then asks attached views to refresh.
     */
    public void deleteByShortNameFromList(String key) {
        List<ModelCountry> list = getSortedItems();

        for (int index = 0; index < list.size(); index++) {
            ModelCountry model = list.get(index);

            // compareTo requires every item here to have a non-null short name; getPosition, by
            // contrast, skips empty names.
            int iComp = model.getShortName().compareTo(key);
            if (iComp == 0) {
                list.remove(index);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the matching index, or 0 when the key is empty or not found; _isHasSelectItem tells
     * a real match at 0 apart from the fallback.
     */
    public int setCurrentItem(String key) {
        _isHasSelectItem = false;
        _currentCountry = key;

        if (!TextUtils.isEmpty(_currentCountry)) {
            List<ModelCountry> list = getSortedItems();

            for (int index = 0; index < list.size(); index++) {
                ModelCountry model = list.get(index);

                int iComp = model.getShortName().compareTo(_currentCountry);
                if (iComp == 0) {
                    _isHasSelectItem = true;
                    return index;
                }
            }
        }
        return 0;
    }

    /**
     * Works like setCurrentItem but returns -1 when there is no match and leaves the selection
     * state untouched.
     */
    public int findItem(String key) {
        if(!TextUtils.isEmpty(key)) {
            List<ModelCountry> list = getSortedItems();

            for (int index = 0; index < list.size(); index++) {
                ModelCountry model = list.get(index);

                int iComp = model.getShortName().compareTo(key);
                if (iComp == 0) {
                    return index;
                }
            }
        }
        return -1;
    }

    public View getView(String key){
        return getView(_catalogsManager, key, _layoutInflater, _itemLayout);
    }

    /**
     * Returns null when the catalog has no entry for the key; otherwise it builds a standalone
     * ControllerCountry view with the given layout and no parent.
     */
    public View getView(ICatalogsService catalogManager, String key, LayoutInflater layoutInflater, int itemLayout) {
        JCountryEntry item = catalogManager.getCountry(key);
        if (item == null) {
            return null;
        }
        String lang = getAppLanguage();
        ControllerCountry model = ControllerCountry.newInstance(null, itemLayout, ModelCountry
                .newInstance(item, lang));
        return model.getView();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null key gives -1, and items with a null or empty short name are skipped during the scan.
     */
    public int getPosition(String key) {
        if (key == null) {
            return -1;
        }

        List<ModelCountry> list = getSortedItems();

        for (int index = 0; index < list.size(); index++) {
            ModelCountry item = list.get(index);
            if (TextUtils.isEmpty(item.getShortName())) {
                continue;
            }
            int iComp = item.getShortName().compareTo(key);
            if (iComp == 0) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
