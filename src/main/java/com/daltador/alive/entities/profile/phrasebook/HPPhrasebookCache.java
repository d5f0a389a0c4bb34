/*
 * Holds downloaded phrasebooks keyed by id, each wrapped in a ModelPhraseBookCache that also keeps
 * its categories and its phrase lists by category id. Lookups return null for an unknown
 * phrasebook id. Category or phrase writes for an unknown phrasebook are dropped, so a phrasebook
 * must be added before its contents. The outer map is concurrent; the per-phrasebook maps are
 * plain HashMaps.
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.phrasebook.ModelPhraseBook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HPPhrasebookCache
{
    /**
     * A ConcurrentHashMap lets lookups and additions from different threads use the outer map
     * without extra locking.
     */
    private final ConcurrentHashMap<Integer, ModelPhraseBookCache> _cacheMap = new ConcurrentHashMap<>();

    HPPhrasebookCache()
    {
    }

    public void addPhraseBook(List<ModelPhraseBook> phraseBook)
    {
        // Null input is ignored. Each entry replaces any earlier cache for the same id, so
        // re-adding a phrasebook discards its stored categories and phrases.
        if (phraseBook == null) return;

        for (int i=0 ;i<phraseBook.size(); i++)
        {
            ModelPhraseBook item = phraseBook.get(i);
            ModelPhraseBookCache cache = new ModelPhraseBookCache(item);
            _cacheMap.put(item.getId(), cache);
        }
    }

    public ModelPhraseBook getPhrasebook(int id)
    {
        ModelPhraseBookCache cache = _cacheMap.get(id);

        return cache == null ? null : cache.getPhraseBook();
    }

    public JPhrasebookCategory getCategory(int phraseBookId, int categoryId)
    {
        ModelPhraseBookCache cache = _cacheMap.get(phraseBookId);

        return cache == null ? null : cache.getCategory(categoryId);
    }

    public List<JPhrase> getPhrases(int phraseBookId, int categoryId)
    {
        ModelPhraseBookCache cache = _cacheMap.get(phraseBookId);

        // Null means either the phrasebook is unknown or no phrases were stored for that category;
        // callers cannot tell which.
        return cache == null ? null : cache.getPhrases(categoryId);
    }

    public void putCategory(int phrasebookID, JPhrasebookCategory category)
    {
        ModelPhraseBookCache cache = _cacheMap.get(phrasebookID);

        if (cache == null) return;

        // The single category is wrapped in a list so it can go through addCategories. A category
        // whose id is already present overwrites the old one.
        cache.addCategories(Functions.toArrayList(category));
    }

    public void putPhrases(int phrasebookID, int categoryId, List<JPhrase> phrases)
    {
        ModelPhraseBookCache cache = _cacheMap.get(phrasebookID);

        if (cache == null) return;

        // Phrases are appended to any list already held for the category rather than replacing it.
        cache.addPhrases(categoryId, phrases);
    }

    public void clearCache()
    {
        // Drops every phrasebook together with its categories and phrases.
        _cacheMap.clear();
    }

    public List<ModelPhraseBook> getPhrasebooksWithType(int pbType)
    {
        // A new list is built on each call and may be empty. For example, with cached entries of
        // types 1 and 3, passing 3 returns only the second.
        List<ModelPhraseBook> phraseBooks = new ArrayList<>();

        Collection<ModelPhraseBookCache> values = _cacheMap.values();
        for (ModelPhraseBookCache item: values)
        {
            ModelPhraseBook phraseBook = item.getPhraseBook();
            int phrasePbType = item.getType();
            if (phrasePbType == pbType)
                phraseBooks.add(phraseBook);
        }
        return phraseBooks;
    }
}
