/*
 * Callback for an upload's success or failure.
 */
package com.daltador.moment.interfaces;

public interface MainUploadListener {
    void onSuccessUpload();

    void onFailure();
}
