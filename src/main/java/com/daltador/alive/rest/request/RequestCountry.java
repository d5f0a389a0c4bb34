/*
 * Builds a GET for country data at a caller-given URL, sending the language and the catalogs CDN
 * revision as query parameters, and parses the reply into a ResponseCountry.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.response.ResponseCountry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestCountry extends HPRequestGetJson<ResponseCountry, IHPRequestContext> {
    private final String _url;
    private final List<NameValuePair> _parameters;

    /**
     * getUrl returns url unchanged; the language and revision travel only through the parameters
     * list.
     */
    public RequestCountry(final IHPRequestContext context, final String url, final String language) {
        super(context);

        this._url = url;
        // The list is filled once here, and every getParameters call returns this same instance,
        // so "rev" is the value AppConfig held at construction.
        this._parameters = new ArrayList<NameValuePair>();

        HPRequestHelper.addParameter(_parameters, "lng", language);
        HPRequestHelper.addParameter(_parameters, "rev", AppConfig.getInstance().getCDNRevisionCatalogs());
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
    protected ResponseCountry createResponse(int responseCode,
                                             Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseCountry(responseCode, headers, body);
    }
}
