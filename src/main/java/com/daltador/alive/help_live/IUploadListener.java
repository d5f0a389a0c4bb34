package com.daltador.alive.help_live;

/**
 * Reports an upload to the file storage: its progress (0..1), its end with the stored file's
 * name and url, or its failure. Each call names the local file (its object key).
 */
public interface IUploadListener {
    void uploadProgress(String objectKey, float progress);

    void uploadSuccess(String objectKey, String fileName, String url);

    void uploadError(String objectKey);
}
