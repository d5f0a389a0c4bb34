/*
 * Audio message view callbacks reporting playback progress as index-of-max and audio state
 * changes.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.media.EAudioState;

public interface IViewMessageAudio extends IViewMessage {
    void onProgress(int currentIndex, int max);

    void onStateChanged(EAudioState audioState);
}
