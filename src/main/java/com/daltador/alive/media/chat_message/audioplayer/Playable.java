package com.daltador.alive.media.chat_message.audioplayer;

/**
 * Abstraction over an audio resource, compared by content via isAudioEqual rather than by
 * reference.
 */
public interface Playable {
    /**
     * Returns path to the resource.
     */
    String getPath();

    /**
     * Returns if this resource represents same audio file as passed
     */
    boolean isAudioEqual(Playable audio);

    /**
     * Returns duration of resource.
     */
    long getDuration();
}
