/*
 * Plain HTTP GET that pings an endpoint. The URL, query parameters and both timeouts come from the
 * IPingEndpoint, no content type or body is sent, and an AdvancedConnection header is added. The
 * response is always read fully, but its bytes are kept only when the endpoint asks for a result.
 * createWithError builds a ResponsePing from just an error code and a message.
 */
package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.ResponsePing;
import com.daltador.alive.common.tasks.ping.IPingEndpoint;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestPing extends AbstractRequest<ResponsePing> {
	
	private final IPingEndpoint _endpoint;
	private final boolean _isAdvancedConnection;
	
	public RequestPing(IPingEndpoint endpoint, boolean isAdvancedConnection) {
		this._endpoint = endpoint;
		this._isAdvancedConnection = isAdvancedConnection;
	}
	
	@Override
	public EHttpMethod getMethod() {
		return EHttpMethod.GET;
	}
	
	@Override
	public String getUrl() {
		return _endpoint.getPingUrl();
	}
	
	@Override
	protected List<NameValuePair> getParameters() {
		return _endpoint.getParameters();
	}
	
	@Override
	protected ResponsePing createResponse(int responseCode,
			Map<String, List<String>> mHeaderFields, InputStream stream)
			throws IOException, JSONException {
		byte[] bytes = readToArray(stream);
		// The stream is drained even when the result is discarded; when needResult is false, the
		// bytes become null.
		if (!_endpoint.needResult())
			bytes = null;
		return new ResponsePing(responseCode, mHeaderFields, bytes);
	}
	
	@Override
	protected ResponsePing createWithError(int error_code,
			String string) {
		return new ResponsePing(error_code, string);
	}
	
	@Override
	protected String getContentType() {
		return ""; //for ping we don't need any content type
	}
	
	@Override
	protected void writeBody(HttpURLConnection connection) throws IOException {
		//empty body for ping
	}
	
	@Override
	public List<NameValuePair> getHeaders() {
		List<NameValuePair> headers = super.getHeaders();
		// The header value is "1" when advanced connection is on and "0" otherwise.
		headers.add(new BasicNameValuePair("AdvancedConnection", String.valueOf(_isAdvancedConnection? 1 : 0)));
		return headers;
	}
	
	@Override
	protected int getConnectTimeout() {
		return _endpoint.getTimeOut();
	}
	
	@Override
	protected int getReadTimeout() {
		return _endpoint.getTimeOut();
	}
}
