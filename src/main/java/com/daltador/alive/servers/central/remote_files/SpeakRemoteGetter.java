/*
 * Adds a fixed download URL to the local speech file location, so the same cached path can also be
 * fetched remotely.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.servers.central.remote_files.IRemoteFileGetter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class SpeakRemoteGetter extends SpeakGetter implements IRemoteFileGetter {
    private final String _url;

    public SpeakRemoteGetter(IHPAccountEnvironment environment, String url, String text, String languageCode) {
        super(environment, text, languageCode);
        this._url = url;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    /**
     * Intentionally empty: no follow-up work runs after the download.
     */
    @Override
    public void onLoadComplete() {
    }
}
