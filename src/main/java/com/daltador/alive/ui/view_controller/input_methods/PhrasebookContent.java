/*
 * Holds one snapshot of what the phrasebook view shows, built through one of five static content
 * factories: phrasebook list, favorites with recents, category list, one category's phrases, or
 * search results. Each factory sets only its own fields through private chained setters, and the
 * getters return null for every field it left unset. There are no public setters, so changing the
 * state means building a new object.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PhrasebookContent {
    private List<IModelPhrasebook> _phrasebooks;
    private IModelPhrasebook _currentPhrasebook;
    private List<IModelPhrasebookEntry> _favoritePhrases;
    private List<IModelPhrasebookEntry> _recentPhrases;
    /**
     * Entries of one category or of a search result, depending on which factory filled it; shared
     * by reference with the caller's list.
     */
    private List<IModelPhrasebookEntry> _phrases;

    private List<ModelPhrasebookCategory> _categories;
    private ModelPhrasebookCategory _category;
    /**
     * Search text, set only by the search-results factory, so a non-null value marks that state.
     */
    private String _pattern;

    public static PhrasebookContent content(List<IModelPhrasebook> phrasebooks, IModelPhrasebook currentPhrasebook) {
        return new PhrasebookContent()
                .add(phrasebooks)
                .add(currentPhrasebook);
    }

    public static PhrasebookContent content(IModelPhrasebook currentPhrasebook, List<IModelPhrase> favoritePhrases, List<IModelPhrase> recentPhrases) {
        return new PhrasebookContent()
                .add(currentPhrasebook)
                .addFavorite(favoritePhrases)
                .addRecent(recentPhrases);
    }

    public static PhrasebookContent content(IModelPhrasebook currentPhrasebook, List<ModelPhrasebookCategory> categories) {
        return new PhrasebookContent()
                .add(currentPhrasebook)
                .addCategories(categories);
    }

    /**
     * A literal null as the second argument would be ambiguous between this overload and the
     * search overload below, so such a call needs a cast.
     */
    public static PhrasebookContent content(IModelPhrasebook currentPhrasebook, ModelPhrasebookCategory category, List<IModelPhrasebookEntry> phrases) {
        return new PhrasebookContent()
                .add(currentPhrasebook)
                .addCategory(category)
                .addPhrases(phrases);
    }

    public static PhrasebookContent content(IModelPhrasebook currentPhrasebook, String pattern, List<IModelPhrasebookEntry> phrases) {
        return new PhrasebookContent()
                .add(currentPhrasebook)
                .addPattern(pattern)
                .addPhrases(phrases);
    }

    private PhrasebookContent add(List<IModelPhrasebook> phrasebooks) {
        _phrasebooks = phrasebooks;
        return this;
    }

    private PhrasebookContent add(IModelPhrasebook currentPhrasebook) {
        _currentPhrasebook = currentPhrasebook;
        return this;
    }

    private PhrasebookContent add(ModelPhrasebookCategory category) {
        _category = category;
        return this;
    }
    /**
     * Copies into a new ArrayList, which widens IModelPhrase to IModelPhrasebookEntry and detaches
     * the snapshot from later changes to the caller's list; a null argument throws
     * NullPointerException.
     */
    private PhrasebookContent addFavorite(List<IModelPhrase> phrases) {
        _favoritePhrases = new ArrayList<>(phrases);
        return this;
    }
    private PhrasebookContent addRecent(List<IModelPhrase> phrases) {
        _recentPhrases = new ArrayList<>(phrases);
        return this;
    }
    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show through getPhrases.
     */
    private PhrasebookContent addPhrases(List<IModelPhrasebookEntry> phrases) {
        _phrases = phrases;
        return this;
    }
    private PhrasebookContent addCategories(List<ModelPhrasebookCategory> categories) {
        _categories = categories;
        return this;
    }
    private PhrasebookContent addCategory(ModelPhrasebookCategory category) {
        _category = category;
        return this;
    }
    private PhrasebookContent addPattern(String pattern) {
        _pattern = pattern;
        return this;
    }

    public String getPattern() {
        return _pattern;
    }

    public List<ModelPhrasebookCategory> getCategories() { return _categories; }
    public ModelPhrasebookCategory getCategory() {
        return _category;
    }
    /**
     * Exposed as a Collection though stored as the List given to the factory.
     */
    public Collection<IModelPhrasebook> getPhrasebooks() {
        return _phrasebooks;
    }
    public IModelPhrasebook getCurrentPhrasebook() {
        return _currentPhrasebook;
    }
    public List<IModelPhrasebookEntry> getFavoritePhrases() {
        return _favoritePhrases;
    }
    public List<IModelPhrasebookEntry> getRecentPhrases() {
        return _recentPhrases;
    }

    public List<IModelPhrasebookEntry> getPhrases() {
        return _phrases;
    }
}
