/*
 * Extends the moment content view with callbacks for audio playback state and playback progress.
 */
package com.daltador.alive.ui.view_controller.moment;

import com.daltador.alive.common.media.EAudioState;

public interface IViewMomentDataAudio extends IViewMomentContent {
    void onStateChanged(EAudioState state);

    void onProgress(int time, int duration);
}
