/*
 * Requests the user's documents from the chat API. The constructor fills in the chat token from
 * the request context and the app's package name, and setContext can add an "o" value. The reply
 * is parsed from code, headers and body.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseGetUserDocs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestGetUserDocs extends HPRequestPostJson<ResponseGetUserDocs, IHPAccountRequestContext> {

    public RequestGetUserDocs(IHPAccountRequestContext requestContext) {
        super(requestContext);
        // The token is read from the context at construction, so this instance does not see a
        // token that changes later.
        put("ct", getHPContext().getChatToken());
        // The app's package name is sent under bundleID.
        put("bundleID", My.Application.getPackageName());
    }

    /**
     * Optional, and stored under "o" next to the constructor's fields.
     */
    public void setContext(String context) {
        put("o", context);
    }

    @Override
    protected ResponseGetUserDocs createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseGetUserDocs.create(responseCode, headerFields, body);
    }


    @Override
    public String getUrl() {
        return getHPContext().apiChat().getUserDocs();
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final List<NameValuePair> parameters = new ArrayList<>();
        // Selects the getUserDocs operation at the shared chat URL.
        HPRequestHelper.addParameter(parameters, "method", "getUserDocs");
        return parameters;
    }
}
