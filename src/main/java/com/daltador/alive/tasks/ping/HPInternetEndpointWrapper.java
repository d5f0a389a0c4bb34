/*
 * Ping target that only checks whether a fixed public URL is reachable: it sends no parameters,
 * ignores the response and asks for an 8000 timeout. The two shared instances are what
 * AppPingService races to decide whether the internet can be reached.
 */
package com.daltador.alive.tasks.ping;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.rest.response.HPResponsePing;

import java.util.ArrayList;
import java.util.List;

public class HPInternetEndpointWrapper implements IHPPingEndpoint {
    public static final HPInternetEndpointWrapper GOOGLE = new HPInternetEndpointWrapper("https://www.google.com");
    public static final HPInternetEndpointWrapper BAIDU = new HPInternetEndpointWrapper("https://www.baidu.com");


    private final String _url;

    public HPInternetEndpointWrapper(String url) {
        _url = url;
    }

    @Override
    public String getPingUrl() {
        return _url;
    }

    @Override
    public List<NameValuePair> getParameters() {
        return new ArrayList<>();
    }

    @Override
    public void applyResult(HPResponsePing response) {
    }

    @Override
    public boolean needResult() {
        return false;
    }

    @Override
    public int getTimeOut() {
        return 8000;
    }
}
