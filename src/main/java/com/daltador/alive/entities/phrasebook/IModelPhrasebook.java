/*
 * Contract for a phrasebook model: identity, name, images, languages, products and content order.
 * It also loads categories, phrases, favorites and search results, each of which reports through a
 * PhrasebookContentCallback.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.servers.phrasebook.PhrasebookContentCallback;
import com.daltador.alive.ui.view_controller.ISupportImageView;

import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public interface IModelPhrasebook {

    /**
     * Turns a JSON array of raw entries into phrasebook list entries.
     */
    List<IModelPhrasebookEntry> parse(JSONArray entries);

    String getName();

    int getId();

    Collection<String> getProducts();

    String getLanguage();

    Collection<EPhraseBookContentOrder> getContentOrder();

    void loadFavoritePhrases(PhrasebookContentCallback callback);

    Collection<String> getAvailableLanguages();

    String getAllowedLanguagesText();

    boolean isSupportLanguage(String language);

    void loadCategories(PhrasebookContentCallback phrasebookContentCallback);

    void addView(ISupportImageView iSupportImageView);

    void compareAndResetView(ISupportImageView iSupportImageView);

    /**
     * Takes the concrete ModelPhrasebookCategory rather than the category interface, so fake and
     * system categories cannot be passed.
     */
    void loadPhrases(ModelPhrasebookCategory iModelPhrasebookCategory, PhrasebookContentCallback phrasebookContentCallback);

    IModelPhrasebook copy();

    boolean isNormal();

    boolean isLevel();

    void searchPhrases(String searchText, PhrasebookContentCallback phrasebookContentCallback);

    IAccountContext getAccountContext();

    String getImage2X();

    String getImage();

    /**
     * Converts the model back to the shared JPhraseBook form.
     */
    JPhraseBook toJSON();
}
