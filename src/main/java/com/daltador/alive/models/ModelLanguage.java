/*
 * Adapts a language catalog entry for catalog lists, multi-select lists, sectional lists sorted by
 * language, and selection items. Instances come only from newInstance, and optional chained
 * setters override the short name, flag, header and first letter. The display name, first letter
 * and upper-case section key are derived lazily and cached, with zh-TW given fixed Chinese labels
 * when the app runs in simplified Chinese. Sort keys below 1000 mark a language both as pinned to
 * the top, unless overridden, and as a default.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.adapters.multiselect.IMultiSelectModel;
import com.daltador.alive.adapters.multiselect.MultiSelectController;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ControllerLanguageMultiSelect;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.view.complete_profile.IVCSelectItem;

public class ModelLanguage extends ModelCatalogBase<JLanguageEntry> implements IMultiSelectModel,
        SectionalListView.ISortedByLanguageItem, IVCSelectItem, ICatalogModel {
    /**
     * Fixed labels for zh-TW, used instead of the helper's name when the app language is
     * simplified Chinese. The spoken variant is chosen when the model was created with priority on
     * spoken form.
     */
    private static final String CHINESE_TRAD_NAME = "中文（繁体）";
    private static final String CHINESE_TRAD_SPOKEN_NAME = "中文（华语）";
    private Integer _flagResource;
    private Boolean _isPinToTop;
    private String _languageName;
    private String _shortName;
    private String _upperKey;
    private String _firstLetter;
    private String _headerText;
    /**
     * Set at creation. It picks between written and spoken naming in getName.
     */
    private boolean _isPrioritySpoken;

    private ModelLanguage(JLanguageEntry item, boolean isPrioritySpoken, String applicationLanguage) {
        super(item, applicationLanguage);
        _isPrioritySpoken = isPrioritySpoken;
    }

    public static ModelLanguage newInstance(JLanguageEntry item, boolean isPrioritySpoken, String applicationLanguage) {
        // A null entry yields a null model instead of an instance, so callers must check the
        // result.
        return item != null ? new ModelLanguage(item, isPrioritySpoken, applicationLanguage) : null;
    }

    public ModelLanguage setShortName(String shortName) {
        _shortName = shortName;
        return this;
    }

    public ModelLanguage setFlagResource(Integer flagResource) {
        _flagResource = flagResource;
        return this;
    }

    public ModelLanguage setHeaderText(String groupName) {
        _headerText = groupName;
        return this;
    }

    public ModelLanguage setFirstLetter(String firstLetter) {
        _firstLetter = firstLetter;
        return this;
    }

    @Override
    public String getName() {
        // The name is computed once and then cached, so a later change of locale does not affect
        // an existing instance.
        if (_languageName != null)
            return _languageName;
        String applicationLanguage = getLocale();
        // Only zh-TW is special-cased. It receives one of the two fixed labels when the app
        // language is Chinese and uses simplified Chinese. Every other language, and zh-TW under
        // any other app language, gets its name from HPLanguageHelper.
        if (getShortName().equals("zh-TW")) {
            if (HPLanguageHelper.usedChineseSimplified(applicationLanguage) && HPLanguageHelper.isLangChinese(applicationLanguage)) {
                if (_isPrioritySpoken) {
                    return _languageName = CHINESE_TRAD_SPOKEN_NAME;
                } else {
                    return _languageName = CHINESE_TRAD_NAME;
                }
            } else {
                return _languageName = HPLanguageHelper.getLanguageName(getItem(), applicationLanguage, _isPrioritySpoken);
            }
        } else {
            return _languageName = HPLanguageHelper.getLanguageName(getItem(), applicationLanguage, _isPrioritySpoken);
        }
    }

    @Override
    public void bindImage(ImageView view) {
        // An explicit flag resource takes precedence. Without one, the base class's bindView
        // handles the image.
        if (_flagResource != null) {
            view.setImageResource(_flagResource);
        } else {
            bindView(view);
        }
    }

    @Override
    public String getShortName() {
        // A short name set through setShortName overrides the entry's own. If reading from the
        // entry throws, the error is logged and "" is returned.
        if (_shortName != null)
            return _shortName;
        try {
            return getItem().getShortName();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return "";
    }

    public ModelLanguage setPinToTop(Boolean isPinToTop) {
        _isPinToTop = isPinToTop;
        return this;
    }

    private String getFlagLocale() {
        String shortName = getShortName();
        return !StringHelper.isEmpty(shortName) ? shortName : "";
    }

    @Override
    public JLanguageEntry getItem() {
        return super.getItem();
    }

    @Override
    public MultiSelectController createMultiSelectController(Context context) {
        return new ControllerLanguageMultiSelect(context);
    }

    @Override
    public String getKey() {
        return getShortName();
    }

    private String getFirstLetter() {
        // Unless set explicitly, this is the first character of the display name, or "" when the
        // name is empty. It is cached after the first call.
        if (_firstLetter == null) {
            String name = getName();
            if (!TextUtils.isEmpty(name)) {
                _firstLetter = name.substring(0, 1);
            } else {
                _firstLetter = "";
            }
        }
        return _firstLetter;
    }

    @Override
    public String getUpperKey() {
        // The upper-cased first letter is cached. It serves as the section key, so a name starting
        // with "e" falls under "E".
        if (_upperKey == null)
            _upperKey = getFirstLetter().toUpperCase();
        return _upperKey;
    }

    @Override
    public String getHeaderText() {
        return _headerText;
    }

    @Override
    public boolean isPinToTop() {
        // An explicit setPinToTop value wins. Otherwise the sort key decides: 500 is pinned, and
        // 1500 is not.
        if (_isPinToTop != null)
            return _isPinToTop;
        return getItem().getSortKey() < 1000;
    }

    @Override
    public long getEntryId() {
        return 0;
    }

    @Override
    public boolean areItemsTheSame(ICatalogModel modelBase) {
        // Two languages are the same item when their short names match.
        return Functions.<ModelLanguage, ICatalogModel>areItemTheSame(this, modelBase,
                (language, language1) -> StringHelper.equals(language.getShortName(), language1.getShortName()));
    }

    @Override
    public boolean isDefault() {
        try {
            // This uses the same sort-key threshold as isPinToTop but ignores any pin override.
            // Any exception, such as a missing entry, is treated as not default.
            return getItem().getSortKey() < 1000;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String getUID() {
        return getShortName();
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
