/*
 * Ping target contract. The URL, parameters and timeout describe the request, and applyResult
 * receives a successful response.
 */
package com.daltador.alive.common.tasks.ping;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.ResponsePing;

import java.util.List;

public interface IPingEndpoint {
    void applyResult(ResponsePing response);

    String getPingUrl();

    List<NameValuePair> getParameters();

    boolean needResult();

    int getTimeOut();
}
