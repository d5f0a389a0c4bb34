/*
 * Outgoing image payload: a file asset plus a thumbnail file and size strings.
 */
package com.daltador.chat.interfaces.senddata;

import java.io.File;

public interface ISendDataImage extends ISendData, IMessageWithAsset {
    String getStrFileSize();

    File getThumbnail();

    String getThumbSize();
}
