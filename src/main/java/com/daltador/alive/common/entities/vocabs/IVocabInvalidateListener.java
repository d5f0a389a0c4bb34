/*
 * Callback notified with the vocab mask that has been invalidated.
 */
package com.daltador.alive.common.entities.vocabs;

public interface IVocabInvalidateListener
{
    void onInvalidated(IVocabMask vocabMask);
}
