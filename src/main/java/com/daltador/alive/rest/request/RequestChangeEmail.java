/*
 * Builds the authenticated POST that changes the account email. The JSON body carries the new
 * address together with the old and new password hashes, plus an optional context string. Headers
 * come from the request context, and ResponseChangeEmail.create parses the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseChangeEmail;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestChangeEmail extends HPRequestCentralPost<ResponseChangeEmail>
{
	public RequestChangeEmail(IHPAccountRequestContext requestContext, String newEmail, String oldPassHash, String newPassHash)
	{
		super(requestContext);

		// All three values are stored at construction, so only the context is left to the optional
		// setter.
		put("oldHash", oldPassHash);
		put("newHash", newPassHash);
		put("newEmail", newEmail);
	}

	/**
	 * Returns this so the context can be chained straight after construction.
	 */
	public RequestChangeEmail setContext(String context)
	{
		put("context", context);
		return this;
	}

	@Override
	public List<NameValuePair> getHeaders()
	{
		final List<NameValuePair> nvps = new ArrayList<>();

		HPRequestHelper.Headers.addContentType(nvps, getContentType());
		// The user ID is added before the token here, so the header order differs from the attach
		// requests.
		HPRequestHelper.Headers.addUserID(nvps, getHPContext().getAccountID());
		HPRequestHelper.Headers.addAuthorization(nvps, getHPContext().getAuthToken());
		HPRequestHelper.Headers.addBundleID(nvps);
		HPRequestHelper.Headers.addAppVersion(nvps);
		HPRequestHelper.Headers.addDevice(nvps);
		HPRequestHelper.Headers.addHPDeviceID(nvps);

		return nvps;
	}

	@Override
	public String getUrl()
	{
		return getHPContext().apiAccount().getChangeEmail();
	}

	@Override
	protected ResponseChangeEmail createResponse(int responseCode, Map<String, List<String>> headers, byte[] buffer) throws UnsupportedEncodingException, JSONException
	{
		return ResponseChangeEmail.create(responseCode, headers, buffer);
	}
}
