/*
 * Builds the authenticated POST that sets the account nickname. The nickname goes into the JSON
 * body at construction, and an optional integer desired error can be added later. Headers carry
 * the content type, token, account ID and device identity, and ResponseAttachNickname wraps the
 * reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseAttachNickname;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestAttachNickname extends HPRequestPostJson<ResponseAttachNickname, IHPAccountRequestContext>
{
	private static final String PARAM_NICKNAME = "nickname";
	private static final String PARAM_DESIRED_ERROR = "desiredError";

	public RequestAttachNickname(IHPAccountRequestContext requestContext, String nickName)
	{
		super(requestContext);
		// A null nickname leaves the key out of the body, because a JSON put with a null value
		// removes the key.
		put(PARAM_NICKNAME, nickName);
	}

	/**
	 * Unlike the email request, the desired error is stored here as a JSON number, and the setter
	 * does not return the request for chaining.
	 */
	public void setDesiredError(int desiredError)
	{
		put(PARAM_DESIRED_ERROR, desiredError);
	}

	@Override
	public List<NameValuePair> getHeaders()
	{
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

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
	protected ResponseAttachNickname createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] buffer) throws UnsupportedEncodingException, JSONException
	{
		return new ResponseAttachNickname(responseCode, responseHeaders, buffer);
	}

	@Override
	public String getUrl()
	{
		return getHPContext().apiAccount().getAttachNickname();
	}
}
