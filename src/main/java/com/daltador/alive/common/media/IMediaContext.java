/*
 * Gives access to an IMediaServer for code that needs playback.
 */
package com.daltador.alive.common.media;

public interface IMediaContext {
    IMediaServer getMediaServer();
}
