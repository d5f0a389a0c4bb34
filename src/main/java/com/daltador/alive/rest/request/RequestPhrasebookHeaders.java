/*
 * Has the same GET-with-"rev" shape as RequestPhrasebook, as a separate class over RequestJson,
 * but hands the status code, response headers and body to ResponsePhrasebookHeaders.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.rest.response.ResponsePhrasebookHeaders;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestPhrasebookHeaders extends RequestJson<ResponsePhrasebookHeaders> {

    private final String _url;

    public RequestPhrasebookHeaders(String url) {
        super();

        // The URL is used as given, and nothing is added to it here besides the "rev" parameter.
        _url = url;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final List<NameValuePair> parameters = new ArrayList<>();

        // Uses the same phrasebook CDN revision as RequestPhrasebook, read again on every call.
        parameters.add(new BasicNameValuePair("rev", String.valueOf(AppConfig.getInstance().getCDNRevisionPhrasebook())));

        return parameters;
    }

    @Override
    protected ResponsePhrasebookHeaders createResponse(int code, Map<String, List<String>> map, byte[] data) throws UnsupportedEncodingException, JSONException {
        // The response headers are passed on along with the body, not dropped.
        return ResponsePhrasebookHeaders.create(code, map, data);
    }

}
