/*
 * Counts of phrases, images, videos and audio in a moment.
 */
package com.daltador.moment.interfaces;

public interface IMomentDataCounter {
    int getPhrasesCount();

    int getImagesCount();

    int getVideosCount();

    int getAudioCount();
}
