/*
 * Contract for an entry whose text can be translated: it accepts a ModelTranslation and exposes
 * both its localized text and the text to translate.
 */
package com.daltador.alive.servers.translation;

import android.util.Pair;

import com.daltador.alive.models.ModelTranslation;

public interface IEntryTranslationText {
    void setTranslation(ModelTranslation translation);
    boolean isLocalized();
    String getLocalizedText();
    Pair<Boolean, String> getLocalizedText(String lng);
    String getTranslateText();
}
