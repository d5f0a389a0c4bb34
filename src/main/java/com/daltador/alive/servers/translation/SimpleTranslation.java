/*
 * Carries a ready text as an ITranslation with no detected language or transcription and status 0;
 * SimpleTranslator uses it for localized text found without a network call.
 */
package com.daltador.alive.servers.translation;

/**
 * Simple Translation representation
 *
 */

public class SimpleTranslation implements ITranslation {

    private final String _text;

    public SimpleTranslation(final String translation) {
        _text = translation;
    }

    @Override
    public String getText() {
        return _text;
    }

    @Override
    public String getDetectedLanguage() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public String getTranscription() {
        return null;
    }
}
