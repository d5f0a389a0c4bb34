/*
 * Fetches catalog data for a language with a GET from a URL the caller supplies. The language and
 * the CDN catalogs revision are sent as query parameters, fixed at construction.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.response.ResponseLanguage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestLanguage extends HPRequestGetJson<ResponseLanguage, IHPRequestContext> {

    private final String _url;
    /**
     * Filled once in the constructor; getParameters returns this list as is.
     */
    private final List<NameValuePair> _parameters;

    public RequestLanguage(IHPRequestContext requestContext, String url, String language) {
        super(requestContext);

        _url = url;
        _parameters = new ArrayList<>();
        HPRequestHelper.addParameter(_parameters, "lng", language);
        // The catalogs revision is passed as returned, with no String.valueOf conversion like the
        // one the sibling requests use.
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
    protected ResponseLanguage createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseLanguage(responseCode, headerFields, body);
    }
}
