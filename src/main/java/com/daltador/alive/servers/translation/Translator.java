/*
 * Abstract base for translation backends that share an account environment, offering plain text
 * translation, a richer ITranslation result and speech. SimpleTranslator treats a null from
 * fetchTranslation or speak as failure.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;

/**
 * Translator representation
 *
 */

public abstract class Translator extends HPContext {

    protected Translator(IHPAccountEnvironment environment) {
        super(environment);
    }

    public abstract String translate(String text, final String lngFrom, final String lngTo);

    public abstract ITranslation fetchTranslation(String text, final String lngFrom, final String lngTo);

    public abstract SpeakEntry speak(String messageText, String lngFrom, UIMessageTranslator.Args args);

    /**
     * By default the given language code is returned unchanged.
     */
    public String getLocale(final String baseLng) {
        return baseLng;
    }

}
