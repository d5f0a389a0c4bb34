/*
 * Supplies the duration limit for audio.
 */
package com.daltador.alive.hp_interfaces;

public interface IAudioSettings {
    int getLimitDuration ();
}
