/*
 * Names the playback states that IAudioListener reports on change.
 */
package com.daltador.alive.common.media;

public enum EAudioState {
    NONE,
    PLAYING,
    PAUSED,
    STOPPED
}
