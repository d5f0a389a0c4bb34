/*
 * Fetches the categories of one phrasebook in a given language and reports the outcome through the
 * callback held by DownloaderPhrase. When a reply carries categories, onReceiveCategory copies
 * them into _result and signals success. On a null or empty reply it calls executeRequest again
 * while hasAttempt allows, and otherwise signals failure. getResult stays null until a successful
 * reply arrives.
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.servers.phrasebook.PhrasebookArgs;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;

import java.util.ArrayList;
import java.util.List;

public class CategoryDownloader extends DownloaderPhrase
{
    /**
     * Null until a reply with categories arrives; each later success replaces it with a new list.
     */
    private List<JPhrasebookCategory> _result;
    private final JPhraseBook _phraseBook;
    private final String _phrasebookLanguage;

    public CategoryDownloader(JPhraseBook phraseBook, String language, IDownloaderPhraseCallback callback)
    {
        super(callback);


        _phraseBook = phraseBook;
        _phrasebookLanguage = language;
    }

    public JPhraseBook getPhraseBook()
    {
        return _phraseBook;
    }

    public List<JPhrasebookCategory> getResult()
    {
        return _result;
    }

    private String getPhrasebookLanguage()
    {
        return _phrasebookLanguage;
    }

    @Override
    public void executeRequest()
    {
        new PhrasebookArgs(_phraseBook.getId(), getPhrasebookLanguage());
    }

    @Override
    public void onReceiveCategory(PhrasebookResult items)
    {
        super.onReceiveCategory(items);

        if (items != null && items.hasCategories())
        {
            // Copying into a new ArrayList keeps later additions or removals on items.Categories
            // out of _result.
            _result = new ArrayList<>(items.Categories);
            notifyListeners(true);
        }
        else
        if (hasAttempt())
        {
            // hasAttempt counts up on every call. A fresh downloader therefore repeats the request
            // after each of its first four empty replies, and reports failure on the fifth.
            executeRequest();
        }
        else
        {
            notifyListeners(false);
        }
    }
}
