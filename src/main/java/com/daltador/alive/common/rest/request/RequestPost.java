/*
 * POST request whose body is the JSON object built up through the put overloads, serialized as
 * UTF-8 when getBody is called.
 */
package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public abstract class RequestPost<T extends ResponseJson> extends RequestJson<T> {
	
	/**
	 * Shared accumulator for body fields; a later put with the same key replaces the earlier
	 * value.
	 */
	protected JSONObject _members = new JSONObject();
	
	@Override
	public final EHttpMethod getMethod() {
		return EHttpMethod.POST;
	}
	
	@Override
	public byte[] getBody() throws UnsupportedEncodingException {
		return _members.toString().getBytes("utf-8");
	}
	
	/**
	 * Exceptions from JSONObject.put are swallowed, so a rejected key or value is silently left
	 * out of the body.
	 */
	protected void put(String key, Object value) {
		try {
			_members.put(key, value);
		} catch (Exception e) {
		}
	}
	
	protected void put(String key, int value) {
		try {
			_members.put(key, value);
		} catch (Exception e) {
		}
	}
	
	protected void put(String key, boolean value) {
		try {
			_members.put(key, value);
		} catch (Exception e) {
		}
	}
	
	protected void put(String key, long value) {
		try {
			_members.put(key, value);
		} catch (Exception e) {
		}
	}
	
	@Override
	protected List<NameValuePair> getParameters() {
		//no get parameters
		return null;
	}
	
}
