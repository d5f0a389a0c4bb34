/*
 * File writer that lets the base class write the downloaded stream to disk and then rescales the
 * saved image file to the thumbnail size.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.servers.central.remote_files.FileWriter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.help_classes.chat_input.MessageImageBuilder;

import java.io.File;
import java.io.InputStream;

public class MessageImageWriter extends FileWriter {

    private final IHPAccountEnvironment _environment;
    private final Size _thumbnailSize;

    public MessageImageWriter(IHPAccountEnvironment environment, Size thumbnailSize) {
        _thumbnailSize = thumbnailSize;
        _environment = environment;
    }

    public Size getThumbnailSize() {
        return _thumbnailSize;
    }

    @Override
    public boolean write(InputStream stream, File output) {

        // Scaling runs only after a successful write. The returned flag reflects the write alone,
        // since the outcome of scaleImage is not checked.
        boolean loaded = super.write(stream, output);

        if (loaded) {
            MessageImageBuilder.scaleImage(_environment, output, getThumbnailSize());
        }

        return loaded;
    }

}
