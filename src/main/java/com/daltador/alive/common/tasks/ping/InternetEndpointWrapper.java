/*
 * Endpoint that only checks whether a fixed URL answers. It sends no parameters, reports false
 * from needResult and discards the response. The two shared instances serve as public reachability
 * targets for ConcurrentPing.
 */
package com.daltador.alive.common.tasks.ping;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.ResponsePing;

import java.util.ArrayList;
import java.util.List;

public class InternetEndpointWrapper implements IPingEndpoint {
    public static final InternetEndpointWrapper GOOGLE = new InternetEndpointWrapper("https://www.google.com");
    public static final InternetEndpointWrapper BAIDU = new InternetEndpointWrapper("https://www.baidu.com");
    private final String _url;
    public InternetEndpointWrapper(final String url) {
        _url = url;
    }

    @Override
    public String getPingUrl() {
        return _url;
    }

    @Override
    public List<NameValuePair> getParameters() {
        // A new empty list on each call, so callers may change it without affecting other calls.
        return new ArrayList<>();
    }

    @Override
    public void applyResult(ResponsePing response) {

    }

    @Override
    public boolean needResult() {
        return false;
    }

    @Override
    public int getTimeOut(){
        // 2*4000 evaluates to 8000.
        return 2*4000;
    }
}
