/*
 * Serves phrasebooks for the account, checking an in-memory cache before asking an
 * IPhrasebookDownloadManager to load lists in the account's phrasebook language. Level phrasebooks
 * reach the cache through the download callback. That callback converts the downloader's result
 * into models for this environment and adds them with addPhraseBook. Normal and game lookups only
 * start a download when the requested id is missing from the cache.
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.entities.phrasebook.ModelPhraseBook;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPContext;

import java.lang.ref.SoftReference;
import java.util.List;

public class HPPhraseBookManager extends HPContext
{
    /**
     * If the collector clears the soft reference, getPhrasebookCache() creates a new empty cache.
     */
    private SoftReference<HPPhrasebookCache> _phrasebookCache= new SoftReference<>(new HPPhrasebookCache());
    /**
     * Created once in the constructor as a PhrasebookDownloadManager bound to the same
     * environment, and reused for every download.
     */
    private final IPhrasebookDownloadManager _downloadManager;

    private HPPhrasebookCache getPhrasebookCache()
    {
        // The referent is read once into a local, so the collector cannot clear it between the
        // null check and the return. The replacement cache starts empty.
        HPPhrasebookCache cache = _phrasebookCache.get();
        if (cache == null)
        {
            cache = new HPPhrasebookCache();
            _phrasebookCache = new SoftReference<>(cache);
        }
        return cache;
    }

    public HPPhraseBookManager(IHPAccountEnvironment environment)
    {
        super(environment);

        _downloadManager = new PhrasebookDownloadManager(environment);
    }

    private String getPhrasebookLanguage()
    {
        // Expects an account with a phrasebook language; a null account or language here throws
        // NullPointerException.
        IHPAccountEnvironment environment = getEnvironment();
        IPublicProfile profile = environment.getAccount();
        LanguageUser language= profile.getPhrasebookLanguage();
        return language.getLocale();
    }

    public void getNormalPhrasebook(int phrasebookId)
    {
        // The id is used only for this cache check. On a miss, the download is requested by
        // language, not by id.
        if (getPhrasebookCache().getPhrasebook(phrasebookId) != null) return;

        downloadNormalPhraseBook(getPhrasebookLanguage());
    }

    public void getGamePhrasebook(int phrasebookId)
    {
        if (getPhrasebookCache().getPhrasebook(phrasebookId) != null) return;

        downloadGamePhraseBook(getPhrasebookLanguage());
    }

    public void getLevelPhrasebooks()
    {
        getPhrasebookCache().getPhrasebooksWithType(3);
        downloadLevelPhraseBooks();
    }

    private void downloadLevelPhraseBooks()
    {
        // The language is resolved when the request starts, not when the callback runs.
        _downloadManager.loadLevelPhrasebooks(getPhrasebookLanguage(), new IDownloaderPhraseCallback<PhrasebookDownloader>()
        {
            @Override
            public void onDownloadingFinished(boolean success, PhrasebookDownloader result)
            {
                LogWriter.eL("");

                // addPhraseBook returns early on a null list, and each model replaces any cached
                // entry with the same id, discarding that entry's categories and phrases.
                List<ModelPhraseBook> models = result.getModels(getEnvironment());
                getPhrasebookCache().addPhraseBook(models);
            }
        });
    }

    /**
     * Takes an explicit language instead of the account's phrasebook language; the callback only
     * writes a log line on completion.
     */
    public void downloadNormalPhraseBook(String lng)
    {
        _downloadManager.loadNormalPhrasebooks(lng, new IDownloaderPhraseCallback<PhrasebookDownloader>()
        {
            @Override
            public void onDownloadingFinished(boolean success, PhrasebookDownloader result)
            {
                LogWriter.eL("");
            }
        });
    }

    /**
     * Takes an explicit language and requests game phrasebooks through loadGamePhrasebooks.
     */
    public void downloadGamePhraseBook(String lng)
    {
        _downloadManager.loadGamePhrasebooks(lng, new IDownloaderPhraseCallback<PhrasebookDownloader>()
        {
            @Override
            public void onDownloadingFinished(boolean success, PhrasebookDownloader result)
            {

            }
        });
    }
}
