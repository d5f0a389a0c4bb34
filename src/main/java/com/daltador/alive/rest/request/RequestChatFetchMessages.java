/*
 * Builds the POST that asks the chat stream endpoint for messages, parsed into the same
 * ResponseChatUpdateStream type the update-stream request uses. The caller sets the "ct" token,
 * the "o" context and the rooms before sending. The URL is the shared chat stream address, and the
 * "method" parameter "getmessages" selects the operation.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.chat.response.ResponseChatUpdateStream;
import com.daltador.chat.servers.JEChatRoom;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestChatFetchMessages extends
		HPRequestPostJson<ResponseChatUpdateStream, IHPAccountRequestContext> {

	public RequestChatFetchMessages(final IHPAccountRequestContext context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return getHPContext().apiChat().getChatStream();
	}

	@Override
	protected ResponseChatUpdateStream createResponse(int responseCode,
			Map<String, List<String>> headers, byte[] body)
			throws UnsupportedEncodingException, JSONException {
		return ResponseChatUpdateStream.create(responseCode, headers, body);
	}

	public void setChatToken(final String token) {
		put("ct", token);
	}

	public void setContext(final String context) {
		put("o", context);
	}


	/**
	 * Each room is serialized with toJObject into one JSON array under "crs", in the collection's
	 * iteration order; an empty collection sends an empty array.
	 */
	public void setChatRooms(final Collection<JEChatRoom> chatRooms) {
		final JSONArray array = new JSONArray();
		for (JEChatRoom room : chatRooms) {
			array.put(room.toJObject());
		}
		put("crs", array);
	}

	@Override
	protected List<NameValuePair> getParameters() {
		final List<NameValuePair> parameters = new ArrayList<>();
		final String PARAMETERNAME_METHOD = "method";
		// This query parameter, not the URL, tells this call apart from startstream and
		// updatestream, which post to the same address.
		HPRequestHelper.addParameter(parameters, PARAMETERNAME_METHOD, "getmessages");
		return parameters;
	}
}
