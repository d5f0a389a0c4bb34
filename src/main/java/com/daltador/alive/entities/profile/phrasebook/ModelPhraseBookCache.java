/*
 * Wraps one ModelPhraseBook with its categories and its phrase lists, both keyed by category id.
 * The maps are plain HashMaps with no synchronization, so concurrent writers to one instance must
 * coordinate outside this class.
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.ModelPhraseBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelPhraseBookCache
{
    private final Map<Integer, JPhrasebookCategory> _categories = new HashMap<>();
    private final Map<Integer, List<JPhrase>> _phrases = new HashMap<>();
    private ModelPhraseBook _phraseBook;

    ModelPhraseBookCache(ModelPhraseBook phraseBook)
    {
        _phraseBook = phraseBook;
    }

    public void addCategories(List<JPhrasebookCategory> category)
    {
        // A null list throws NullPointerException, and a category whose id is already present
        // replaces the earlier one.
        for (JPhrasebookCategory item: category)
        {
            _categories.put(item.getId(), item);
        }
    }

    public void addPhrases(int categoryId, List<JPhrase> phrases)
    {
        List<JPhrase> phraseItems = _phrases.get(categoryId);

        // The first list for a category is stored as given, not copied. Later calls therefore
        // append into the caller's own list, and that list must support addAll.
        if (phraseItems == null)
            _phrases.put(categoryId, phrases);
        else
            phraseItems.addAll(phrases);
    }

    public ModelPhraseBook getPhraseBook()
    {
        return _phraseBook;
    }

    public List<JPhrasebookCategory> getCategories()
    {
        // Returns a new list, so changes to it do not touch the cache. Its order follows the
        // HashMap and is not fixed.
        return new ArrayList<>(_categories.values());
    }

    public List<JPhrase> getPhrases(int categoryId)
    {
        // Null when no phrases were added for that category.
        return _phrases.get(categoryId);
    }

    public JPhrasebookCategory getCategory(int categoryId)
    {
        return _categories.get(categoryId);
    }

    public int getType()
    {
        // The type is read through the phrasebook's JSON form on every call;
        // HPPhrasebookCache.getPhrasebooksWithType filters on it.
        return getPhraseBook().toJSON().getData().getPbType();
    }
}
