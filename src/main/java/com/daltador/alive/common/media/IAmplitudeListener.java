/*
 * Callback receiving a current amplitude together with its maximum.
 */
package com.daltador.alive.common.media;

public interface IAmplitudeListener {
    void onListeningAmplitude(int amplitude, int maxAmplitude);
}
