/*
 * Receives audio state changes, played and duration progress, and notice that the file was
 * removed.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.media.EAudioState;

public interface IViewAudio {
    void onStateChanged(EAudioState state);
    void onProgress(int played, int duration);

    void onFileRemoved();
}
