/*
 * Adds to remote file arguments an image cache key, which is the URL itself, and a chainable
 * replace-existing flag that defaults to false.
 */
package com.daltador.alive.common.servers.central.remote_files;

public class RemoteImageArgs extends RemoteFileArgs {
    private boolean _replaceExisting;

    public RemoteImageArgs(IRemoteFileGetter remoteFileGetter) {
        super(remoteFileGetter);
    }

    public String getKeyCache() {
        return getUrl();
    }

    public boolean isReplaceExisting() {
        return _replaceExisting;
    }

    public RemoteImageArgs setReplaceExisting(boolean replaceExisting) {
        _replaceExisting = replaceExisting;
        return this;
    }
}
