/*
 * Presents a JCountryEntry catalog entry as a selectable country for catalog lists, multi-select
 * and language-sorted sectional lists. The display name, the Taiwan flag and the first-letter key
 * are each computed on first call and then cached, so a model keeps the locale it was created
 * with. prepare fills the name and Taiwan caches ahead of time. The sort key may be overridden at
 * creation, and sort keys under 1000 mark a country as default and pinned to the top.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.adapters.multiselect.IMultiSelectModel;
import com.daltador.alive.adapters.multiselect.MultiSelectController;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ControllerCountryMultiSelect;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.view.complete_profile.IVCSelectItem;

import java.util.HashSet;
import java.util.Set;

public class ModelCountry extends ModelCatalogBase<JCountryEntry> implements ICatalogModel, IVCSelectItem, IMultiSelectModel,
        SectionalListView.ISortedByLanguageItem {
    /**
     * Under a simplified-Chinese locale, these codes are shown with the fixed names below instead
     * of the catalog name.
     */
    private static final String HONG_KONG_NAME = "HKG";
    private static final String HONG_KONG_CODE = "HKG";

    private static final String MACAU_NAME = "MAC";
    private static final String MACAU_CODE = "MAC";

    private static final String TAIWAN_NAME = "TWN";
    private static final String TAIWAN_CODE = "TWN";


    /**
     * The short codes whose names getName replaces under a simplified-Chinese locale.
     */
    private static final Set<String> CHINESE_COUNTRIES;
    static {
        CHINESE_COUNTRIES = new HashSet<>();
        CHINESE_COUNTRIES.add(HONG_KONG_CODE);
        CHINESE_COUNTRIES.add(MACAU_CODE);
        CHINESE_COUNTRIES.add(TAIWAN_CODE);
    }

    private String _countryCode;
    private String _countryName;

    /**
     * Stays null until isTaiwan first runs. After that it holds the answer for the locale given at
     * construction.
     */
    private Boolean _isTaiwan;

    /**
     * Cached header letter for sectional lists, filled by getUpperKey.
     */
    private String _upperKey;
    /**
     * Optional override for the entry's own sort key. When null, getSortKey falls back to the
     * entry's key.
     */
    private Integer _sortKey;

    public static ModelCountry newInstance(JCountryEntry entry, String locale) {
        return newInstance(entry, locale, null);
    }

    /**
     * A null sortKey falls back to the entry's own key. A null entry yields null.
     */
    public static ModelCountry newInstance(JCountryEntry entry, String locale, Integer sortKey) {
        return entry == null ? null : new ModelCountry(entry, locale, sortKey);
    }

    public ModelCountry(JCountryEntry entry, String locale) {
        this(entry, locale, null);
    }

    private ModelCountry(JCountryEntry entry, String locale, Integer sortKey) {
        super(entry, locale);
        _sortKey = sortKey;
    }

    /**
     * Computing the name and the Taiwan flag now means later calls, for example during list
     * binding, only read the cached values.
     */
    public void prepare(){
        getName();
        isTaiwan();
    }

    public String getCountryCode() {
        return getItem().getShortName();
    }

    public ModelCountry setCountryCode(String countryCode) {
        _countryCode = countryCode;
        return this;
    }

    /**
     * True only when the short code is TWN and the locale uses simplified Chinese.
     */
    private boolean isTaiwan() {
        if (_isTaiwan == null)
            _isTaiwan = getShortName().equals(TAIWAN_CODE) && HPLanguageHelper.usedChineseSimplified(getLocale());
        return _isTaiwan;
    }

    @Override
    public void bindImage(ImageView imageView) {
        bindView(imageView);
    }

    @Override
    public String getName() {
        // The first result is cached, even "" after a failure, so later calls never look the entry
        // up again.
        if (_countryName != null) return _countryName;
        final String shortName = getShortName();
        // For HKG, MAC or TWN under a simplified-Chinese locale, the matching constant is used.
        // For any other code, or another locale, the name stays null and the catalog name is used
        // below.
        if (CHINESE_COUNTRIES.contains(shortName) && HPLanguageHelper.usedChineseSimplified(getLocale())) {
            if (shortName.equals(HONG_KONG_CODE)) {
                _countryName = HONG_KONG_NAME;
            } else if (shortName.equals(MACAU_CODE)) {
                _countryName = MACAU_NAME;
            } else if (shortName.equals(TAIWAN_CODE)) {
                _countryName = TAIWAN_NAME;
            }
        }
        if (_countryName == null) {
            try {
                final JCountryEntry item = getItem();
                // In developer mode, a non-empty order name is appended in brackets, giving for
                // example "Spain [x]". Otherwise the plain entry name is used.
                if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode() && !TextUtils.isEmpty(item.getCountryTranslation().getTranslationData().getOrderName()))
                    _countryName = String.format("%s [%s]", item.getName(), item.getCountryTranslation().getTranslationData().getOrderName());
                else _countryName = item.getName();
            } catch (Exception e) {
                // Any failure while reading the entry or its translation caches "" as the name.
                LogWriter.e(e);
                _countryName = "";
            }
        }
        return _countryName;
    }

    @Override
    public String getShortName() {
        final JCountryEntry item = getItem();
        // Returns "" for a null entry or when reading the code throws, so callers such as getKey
        // and the Chinese-name check never see null.
        if (item == null) return "";
        try {
            return item.getShortName();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return "";
    }

    @Override
    public JCountryEntry getItem() {
        return super.getItem();
    }

    @Override
    public MultiSelectController createMultiSelectController(Context context) {
        return new ControllerCountryMultiSelect(context);
    }

    @Override
    public String getKey() {
        return getShortName();
    }

    @Override
    public String getUpperKey() {
        // The first letter of the name, upper-cased; "" for an empty name.
        if (_upperKey == null)
            _upperKey = TextUtils.isEmpty(getName()) ? "" : getName().substring(0, 1).toUpperCase();
        return _upperKey;
    }

    @Override
    public String getHeaderText() {
        return null;
    }

    @Override
    public boolean isPinToTop() {
        return isDefault();
    }

    public String getCodeISO2() {
        return getItem().getData().getIso2Code();
    }

    /**
     * The override from newInstance wins. Otherwise the entry's key is used, which throws if the
     * entry is null.
     */
    public int getSortKey() {
        return _sortKey != null ? _sortKey : getItem().getSortKey();
    }

    @Override
    public boolean areItemsTheSame(ICatalogModel newItem) {
        // Two catalog models count as the same item when their short codes match, whatever their
        // names or locales.
        return Functions.areItemTheSame(this, newItem, (oldItem, newItem1) -> StringHelper.equals(oldItem.getShortName(), newItem1.getShortName()));
    }

    @Override
    public boolean isDefault() {
        boolean isDefault = false;
        try {
            // For example, a sort key of 5 makes the country default and pinned to the top, while
            // 1000 does not. A failure while reading the key leaves it non-default.
            isDefault = getSortKey() < 1000;
        } catch (Exception ignored) {}
        return isDefault;
    }

    @Override
    public long getEntryId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // View type 3 tells list adapters to render a plain country row. ModelCountryPhone returns
        // 4.
        return 3;
    }

    @Override
    public String getUID() {
        return getItem().getShortName();
    }
}
