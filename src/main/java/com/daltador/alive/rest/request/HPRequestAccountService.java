/*
 * Base for account-service POST requests that extends the central POST headers with the request
 * context's session token and root endpoint ID.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;

import java.util.List;

import org.json.JSONObject;

public abstract class HPRequestAccountService<T> extends HPRequestCentralPost<T> {
	public HPRequestAccountService(IHPAccountRequestContext requestContext) {
		super(requestContext);
	}

	public HPRequestAccountService(IHPAccountRequestContext requestContext, final JSONObject postData) {
		super(requestContext, postData);
	}

	@Override
	public List<NameValuePair> getHeaders() {
		// Starts from the parent's list, so the user, authorization and device headers come first
		// and these two are appended after them.
		final List<NameValuePair> _headers = super.getHeaders();

		HPRequestHelper.Headers.addSessionToken(_headers, getHPContext().getSessionToken());
		HPRequestHelper.Headers.addEndpointID(_headers, getHPContext().getRootEndpoint());

		return _headers;
	}

}
