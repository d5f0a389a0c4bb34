/*
 * Common read-only view of a translation result and its status.
 */
package com.daltador.alive.servers.translation;

public interface ITranslation {
    String getText();
    String getDetectedLanguage();
    String getTranscription();
    int getStatus();
}
