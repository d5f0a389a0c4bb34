package com.daltador.moment.interfaces;

/**
 * Callback that takes no arguments and returns nothing.
 */
public interface UploadFilesListener {
    void call();
}
