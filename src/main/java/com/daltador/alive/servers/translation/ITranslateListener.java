/*
 * Callback receiving a translated text together with its transcription.
 */
package com.daltador.alive.servers.translation;

public interface ITranslateListener {
    void onTranslated(String translated, String transcription);
}
