/*
 * Request contract: check isValid, add the chat token, then execute, which may throw IOException.
 */
package com.daltador.moment.interfaces;

import java.io.IOException;

public interface IMomentsRequest<T> {


    boolean isValid();

    T execute() throws IOException;

    void addChatToken();


}
