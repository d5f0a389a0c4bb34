/*
 * Download record for a product that also serves as file-request arguments: exposes the scheme,
 * raw header bytes, offset, length, state, timestamp and position, with setters for scheme,
 * offset, length, file token, position and id.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.entities.products.IProduct;

public interface IDownloadEntry extends IEntry, IFileRequestArgs {

    String getProductId();

    String getProductNotation();

    String getScheme();

    byte[] getHeader();

    int getOffset();

    int getLength();

    int getState();

    long getTimeStamp();

    IProduct getProduct();

    @Override
    String getFileToken();

    int getPosition();

    void setScheme(String scheme);

    void setOffset(int offset);

    void setLength(int length);

    void setFileToken(String fileToken);

    void setPosition(int value);

    void setId(int id);

}
