/*
 * Reads an edit-documents reply. create parses the body into _members, and getData resolves and
 * caches the nested "data" object. getDocuments turns its "info" array into JUserDocument items by
 * passing itself to JsonHelper.getFromArray as the list creator.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.chat.JUserDocument;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseEditUserDocs extends ResponseJson implements JsonEntry.IListCreator<JUserDocument> {

	/**
	 * Set only by create; getContext and getError dereference it without a null check.
	 */
	private JSONObject _members;
	private JSONObject _data;

	private ResponseEditUserDocs(int status, Map<String, List<String>> headers, byte[] body) {
        super(status, headers, body);
    }

	public static ResponseEditUserDocs create(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		ResponseEditUserDocs response = new ResponseEditUserDocs(status, headers, body);
		response._members = getJsonObject(body);
		return response;
	}

	public String getContext() {
		return _members.optString("o");
	}

	private JSONObject getData() {
		if (_data == null) {
			if (_members != null) {
				_data = _members.optJSONObject("data");
			}
			// The empty-object fallback gives getDocuments a data object even when "data" is
			// missing, though "info" may still be absent.
			if (_data == null) {
				_data = new JSONObject();
			}
		}
		return _data;
	}

	public List<JUserDocument> getDocuments() {
		// Builds a new list on each call; documents are not cached.
		return JsonHelper.getFromArray(getData().optJSONArray("info"), this);
	}

	@Override
	public List<JUserDocument> newList() {
		return new ArrayList<>();
	}

	@Override
	public JUserDocument newItem(String key, JSONObject obj) {
		return new JUserDocument(obj);
	}

	public int getError() {
		return _members.optInt("err");
	}
}
