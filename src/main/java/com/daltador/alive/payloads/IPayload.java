/*
 * Contract for a typed payload: fetch or upload a file by mark, and report unsaved local changes.
 */
package com.daltador.alive.payloads;

import java.io.File;

public interface IPayload {
    File fetch(String actualMark);
    boolean upload(String newMark, String oldMark);
    boolean isDirty();
    int getType();
}
