/*
 * Describes a target that HPConcurrentPing can ping: its URL, request parameters and timeout, and
 * how a successful response is applied back to it.
 */
package com.daltador.alive.tasks.ping;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.rest.response.HPResponsePing;

import java.util.List;

public interface IHPPingEndpoint {
    String getPingUrl();

    List<NameValuePair> getParameters();

    void applyResult(HPResponsePing response);

    boolean needResult();

    int getTimeOut();
}
