/*
 * GET request that fetches endpoint data from the account API URL for a given revision, optionally
 * narrowed to one endpoint ID, and parses the body into a ResponseLogin. Unlike the central
 * request bases, it builds its header list from scratch, so only the headers listed here are sent.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseLogin;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HPRequestEndpointsGet extends HPRequestGetJson<ResponseLogin, IHPAccountRequestContext> {

    /**
     * -1 means no endpoint filter; getParameters sends id only for values above zero, so 0 also
     * means none.
     */
    private int _endpointID = -1;
    private int _revision;

    public HPRequestEndpointsGet(IHPAccountRequestContext requestContext, int rev) {
        super(requestContext);

        _revision = rev;
    }

    /**
     * Returns this for chaining, e.g. new HPRequestEndpointsGet(ctx, 3).setEndpointID(7).
     */
    public HPRequestEndpointsGet setEndpointID(int value) {
        _endpointID = value;
        return this;
    }

    @Override
    protected ResponseLogin createResponse(final int responseCode, final Map<String, List<String>> headerFields, final byte[] readToArray)
            throws UnsupportedEncodingException, JSONException {
        return ResponseLogin.create(responseCode, headerFields, readToArray);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getEndpointGet();
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // A fresh list instead of super.getHeaders(), so inherited headers are dropped and the
        // bundle ID is added explicitly below.
        final ArrayList<NameValuePair> _headers = new ArrayList<NameValuePair>();

        HPRequestHelper.Headers.addAuthorization(_headers, getHPContext().getAuthToken());
        HPRequestHelper.Headers.addUserID(_headers, getHPContext().getAccountID());
        HPRequestHelper.Headers.addBundleID(_headers);
        HPRequestHelper.Headers.addHPConnection(_headers);
        HPRequestHelper.Headers.addAppVersion(_headers);
        HPRequestHelper.Headers.addDevice(_headers);
        HPRequestHelper.Headers.addHPDeviceID(_headers);

        return _headers;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final ArrayList<com.daltador.alive.common.rest.NameValuePair> params = new ArrayList<>();

        // rev is always sent; with revision 3 and endpoint 7 the parameters are rev=3 and id=7.
        HPRequestHelper.addParameter(params, "rev", Integer.valueOf(_revision));

        if (_endpointID > 0)
            HPRequestHelper.addParameter(params, "id", Integer.valueOf(_endpointID));

        return params;
    }
}
