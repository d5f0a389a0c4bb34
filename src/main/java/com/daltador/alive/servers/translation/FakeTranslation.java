/*
 * Fixed ITranslation whose getters return exactly the text, detected language, transcription and
 * status given to the constructor, with no parsing or network work. All fields are final, so a
 * value never changes after creation.
 */
package com.daltador.alive.servers.translation;

public class FakeTranslation implements ITranslation {
    private final String _text;
    private final String _detectedLanguage;
    private final String _transcription;
    private final int _status;

    public FakeTranslation(
            String text,
            String detectedLanguage,
            String transcription,
            int status) {
        this._text = text;
        this._detectedLanguage = detectedLanguage;
        this._transcription = transcription;
        this._status = status;
    }

    @Override
    public String getText() {
        return _text;
    }

    @Override
    public String getDetectedLanguage() {
        return _detectedLanguage;
    }

    @Override
    public String getTranscription() {
        return _transcription;
    }

    @Override
    public int getStatus() {
        return _status;
    }
}
