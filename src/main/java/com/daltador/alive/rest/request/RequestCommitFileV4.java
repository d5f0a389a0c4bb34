/*
 * Builds the POST to the files API commit address, carrying an optional "obsolete" array and
 * reporting the result as a ResponseCommitV4. It holds the account environment alongside the
 * request context. The URL and the session token, endpoint and user ID headers come from the
 * environment, while the authorization token comes from the request context.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseCommitV4;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestCommitFileV4 extends HPRequestPostJson<ResponseCommitV4, IHPAccountRequestContext> 
{
	/**
	 * Must not be null, because getUrl and getHeaders dereference it with no check.
	 */
	private IHPAccountEnvironment _environment;
	
	public RequestCommitFileV4(final IHPAccountEnvironment environment,
							   final IHPAccountRequestContext requestContext){
		super(requestContext);
		_environment = environment;
	}

	private IHPAccountEnvironment getEnvironment() {
		return _environment;
	}

	@Override
	public String getUrl() {
		return (getEnvironment().getRequestContext().apiFiles().getCommitFile());
	}

	@Override
	public List<NameValuePair> getHeaders() {

		// Starts from the base class headers and appends to that list, so anything the base adds
		// is kept. The session token line needs getUserConfig().getSessionToken() to be non-null.
		final List<NameValuePair> headers = super.getHeaders();
		HPRequestHelper.Headers.addBundleID(headers);
		HPRequestHelper.Headers.addAuthorization(headers, getHPContext().getAuthToken());
		HPRequestHelper.Headers.addSessionToken(headers, getEnvironment().getUserConfig().getSessionToken().getToken());
		HPRequestHelper.Headers.addEndpointID(headers, getEnvironment().getAccount().getEndpoint());
		HPRequestHelper.Headers.addUserID(headers, getEnvironment().getAccountID());
		return headers;
	}

	/**
	 * Sends the obsolete file entries in the request body under "obsolete".
	 */
	public void addObsolete(JSONArray obsolete) {
		put("obsolete", obsolete);
	}

	@Override
	protected ResponseCommitV4 createResponse(int responseCode,
                                              Map<String, List<String>> headers, byte[] body)
            throws UnsupportedEncodingException, JSONException {
        return new ResponseCommitV4(responseCode, headers, body);
    }

}
