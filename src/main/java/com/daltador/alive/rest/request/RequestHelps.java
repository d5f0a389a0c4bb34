/*
 * Fetches help content with a GET from a URL the caller supplies. The language and revision query
 * parameters are built once in the constructor, and getParameters returns them unchanged.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.response.ResponseHelps;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestHelps extends HPRequestGetJson<ResponseHelps, IHPRequestContext> {

    private final String _url;
    /**
     * Built once; getParameters hands back this same list on every call.
     */
    private final List<NameValuePair> _parameters;

    public RequestHelps(IHPRequestContext requestContext, String url, String language) {
        super(requestContext);

        _url = url;
        _parameters = new ArrayList<>();
        HPRequestHelper.addParameter(_parameters, "lng", language);
        // When the developer setting isHelpOutDebug is on, revision 0 is sent instead of the
        // configured CDN help revision, e.g. a configured revision of 12 still goes out as
        // "rev=0".
        final int revisionHelp = AppConfig.getInstance().getSettingsDeveloper().isHelpOutDebug() ? 0 : AppConfig.getInstance().getCDNRevisionHelp();
        HPRequestHelper.addParameter(_parameters, "rev", String.valueOf(revisionHelp));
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
    protected ResponseHelps createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseHelps(responseCode, headerFields, body);
    }
}
