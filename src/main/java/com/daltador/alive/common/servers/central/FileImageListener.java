/*
 * Extends FileListener with no-op image callbacks; EMPTY is a shared instance that ignores every
 * callback.
 */
package com.daltador.alive.common.servers.central;

import java.io.File;

public abstract class FileImageListener extends FileListener {

    public static final FileImageListener EMPTY = new FileImageListener() {
    };

    public void onImageRead(File file) {
    }

    public void onShowResource(int resourceID) {
    }

    public void onShowDefault() {
    }
}
