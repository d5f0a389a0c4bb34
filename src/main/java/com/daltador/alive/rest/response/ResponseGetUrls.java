/*
 * Extracts one URL from a reply's "data" object. The constructor parses the body and keeps "data",
 * and getUrl reads and caches its "url" string.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class ResponseGetUrls extends ResponseJson {

	private static final String URL = "url";
	private static final String DATA = "data";

	private String _url;

	private JSONObject _jsonObject;
	private JSONObject _data;

	protected ResponseGetUrls(int status, byte[] body) {
		super(status, body);
		// Any failure is logged and leaves _data null, so getUrl then returns "".
		try {
			_jsonObject = getJsonObject();
			_data = _jsonObject.optJSONObject(DATA);
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	public String getUrl() {
		// Once cached, even "" is kept and never read again.
		if (_url == null) {
			_url = _data != null ? _data.optString(URL, "") : "";
		}

		return _url;
	}

	public static ResponseGetUrls create(int status, byte[] body) {
		return new ResponseGetUrls(status, body);
	}
}
