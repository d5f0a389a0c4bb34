/*
 * Describes a file request through a file, a file token and an int skip value.
 */
package com.daltador.alive.common.installation;

public interface IFileRequestArgs {

    String getFile();

    String getFileToken();

    int skip();

}
