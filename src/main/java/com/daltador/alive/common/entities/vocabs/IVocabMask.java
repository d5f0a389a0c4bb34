/*
 * Contract for a property-bound mask with a language and placeholder text, refreshed through
 * invalidate either with a vocab or without one.
 */
package com.daltador.alive.common.entities.vocabs;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;

public interface IVocabMask
{
    String getPropertyName();
    String getPlaceHolder();
    void setPlaceHolder(String value);
    String getLanguage();
    void invalidate(IVocab vocab);
    void invalidate();
    EPhraseBookContentOrder getType();
    String getReferenceName();
}
