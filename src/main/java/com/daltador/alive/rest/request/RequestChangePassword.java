/*
 * Builds the authenticated POST that replaces the account password hash. The JSON body holds the
 * old and new hashes and an optional context string. Headers come from the request context, and
 * ResponseChangePassword.create parses the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseChangePassword;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestChangePassword extends HPRequestCentralPost<ResponseChangePassword>
{
	public RequestChangePassword(IHPAccountRequestContext requestContext, String oldPassHash, String newPassHash)
	{
		super(requestContext);

		// Both hashes are stored at construction, before any optional context is added.
		put("oldHash", oldPassHash);
		put("newHash", newPassHash);
	}

	/**
	 * Returns this so the context can be chained straight after construction.
	 */
	public RequestChangePassword setContext(String context)
	{
		put("context", context);
		return this;
	}

	@Override
	public String getUrl()
	{
		return getHPContext().apiAccount().getChangePassword();
	}

	@Override
	public List<NameValuePair> getHeaders()
	{
		final List<NameValuePair> nvps = new ArrayList<>();

		HPRequestHelper.Headers.addContentType(nvps, getContentType());
		// The user ID goes in before the token, the same order as the change-email request.
		HPRequestHelper.Headers.addUserID(nvps, getHPContext().getAccountID());
		HPRequestHelper.Headers.addAuthorization(nvps, getHPContext().getAuthToken());
		HPRequestHelper.Headers.addBundleID(nvps);
		HPRequestHelper.Headers.addAppVersion(nvps);
		HPRequestHelper.Headers.addDevice(nvps);
		HPRequestHelper.Headers.addHPDeviceID(nvps);

		return nvps;
	}

	@Override
	protected ResponseChangePassword createResponse(int responseCode, Map<String, List<String>> headers, byte[] buffer) throws UnsupportedEncodingException, JSONException
	{
		return ResponseChangePassword.create(responseCode, headers, buffer);
	}
}
