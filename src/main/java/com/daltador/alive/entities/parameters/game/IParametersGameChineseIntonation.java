/*
 * Extends the extended game settings with one readable and writable shuffle-tones flag.
 */
package com.daltador.alive.entities.parameters.game;

public interface IParametersGameChineseIntonation extends IParametersGameBaseExtended {

    boolean isShuffleTones();

    void setShuffleTones(boolean shuffleTones);
}
