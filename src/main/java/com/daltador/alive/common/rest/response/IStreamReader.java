/*
 * Declares one callback that consumes an InputStream using a caller-given buffer size.
 */
package com.daltador.alive.common.rest.response;

import java.io.IOException;
import java.io.InputStream;

public interface IStreamReader {

    void read(InputStream stream, int bufferSize) throws IOException;
}
