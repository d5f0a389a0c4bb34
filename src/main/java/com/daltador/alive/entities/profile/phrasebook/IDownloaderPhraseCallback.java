/*
 * Completion callback for a download, receiving a success flag and a result of type T.
 */
package com.daltador.alive.entities.profile.phrasebook;

public interface IDownloaderPhraseCallback<T>
{
    void onDownloadingFinished(boolean success, T result);
}
