/*
 * Declares one operation that writes an input stream into a target file and returns a boolean.
 */
package com.daltador.alive.common.servers.central.remote_files;

import java.io.File;
import java.io.InputStream;

public interface IFileWriter {
    boolean write(InputStream inputStream, File outputFile);
}
