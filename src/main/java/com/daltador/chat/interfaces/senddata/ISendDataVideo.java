/*
 * Outgoing video payload: a file asset plus a thumbnail file and size, and a flat set of int and
 * string metadata getters, including duration, resolution, bitrate and byte size, plus creator and
 * flags.
 */
package com.daltador.chat.interfaces.senddata;

import java.io.File;

public interface ISendDataVideo extends ISendData, IMessageWithAsset {
    File getThumbnail();

    String getThumbSize();

    int getVideoDuration();

    String getVideoHash();

    int getVideoSource();

    String getVideoDate();

    int getVideoType();

    int getVideoAngle();

    String getVideoResolution();

    int getVideoBitrate();

    int getVideoBytes();

    int getCreator();

    int getFlags();
}
