/*
 * Wraps an attach-phone reply. The static create runs the private constructor, which parses the
 * body at once and hands the object to PhoneInfoResponse, so parse errors reach the caller instead
 * of leaving a half-built instance.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.help_classes.attach_phone.PhoneInfoResponse;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ResponseAttachPhone extends ResponseJson {

	/**
	 * Assigned only in the constructor.
	 */
	private PhoneInfoResponse _phoneInfo;

	private ResponseAttachPhone(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		super(status, headers, body);
		_phoneInfo = new PhoneInfoResponse(getJsonObject(body));
	}

	public static ResponseAttachPhone create(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		return new ResponseAttachPhone(status, headers, body);
	}

	public PhoneInfoResponse getPhoneInfo() {
		return _phoneInfo;
	}

}
