/*
 * Callback that receives the new EAudioState when a state changes.
 */
package com.daltador.alive.common.media;

public interface IAudioListener {
    void onStateChanged(EAudioState state);
}
