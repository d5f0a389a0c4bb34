/*
 * Callback invoked with the vocab mask that received a click.
 */
package com.daltador.alive.common.entities.vocabs;

public interface IVocabClickListener
{
    void onClick(IVocabMask vocabMask);
}
