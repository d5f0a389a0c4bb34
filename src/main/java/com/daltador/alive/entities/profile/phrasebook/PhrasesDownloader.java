/*
 * Receives a phrase result for one phrasebook category and reports to the callback whether phrases
 * arrived. The phrasebook, category, language set, phrasebook language and game-pack flag are
 * fixed at construction and read back through getters, so a callback can tell which request a
 * result belongs to. onReceivePhrase stores fresh lists and signals success when the result
 * carries phrases. It retries through executeRequest while hasAttempt allows, and signals failure
 * when attempts are spent.
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PhrasesDownloader extends DownloaderPhrase
{
    private final JPhraseBook _phraseBook;
    private final JPhrasebookCategory _category;
    private final Set<String> _langs;
    private final String _phrasebookLanguage;
    private final boolean _isGamePack;

    private ArrayList<JPhrase> _phrases;

    public PhrasesDownloader( JPhraseBook phraseBook,
                              JPhrasebookCategory category,
                              Set<String> langs,
                              String phrasebookLanguage,
                              boolean isGamePack,
                              IDownloaderPhraseCallback callback )
    {
        super( callback );

        _phraseBook = phraseBook;
        _category = category;
        _langs = langs;
        _phrasebookLanguage = phrasebookLanguage;
        _isGamePack = isGamePack;
    }

    public Set<String> getLangs()
    {
        return _langs;
    }

    public String getPhrasebookLanguage()
    {
        return _phrasebookLanguage;
    }

    public JPhraseBook getPhraseBook()
    {
        return _phraseBook;
    }

    public JPhrasebookCategory getCategory()
    {
        return _category;
    }

    /**
     * Null until a successful delivery.
     */
    public ArrayList<JPhrase> getPhrases()
    {
        return _phrases;
    }

    @Override
    public void onReceivePhrase( PhrasebookResult result )
    {
        // The base class sees every delivery first, including null and empty results.
        super.onReceivePhrase( result );

        // A null result and one without phrases are both handled as failures.
        if ( result != null && result.hasPhrases() )
        {
            // Both lists are replaced rather than appended to, so each successful delivery starts
            // from empty lists.
            _raw = new ArrayList<>();

            for ( PhrasebookEntryBase base : result.Phrases )
            {
            }

            _phrases = new ArrayList<>();

            notifyListeners( true );
        }
        else if ( hasAttempt() )
        {
            executeRequest();
        }
        else
        {
            notifyListeners( false );
        }
    }

    /**
     * Null until a successful delivery; the stored list itself is handed out, not a copy.
     */
    public List<PhrasebookEntryBase> getRaw()
    {
        return _raw;
    }

    private List<PhrasebookEntryBase> _raw;

    @Override
    public void executeRequest()
    {

    }
}
