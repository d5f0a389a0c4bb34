/*
 * Contract for starting phrasebook downloads. It covers the categories or phrases of one
 * phrasebook, and lists of phrasebooks of one kind in a given language. Each call finishes through
 * an IDownloaderPhraseCallback.
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;

import java.util.Set;

public interface IPhrasebookDownloadManager
{
    void loadCategories(JPhraseBook phraseBook, IDownloaderPhraseCallback<JPhrasebookCategory>  callback);

    void loadPhrases(JPhraseBook phraseBook, JPhrasebookCategory category, Set<String> cacheLaunguages, boolean loadPartially, IDownloaderPhraseCallback<JPhrasebookCategory> callback);

    /**
     * The three list loaders differ only in the kind they request; PhrasebookDownloadManager maps
     * them to type codes 1, 2 and 3.
     */
    void loadNormalPhrasebooks(String language, IDownloaderPhraseCallback<PhrasebookDownloader> callback);

    void loadGamePhrasebooks(String language, IDownloaderPhraseCallback<PhrasebookDownloader> callback);

    void loadLevelPhrasebooks(String language, IDownloaderPhraseCallback<PhrasebookDownloader> callback);
}
