/*
 * Posts type, reference name and language as a JSON body to the chat API's URL endpoint, with
 * method=geturls as a parameter. The reply is parsed through ResponseGetUrls.create.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseGetUrls;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestGetUrls extends HPRequestPostJson<ResponseGetUrls, IHPAccountRequestContext> {

    private final static String TYPE = "type";
    private final static String REF_NAME = "ref";
    private final static String LANGUAGE = "lng";

    /**
     * All three values go into the body here, so the request needs no further setup before it is
     * sent.
     */
    public RequestGetUrls(IHPAccountRequestContext hpRequestContext, String refName, int type, String language) throws JSONException {
        super(hpRequestContext);

        put(TYPE, type);
        put(REF_NAME, refName);
        put(LANGUAGE, language);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiChat().getUrls();
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final List<NameValuePair> parameters = new ArrayList<>();
        // The method value is sent in lower case as "geturls".
        HPRequestHelper.addParameter(parameters, "method", "geturls");
        return parameters;
    }

    @Override
    protected ResponseGetUrls createResponse(int responseCode, Map headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseGetUrls.create(responseCode, body);
    }
}
