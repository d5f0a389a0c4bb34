package com.daltador.moment.interfaces;

/**
 * Called once the moment's files are uploaded; call() runs the work of afterUploading().
 */
public interface UploadFilesListener {
    void afterUploading();

    default void call() {
        afterUploading();
    }
}
