/*
 * Converts a language string in two ways: through getLangFrom and through getLangByGoogleFrom.
 */
package com.daltador.moment.main.interfaces;

public interface IMomentTranslatorHelper {

    String getLangFrom(String lang);

    String getLangByGoogleFrom(String lang);
}
