/*
 * Builds the POST that pushes client changes into an open chat stream and receives updates as a
 * ResponseChatUpdateStream. The constructor adds only the optional "t". Callers then add whichever
 * of token, context, time, language, change set, approvals, push token, outgoing messages and
 * wake-up data apply. The "method" parameter "updatestream" routes the call on the shared chat
 * stream URL.
 */
package com.daltador.alive.rest.request;

import android.text.TextUtils;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.polling_api.ChatWakeup;
import com.daltador.chat.response.ResponseChatUpdateStream;
import com.daltador.chat.servers.JMessage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestChatUpdateStream extends
		HPRequestPostJson<ResponseChatUpdateStream, IHPAccountRequestContext> {

	public RequestChatUpdateStream(IHPAccountRequestContext context, String time) {
		super(context);
		// A null or empty time adds no "t" key.
		if (!TextUtils.isEmpty(time)) {
			this.put("t", time);
		}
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

	public void setChatToken(final String value) {
		put("ct", value);
	}

	public void setContext(final String value) {
		put("o", value);
	}

	public void setDeviceTime(final String value) {
		put("dt", value);
	}

	public void setNativeLanguage(final String value) {
		put("lng", value);
	}

	public void setLastChanges(final JSONObject value) {
		put("chi", value);
	}

	public void setApprovedStates(final JSONArray value) {
		put("ap", value);
	}

	public void setPushToken(final String token) {
		put("pt", token);
	}

	/**
	 * Messages are serialized one by one through toJObject into a single "msgs" array, in the
	 * collection's iteration order.
	 */
	public void setMessages(final Collection<JMessage> value) {
		final JSONArray array = new JSONArray();
		for (JMessage jMessage : value) {
			array.put(jMessage.toJObject());
		}
		put("msgs", array);
	}

	public void setWakeupData(ChatWakeup chatWakeup) {
		// A null wake-up leaves "wud" out instead of sending a null value.
		if (chatWakeup != null) {
			put("wud", chatWakeup.toJObject());
		}
	}

	/**
	 * Fills the same "dt" key as setDeviceTime, but with ChatTime.getUtcDate() at call time rather
	 * than a caller-supplied string.
	 */
	public void setTime() {
		put("dt", ChatTime.getUtcDate());
	}

	@Override
	protected List<NameValuePair> getParameters() {
		final List<NameValuePair> parameters = new ArrayList<>();
		final String PARAMETERNAME_METHOD = "method";
		HPRequestHelper.addParameter(parameters, PARAMETERNAME_METHOD, "updatestream");
		return parameters;
	}

	/**
	 * Both limits are 300000, the longest among these requests, compared with 180000 for starting
	 * the stream.
	 */
	@Override
	protected int getConnectTimeout() {
		return 300000;
	}

	@Override
	protected int getReadTimeout() {
		return 300000;
	}

}
