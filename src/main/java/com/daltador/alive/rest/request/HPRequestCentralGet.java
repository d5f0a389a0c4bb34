/*
 * Base for GET requests to the central account service whose responses are ResponseJson subtypes;
 * it adds the device ID and the context's auth token to the inherited headers.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;

import java.util.List;

public abstract class HPRequestCentralGet<T extends ResponseJson> extends HPRequestGetJson<T, IHPAccountRequestContext> {
	public HPRequestCentralGet(IHPAccountRequestContext requestContext) {
		super(requestContext);
	}

	@Override
	public List<NameValuePair> getHeaders() {
		final List<NameValuePair> _headers = super.getHeaders();

		HPRequestHelper.Headers.addDeviceID(_headers);
		HPRequestHelper.Headers.addAuthorization(_headers, getHPContext().getAuthToken());

		return _headers;
	}


}
