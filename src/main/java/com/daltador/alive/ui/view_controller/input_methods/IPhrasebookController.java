/*
 * Contract for phrasebook access: phrasebooks, categories, phrases, favorites and search results
 * are delivered through PhrasebookContentCallback, JSON arrays are parsed into entries, the
 * current phrasebook is tracked by id, and favorite and recent phrase records are kept. Vocabulary
 * lookup for a phrase uses two callbacks: a model decorator over a vocab list and a
 * VocabContentCallback.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.models.IModelDecorator;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.ModelVocab;
import com.daltador.alive.servers.phrasebook.PhrasebookContentCallback;
import com.daltador.alive.servers.phrasebook.VocabContentCallback;

import java.util.List;

import org.json.JSONArray;

public interface IPhrasebookController {

    IHPAccountEnvironment getEnvironment();

    void getPhrasebooks(PhrasebookContentCallback callback);

    /**
     * Returns the entries directly instead of through a callback.
     */
    List<IModelPhrasebookEntry> parse(IModelPhrasebook phrasebook, JSONArray array);

    int getCurrentPhrasebookId();

    void setCurrentPhrasebookId(int value);

    void getCategories(IModelPhrasebook phrasebook, PhrasebookContentCallback callback);

    void getPhrases(IModelPhrasebook phrasebook, ModelPhrasebookCategory category, final PhrasebookContentCallback callback);

    /**
     * Searches within one phrasebook using the text typed so far.
     */
    void searchPhrases(IModelPhrasebook language, String inputMessage, PhrasebookContentCallback callback);

    void getFavoritePhrases(IModelPhrasebook phrasebook, PhrasebookContentCallback callback);

    void getVocabs(String text, IModelPhrase modelTranslatePhrase, IModelPhrasebook phrasebook, IModelDecorator<IVocabList, List<ModelVocab>> callback, VocabContentCallback vocabContentCallback);

    /**
     * Chooses one phrasebook from the given list as the default.
     */
    IModelPhrasebook findDefaultPhrasebook(List<IModelPhrasebook> languages);

    String getPhrasebookLanguage(IModelPhrasebook value);

    boolean isFavorite(IModelPhrase phrase);

    void addFavorite(IModelPhrase phrase);

    void removeFavorite(IModelPhrase phrase);

    void putRecent(IModelPhrase phrase);

    /**
     * Favorites keep a use count alongside the favorite flag.
     */
    void incrementFavoriteUseCount(IModelPhrase phrase);
}
