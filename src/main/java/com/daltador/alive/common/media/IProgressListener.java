/*
 * Callback receiving a playback position together with the total duration.
 */
package com.daltador.alive.common.media;

public interface IProgressListener {
    void onProgressChanged(int position, int duration);
}
