/*
 * Fetches interest data with a GET from a URL the caller supplies. The language and the CDN
 * interests revision are added as query parameters.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.response.ResponseInterest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestInterest extends HPRequestGetJson<ResponseInterest, IHPRequestContext> {

    private final String _url;
    /**
     * Filled in the constructor, and the same list instance is returned by getParameters.
     */
    private final List<NameValuePair> _parameters;

    public RequestInterest(IHPRequestContext requestContext, String url, String language) {
        super(requestContext);

        _url = url;
        _parameters = new ArrayList<>();
        HPRequestHelper.addParameter(_parameters, "lng", language);
        // The revision is read from AppConfig at construction. Unlike RequestHelps, there is no
        // debug switch that forces it to 0.
        HPRequestHelper.addParameter(_parameters, "rev", String.valueOf(AppConfig.getInstance().getCDNRevisionInterests()));

    }
    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        return _parameters;
    }

    @Override
    protected ResponseInterest createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseInterest(responseCode, headerFields, body);
    }
}
