/*
 * Translation model exposing its raw text and whether translation is still in progress.
 */
package com.daltador.moment.main.interfaces;

public interface IMModelTranslation {
    String getRawText();

    boolean isInProgress();
}
