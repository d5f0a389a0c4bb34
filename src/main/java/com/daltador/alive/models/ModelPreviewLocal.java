/*
 * Describes an image preview backed by a local file path: the same path serves as both the
 * original and the thumbnail URL, the full size is Size.EMPTY, and getFile wraps the path in a new
 * File on each call.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.Size;

import java.io.File;

public class ModelPreviewLocal implements IMessageImagePreview {
    private final String _filePath;

    public ModelPreviewLocal(String filePath) {

        _filePath = filePath;
    }

    @Override
    public String getOriginalUrl() {
        return _filePath;
    }

    @Override
    public String getThumbUrl() {
        return _filePath;
    }

    @Override
    public Size getFullSize() {
        return Size.EMPTY;
    }

    @Override
    public File getFile() {
        return new File(_filePath);
    }

    @Override
    public int getPreviewType() {
        return 0;
    }
}
