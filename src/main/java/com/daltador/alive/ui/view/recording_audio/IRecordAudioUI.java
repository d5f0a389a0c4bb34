/*
 * Lets the recorder controllers switch the host's screens and request animation.
 */
package com.daltador.alive.ui.view.recording_audio;

public interface IRecordAudioUI {
    void showRecord();
    void showPlay();
    void useAnimation();
}
