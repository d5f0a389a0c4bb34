/*
 * Plays a file path while reporting to a server listener and a progress listener, stops, resets,
 * and reports stream type changes.
 */
package com.daltador.alive.common.media;

public interface IMediaServer {
    void play(String currentPath, MediaServerV2.IMediaServerListener listener, IProgressListener smartPlayerProgressListener);
    void stop();
    void reset();
    void setStreamTypeChangeListener(MediaServerV2.IStreamTypeChangeListener listener);
}
