/*
 * Single-method contract that executes a file request with an IStreamReader and may throw any
 * Exception.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.rest.response.IStreamReader;

public interface IFileRequest {

    void execute(IStreamReader reader) throws Exception;

}
