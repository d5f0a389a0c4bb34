/*
 * JSON-backed translation payload that exposes only an order name, read once and cached.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class JTranslationData extends JsonEntry
{
	private String _orderName;
	
	public JTranslationData(JSONObject json) {
		super(json);
	}
	
	public JTranslationData(String json) throws JSONException {
		super(json);
	}
	
	public JTranslationData() {
		super();
	}
	
	public String getOrderName()
	{
		// The cache is tested against null, so a null from optString would be looked up again on
		// the next call.
		if (_orderName == null) {
			_orderName = optString("orderName");
		}
		return _orderName;
	}
}
