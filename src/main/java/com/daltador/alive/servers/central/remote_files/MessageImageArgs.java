/*
 * Download arguments for a chat image whose written file is then scaled to a thumbnail size.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.servers.central.remote_files.IFileWriter;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Size;

public class MessageImageArgs extends RemoteFileArgs {

    private final Size _thumbnailSize;
    private final IHPAccountEnvironment _environment;

    public MessageImageArgs(IHPAccountEnvironment environment, HPRemoteFileGetter remoteName, Size thumbnailSize) throws Exception {
        super(remoteName);
        _environment = environment;
        _thumbnailSize = thumbnailSize;
    }

    public Size getThumbnailSize() {
        return _thumbnailSize;
    }

    @Override
    protected IFileWriter getWriter() {
        // Each call returns a new writer carrying this account and size, so every download writes
        // and then scales with those values.
        return new MessageImageWriter(_environment, getThumbnailSize());
    }

}
