/*
 * Base for phrasebook download steps. A subclass issues its request in executeRequest, receives
 * the reply through one of the onReceive hooks, and reports the outcome to the stored callback via
 * notifyListeners. The onReceive hooks do nothing by default. A per-instance attempt counter
 * limits how often a subclass repeats a request.
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.servers.phrasebook.PhrasebookContentCallback;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;

import java.util.Collection;

public abstract class DownloaderPhrase extends PhrasebookContentCallback
{
    private static final int MAX_ATTEMPTS_SIZE = 3;

    private IDownloaderPhraseCallback _callback;
    private int _currentAttempt = 0;

    DownloaderPhrase(IDownloaderPhraseCallback callback)
    {
        _callback = callback;
    }

    protected IDownloaderPhraseCallback getCallback()
    {
        return _callback;
    }

    boolean hasAttempt()
    {
        // The post-increment compares before counting: calls see 0, 1, 2 and 3 and return true,
        // and the fifth sees 4 and returns false. The counter keeps growing and is never reset.
        return _currentAttempt++ <= MAX_ATTEMPTS_SIZE;
    }

    protected void notifyListeners(boolean result)
    {
        IDownloaderPhraseCallback callback = getCallback();

        // With no callback set, the result is dropped without notice.
        if (callback == null) return;

        callback.onDownloadingFinished(result, this);
    }

    public abstract void executeRequest();

    public void onReceivePhrasebook(String language, Collection<JPhraseBook> items)
    {

    }

    public void onReceiveCategory(PhrasebookResult items)
    {

    }

    public void onReceivePhrase(PhrasebookResult result)
    {

    }
}
