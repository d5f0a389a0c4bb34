/*
 * Builds a GET for currency data at a caller-given URL, with "lng" and the currencies CDN revision
 * as query parameters, and parses the reply into a ResponseCurrencies. It mirrors RequestCountry
 * but reads getCDNRevisionCurrencies instead of the catalogs revision.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.response.ResponseCurrencies;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestCurrencies extends
        HPRequestGetJson<ResponseCurrencies, IHPRequestContext> {
    private final String _url;
    private final List<NameValuePair> _parameters;

    public RequestCurrencies(final IHPRequestContext context, final String url,
                             final String language) {
        super(context);

        this._url = url;
        // Built once in the constructor. getParameters hands back this same list each time, so the
        // revision is fixed at construction, and anything added to the returned list stays for
        // later calls.
        this._parameters = new ArrayList<NameValuePair>();

        HPRequestHelper.addParameter(_parameters, "lng", language);
        HPRequestHelper.addParameter(_parameters, "rev", AppConfig.getInstance().getCDNRevisionCurrencies());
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
    protected ResponseCurrencies createResponse(int responseCode,
                                                Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseCurrencies(responseCode, headers, body);
    }

}
