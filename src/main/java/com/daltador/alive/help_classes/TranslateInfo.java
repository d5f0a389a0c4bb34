/*
 * Immutable record of one translation, holding the source and target language, the original text,
 * its translation and a transcription of the translation. All five values are set once in the
 * constructor and exposed only through getters.
 */
package com.daltador.alive.help_classes;

public class TranslateInfo {

    private final String _languageFrom, _languageTo, _text, _translatedText, _translatedTextTranscription;

    public TranslateInfo(String languageFrom, String languageTo, String text, String translatedText, String translatedTextTranscription) {
        _translatedTextTranscription = translatedTextTranscription;
        _translatedText = translatedText;
        _text = text;
        _languageTo = languageTo;
        _languageFrom = languageFrom;
    }

    public String getLanguageFrom() {
        return _languageFrom;
    }

    public String getLanguageTo() {
        return _languageTo;
    }

    public String getText() {
        return _text;
    }

    public String getTranslatedText() {
        return _translatedText;
    }

    public String getTranslatedTextTranscription() {
        return _translatedTextTranscription;
    }
}
