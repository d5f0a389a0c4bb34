/*
 * Builds the authenticated POST that attaches a phone number to the account. The phone details are
 * written through a PhoneInfoRequest that wraps the request's JSON body. Headers match the other
 * account requests, and ResponseAttachPhone.create parses the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.attach_phone.PhoneInfoRequest;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseAttachPhone;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestAttachPhone extends HPRequestCentralPost<ResponseAttachPhone>
{
	private PhoneInfoRequest _phoneInfo;

	public RequestAttachPhone(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
		// The helper is given the same JSON object that the body is built from, so whatever it
		// writes there is sent. Fill it through getPhoneInfo before the request runs.
		_phoneInfo = new PhoneInfoRequest(_members);
	}

	public PhoneInfoRequest getPhoneInfo()
	{
		return _phoneInfo;
	}

	@Override
	public String getUrl()
	{
		return getHPContext().apiAccount().getAttachPhone();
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
	protected ResponseAttachPhone createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] buffer) throws UnsupportedEncodingException, JSONException
	{
		return ResponseAttachPhone.create(responseCode, responseHeaders, buffer);
	}
}
