/*
 * Defines a GET request with an empty URL and no query parameters. Its reply is wrapped in a plain
 * Response that holds only the status code and body.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestCheckSessionUpgrade 
	extends HPRequestGetJson<Response, IHPAccountRequestContext> 
{
	public RequestCheckSessionUpgrade(final IHPAccountRequestContext context) {
		super(context);
	}

	@Override
	protected Response createResponse(int responseCode,
                                      Map<String, List<String>> headers, byte[] body)
			throws UnsupportedEncodingException, JSONException 
	{
		// The headers map is not passed on, so users of this response see only the code and the
		// body.
		return new Response(responseCode, body);
	}

	@Override
	public String getUrl() { return ""; }

	@Override
	protected List<NameValuePair> getParameters() {
		return new ArrayList<NameValuePair>();
	}
}
