/*
 * Wraps a JPhraseBook record as a phrasebook model. Simple getters read straight through to the
 * record. Loading, searching, parsing, categories and favorites are handed to the controller, with
 * this model passed in as the phrasebook. The storage icon URL and the allowed-languages label are
 * computed on first request and then cached in fields, so later changes to the account context or
 * catalogs are not picked up by the same instance. addView attaches an image view to this model's
 * own picture context and binds the cached icon URL to it.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.help_classes.IConvert;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.servers.phrasebook.PhrasebookContentCallback;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.view_controller.ISupportImageView;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookController;
import com.daltador.alive.ui.view_controller.view_context.ViewPictureContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class ModelPhraseBook implements IModelPhrasebook {
    private static final String LANGUAGE_DELIMITER = " ";
    /**
     * Orders language entries ascending by sort key through subtraction; for example, keys 3 and 7
     * give -4, so the entry with key 3 comes first.
     */
    private static final Comparator<JLanguageEntry> COMPARATOR = (JLanguageEntry lhs, JLanguageEntry rhs) -> lhs.getSortKey() - rhs.getSortKey();
    /**
     * Null becomes an empty string so the join never fails on a missing short name; everything
     * else is shown upper-cased in the root locale.
     */
    private static final IConvert<String, String> LANGUAGE_CONVERTER = (String value) -> (value == null) ? "" : value.toUpperCase(Locale.ROOT);

    private final ViewPictureContext _viewContext;
    private final IPhrasebookController _controller;
    private JPhraseBook _phraseBook;

    /**
     * Null means not yet resolved; an empty string means the record has no usable image, and that
     * result is also cached.
     */
    private String _iconUrl;
    /**
     * Null until getAllowedLanguagesText first builds the label; the label is never rebuilt after
     * that.
     */
    private String _languagesText;

    /**
     * Each instance creates its own phrasebook picture context, and the caches start empty.
     */
    public ModelPhraseBook(IPhrasebookController controller, JPhraseBook phrasebook) {
        super();
        _phraseBook = phrasebook;
        _viewContext = ViewPictureContext.phrasebookContext();
        _controller = controller;
    }

    @Override
    public Collection<String> getProducts() {
        return getPhraseBook().getProducts();
    }

    @Override
    public ModelPhraseBook copy() {
        // The copy shares the controller and the record but gets a fresh picture context and empty
        // caches.
        return new ModelPhraseBook(getController(), getPhraseBook());
    }

    protected IPhrasebookController getController() {
        return _controller;
    }

    @Override
    public IAccountContext getAccountContext() {
        return getController().getEnvironment();
    }

    protected JPhraseBook getPhraseBook() {
        return _phraseBook;
    }

    @Override
    public boolean isNormal() {
        // A pbType of 1 means normal and 3 means level, so any other value, such as 2, makes both
        // isNormal and isLevel false.
        return getPhraseBook().getData().getPbType() == 1;
    }

    @Override
    public boolean isLevel() {
        return getPhraseBook().getData().getPbType() == 3;
    }

    @Override
    public String getImage() {
        return getPhraseBook().getImage();
    }

    @Override
    public String getImage2X() {
        return getPhraseBook().getImage2X();
    }

    @Override
    public void loadPhrases(ModelPhrasebookCategory category, PhrasebookContentCallback callback) {
        getController().getPhrases(this, category, callback);
    }

    @Override
    public void searchPhrases(String constraints, PhrasebookContentCallback callback) {
        getController().searchPhrases(this, constraints, callback);
    }

    @Override
    public JPhraseBook toJSON() {
        return getPhraseBook();
    }

    @Override
    public int getId() {
        return getPhraseBook().getId();
    }

    @Override
    public String getName() {
        return getPhraseBook().getName();
    }

    @Override
    public boolean isSupportLanguage(String language) {
        // A null or empty code is never supported, and it is rejected before any comparison.
        if (StringHelper.isEmpty(language)) {
            return false;
        }
        // The primary language is checked first, then each available language; matching is exact
        // and case-sensitive, so "en" does not match "EN".
        if (getLanguage().compareTo(language) == 0) {
            return true;
        }
        for (String item : getAvailableLanguages()) {
            if (item.compareTo(language) == 0) {
                return true;
            }
        }
        return false;
    }

    private String getIconUrl() {
        // The 2x image is preferred and the standard image is the fallback; the chosen path is
        // resolved through the account's storage URI.
        if (_iconUrl == null) {
            String url = _phraseBook.getImage2X();
            if (StringHelper.isEmpty(url)) {
                url = _phraseBook.getImage();
            }
            // The field is set to empty before resolving, so a record with no image is cached as
            // "" and is not re-examined on later calls.
            _iconUrl = "";
            if (!StringHelper.isEmpty(url)) {
                _iconUrl = getAccountContext().getResourcesContext().getStorageUri(url);
            }
        }
        return _iconUrl;
    }

    @Override
    public void addView(ISupportImageView view) {
        // The view is set before binding so that the icon is loaded into the view just attached
        // rather than a previous one.
        _viewContext.setView(view.getImageView());
        _viewContext.bindImage(getIconUrl());
    }

    @Override
    public void compareAndResetView(ISupportImageView view) {
        _viewContext.compareAndResetView(view.getImageView());
    }

    @Override
    public String getAllowedLanguagesText() {
        if (_languagesText == null) {
            // Codes unknown to the catalog go into languages first, upper-cased in the default
            // locale, and keep their original order; known entries are collected separately so
            // they can be sorted.
            List<String> languages = new ArrayList<>();
            List<JLanguageEntry> entries = new ArrayList<>();
            IAccountContext context = getAccountContext();
            for (String item : _phraseBook.getAvailableLanguages()) {
                JLanguageEntry entry = context.catalogs().getLanguage(item);
                if (entry == null) {
                    languages.add(item.toUpperCase());
                } else {
                    entries.add(entry);
                }
            }
            // Only catalog-known entries are sorted, and their short names are appended after the
            // unknown codes. For example, available ["xx", "en", "de"] with de at key 1 and en at
            // key 2 gives "XX", then de's short name, then en's short name.
            Collections.sort(entries, COMPARATOR);
            for (JLanguageEntry entry : entries) {
                languages.add(HPLanguageHelper.getLanguageShortName(context, entry));
            }
            // The converter upper-cases every part and turns null into "". Parts are joined with
            // single spaces, and trim removes edge spaces such as those left by an empty final
            // part.
            _languagesText = StringHelper.join(languages, LANGUAGE_CONVERTER, LANGUAGE_DELIMITER).toString().trim();
        }
        return _languagesText;
    }

    @Override
    public String getLanguage() {
        return getPhraseBook().getLanguage();
    }

    @Override
    public Collection<String> getAvailableLanguages() {
        return getPhraseBook().getAvailableLanguages();
    }

    @Override
    public Collection<EPhraseBookContentOrder> getContentOrder() {
        return getPhraseBook().getContentOrder();
    }

    @Override
    public void loadFavoritePhrases(PhrasebookContentCallback callback) {
        getController().getFavoritePhrases(this, callback);
    }

    @Override
    public List<IModelPhrasebookEntry> parse(JSONArray items) {
        return getController().parse(this, items);
    }

    @Override
    public void loadCategories(PhrasebookContentCallback callback) {
        getController().getCategories(this, callback);
    }
}
