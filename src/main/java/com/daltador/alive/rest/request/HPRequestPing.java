/*
 * Sends a GET ping to an endpoint object that supplies the URL, query parameters, timeout, and
 * whether the response body is wanted. The request carries no body and an empty content type. Its
 * headers identify the app bundle, version and device, plus the advanced-connection flag. The
 * response keeps the body bytes only when the endpoint asks for a result.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.response.HPResponsePing;
import com.daltador.alive.tasks.ping.IHPPingEndpoint;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HPRequestPing extends HPAbstractRequest<HPResponsePing, HPAppRequestContext>
{
	private final IHPPingEndpoint _endpoint;
	private final boolean         _isAdvancedConnection;

	public HPRequestPing(IHPPingEndpoint endpoint, boolean isAdvancedConnection)
	{
		super(new HPAppRequestContext());
		_endpoint = endpoint;
		_isAdvancedConnection = isAdvancedConnection;
	}

	@Override
	public EHttpMethod getMethod()
	{
		return EHttpMethod.GET;
	}

	@Override
	public String getUrl()
	{
		return _endpoint.getPingUrl();
	}

	@Override
	protected List<NameValuePair> getParameters()
	{
		return _endpoint.getParameters();
	}

	@Override
	protected HPResponsePing createResponse(
			int code, Map<String, List<String>> headers, InputStream all) throws IOException, JSONException
	{
		// The stream is read to the end for every response; only afterwards are the bytes either
		// passed on or replaced by null, depending on needResult.
		byte[] readToArray = readToArray(all);
		return new HPResponsePing(code, headers, !_endpoint.needResult() ? null : readToArray);
	}

	@Override
	protected HPResponsePing createWithError(int code, String errorStr)
	{
		return new HPResponsePing(code, errorStr);
	}

	@Override
	protected String getContentType()
	{
		return "";
	}

	@Override
	public List<NameValuePair> getHeaders()
	{
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		HPRequestHelper.Headers.addBundleID(nvps);
		HPRequestHelper.Headers.addAppVersion(nvps);
		// The boolean is sent as a number: true gives AdvancedConnection 1, false gives 0.
		HPRequestHelper.Headers.addAdvancedConnection(nvps, _isAdvancedConnection ? 1 : 0);
		HPRequestHelper.Headers.addDevice(nvps);
		HPRequestHelper.Headers.addHPDeviceID(nvps);
		return nvps;
	}

	@Override
	protected void writeBody(HttpURLConnection urlConnection) throws IOException
	{
		// do nothing
	}

	@Override
	protected int getConnectTimeout()
	{
		// Connect and read timeouts both use the endpoint's single timeout value.
		return _endpoint.getTimeOut();
	}

	@Override
	protected int getReadTimeout()
	{
		return _endpoint.getTimeOut();
	}
}
