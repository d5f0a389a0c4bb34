/*
 * Builds the authenticated POST that attaches an email to the account. Fluent setters put the
 * email, password hashes and an optional desired error into the JSON body. Headers carry the
 * content type, auth token, account ID and app/device identity from the context, and the URL comes
 * from the account API. ResponseAttacheEmail.create parses the reply bytes.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseAttacheEmail;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestAttachEmail extends HPRequestCentralPost<ResponseAttacheEmail>
{
	public RequestAttachEmail(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	/**
	 * Each setter returns this, so calls can be chained in any order before the request is sent.
	 */
	public RequestAttachEmail setEmail(String email)
	{
		put("email", email);
		return this;
	}

	public RequestAttachEmail setDesiredError(String desiredError)
	{
		put("desiredError", desiredError);
		return this;
	}

	public RequestAttachEmail setPasswordHash(String passwordHash)
	{
		put("passwordHash", passwordHash);
		return this;
	}

	public RequestAttachEmail setCurrentPasswordHash(String curPasswordHash)
	{
		put("curPasswordHash", curPasswordHash);
		return this;
	}

	@Override
	public List<NameValuePair> getHeaders()
	{
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		// The helper skips headers whose value is null, such as a missing token or account ID,
		// instead of sending them empty.
		HPRequestHelper.Headers.addContentType(nvps, getContentType());
		HPRequestHelper.Headers.addAuthorization(nvps, getHPContext().getAuthToken());
		HPRequestHelper.Headers.addUserID(nvps, getHPContext().getAccountID());
		HPRequestHelper.Headers.addBundleID(nvps);
		HPRequestHelper.Headers.addAppVersion(nvps);
		HPRequestHelper.Headers.addDevice(nvps);
		HPRequestHelper.Headers.addHPDeviceID(nvps);
		return nvps;
	}

	@Override
	public String getUrl()
	{
		return getHPContext().apiAccount().getAttachEmail();
	}

	@Override
	protected ResponseAttacheEmail createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] stringBuffer) throws UnsupportedEncodingException, JSONException
	{
		return ResponseAttacheEmail.create(responseCode, responseHeaders, stringBuffer);
	}
}
