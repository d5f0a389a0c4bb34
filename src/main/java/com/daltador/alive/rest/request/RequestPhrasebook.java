/*
 * Fetches phrasebook data with a GET to a caller-supplied URL. It adds a "rev" parameter taken
 * from the app config's phrasebook CDN revision and parses the reply with ResponsePhrasebook.
 * RequestPhrases extends it for POST lookups.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.rest.response.ResponsePhrasebook;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestPhrasebook extends RequestJson<ResponsePhrasebook> {

    private final String _url;

    public RequestPhrasebook(String url) {
        super();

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

        // The revision is read from AppConfig on each call and not at construction, so a changed
        // revision shows up the next time the parameters are taken.
        parameters.add(new BasicNameValuePair("rev", String.valueOf(AppConfig.getInstance().getCDNRevisionPhrasebook())));

        return parameters;
    }

    @Override
    protected ResponsePhrasebook createResponse(int code, Map<String, List<String>> map, byte[] data) throws UnsupportedEncodingException, JSONException {
        return ResponsePhrasebook.create(code, map, data);
    }

}
