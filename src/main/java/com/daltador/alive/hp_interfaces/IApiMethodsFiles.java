/*
 * Paths for the file upload and file commit calls.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsFiles {
    String getUploadFile();

    String getCommitFile();
}
