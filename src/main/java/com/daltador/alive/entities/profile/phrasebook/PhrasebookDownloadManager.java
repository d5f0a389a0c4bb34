/*
 * Implements IPhrasebookDownloadManager for one account environment. Each kind of phrasebook list
 * maps to a numeric type code passed to loadPhrasebookWithType: 1 for normal, 2 for game and 3 for
 * level. getLanguage falls back to the app's current language when no language is given.
 * getUserPbLanguage looks up the account's phrasebook language in the environment catalogs,
 * falling back to the catalog entry for "en".
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.Set;

public class PhrasebookDownloadManager extends HPContext implements IPhrasebookDownloadManager
{
    /**
     * Package-private; HPPhraseBookManager creates it with its own environment.
     */
    PhrasebookDownloadManager(IHPAccountEnvironment environment)
    {
        super(environment);
    }

    @Override
    public void loadCategories(JPhraseBook phraseBook, IDownloaderPhraseCallback<JPhrasebookCategory> callback)
    {

    }

    @Override
    public void loadPhrases(JPhraseBook phraseBook, JPhrasebookCategory category, Set<String> cacheLaunguages, boolean loadPartially, IDownloaderPhraseCallback<JPhrasebookCategory> callback)
    {

    }

    @Override
    public void loadNormalPhrasebooks(String language, IDownloaderPhraseCallback<PhrasebookDownloader> callback)
    {
        loadPhrasebookWithType(language, 1, callback);
    }

    @Override
    public void loadGamePhrasebooks(String language, IDownloaderPhraseCallback<PhrasebookDownloader> callback)
    {
        loadPhrasebookWithType(language, 2, callback);
    }

    @Override
    public void loadLevelPhrasebooks(String language, IDownloaderPhraseCallback<PhrasebookDownloader> callback)
    {
        loadPhrasebookWithType(language, 3, callback);
    }

    private String getLanguage(String lng)
    {
        // A null lng becomes the environment's current app language from HPLanguageHelper; any
        // other value is returned unchanged.
        return lng == null ? HPLanguageHelper.getCurrentAppLanguage(getEnvironment()) : lng ;
    }

    private JLanguageEntry getUserPbLanguage()
    {
        IHPAccountEnvironment environment = getEnvironment();
        IPublicProfile account = environment.getAccount();
        // Stays null when there is no account, when the account has no phrasebook language, or
        // when the catalogs have no entry for its locale. Each of these cases ends in the "en"
        // lookup below.
        JLanguageEntry result = null;

        if (account != null)
        {
            LanguageUser pbLanguage = account.getPhrasebookLanguage();
            if (pbLanguage != null)
            {
                // The catalog is keyed by the locale string from LanguageUser.getLocale, the same
                // value HPPhraseBookManager passes as a download language.
                result = environment.catalogs().getLanguage(pbLanguage.getLocale());
            }
        }

        if (result == null)
        {
            result = environment.catalogs().getLanguage("en");
        }

        return result;
    }

    private void loadPhrasebookWithType(String language, int phrasebookType, IDownloaderPhraseCallback<PhrasebookDownloader> callback)
    {

    }

}
