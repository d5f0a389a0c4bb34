/*
 * GET request to the public ip-api.com JSON endpoint, with no extra headers or query parameters,
 * whose response is wrapped in ResponseMyLocation. getLocationInfo builds a LocationInfo from the
 * parsed JSON object and returns null if that step throws.
 */
package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestMyLocation extends RequestJson<RequestMyLocation.ResponseMyLocation> {
	
	@Override
	public EHttpMethod getMethod() {
		return EHttpMethod.GET;
	}
	
	@Override
	public String getUrl() {
		return "http://ip-api.com/json";
	}
	
	@Override
	protected ResponseMyLocation createResponse(int responseCode,
			Map<String, List<String>> headers, byte[] readToArray) throws UnsupportedEncodingException, JSONException {
		return new ResponseMyLocation(responseCode, headers, readToArray);
	}
	
	@Override
	public List<NameValuePair> getHeaders() {
		//no additional headers
		return null;
	}
	
	@Override
	protected List<NameValuePair> getParameters() {
		//no get parameters
		return null;
	}
	
	public static class ResponseMyLocation extends ResponseJson {

		protected ResponseMyLocation(int responseCode,
				Map<String, List<String>> mHeaderFields, byte[] bytes) {
			super(responseCode, mHeaderFields, bytes);
		}
		
		/**
		 * Any exception from getJsonObject or the LocationInfo constructor is swallowed, so
		 * callers must check for a null result instead of catching errors.
		 */
		public ManagerLocation.LocationWeb.LocationInfo getLocationInfo() {
			try {
				return new ManagerLocation.LocationWeb.LocationInfo(getJsonObject());
			} catch (Exception e) {
			}
			return null;
		}
	}
}
