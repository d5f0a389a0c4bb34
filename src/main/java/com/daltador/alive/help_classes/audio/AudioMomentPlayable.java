/*
 * Adapts a moment's audio details to Playable by passing through their duration and path. Two
 * playables count as the same audio when both are moment playables with equal paths.
 */
package com.daltador.alive.help_classes.audio;

import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.media.chat_message.audioplayer.Playable;

public class AudioMomentPlayable implements Playable {
    private AudioDetailInfo audioDetailInfo;

    public AudioMomentPlayable(AudioDetailInfo info) {
        audioDetailInfo = info;
    }

    @Override
    public long getDuration() {
        return audioDetailInfo.getDuring();
    }

    @Override
    public String getPath() {
        return audioDetailInfo.getPath();
    }

    @Override
    public boolean isAudioEqual(Playable playable) {
        // Paths are compared, not object identity; instanceof is false for null.
        if (playable instanceof AudioMomentPlayable)
            return getPath().equals(playable.getPath());
        else
            return false;
    }
}
