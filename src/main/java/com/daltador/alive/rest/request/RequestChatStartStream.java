/*
 * Builds the POST that opens a chat stream session. The constructor fills the fields every start
 * carries: the current UTC date, the device UUID, a fixed "typeApp" of 0, the package name, the
 * notification service and an optional "t". The setters then add device, user, room and feature
 * fields. The base class is handed the shared chat stream URL, the "method" value "startstream"
 * and a factory that turns the reply into a ResponseChatStartStream.
 */
package com.daltador.alive.rest.request;

import android.text.TextUtils;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.response.ResponseChatStartStream;
import com.daltador.chat.servers.JEChatRoom;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestChatStartStream extends
		HPRequestPostJson<ResponseChatStartStream, IHPAccountRequestContext> {

	public RequestChatStartStream(IHPAccountRequestContext context, String time) {
		super(context);
		// "dt" is taken from ChatTime.getUtcDate() at construction, so a request built early and
		// sent later carries the construction time, not the send time.
		put("dt", ChatTime.getUtcDate());
		put("hpdevid", HPDeviceID.readUUID());
		put("typeApp", 0);
		put("bid", My.Application.getPackageName());
		put("nsvc", ProgramController.getNotificationService());
		// TextUtils.isEmpty is true for both null and "", so in either case no "t" key is added at
		// all rather than an empty one.
		if(!TextUtils.isEmpty(time)){
			this.put("t", time);
		}
	}

	@Override
	public String getUrl() {
		return getHPContext().apiChat().getChatStream();
	}

	public void setDeviceId(final String value) {
		put("did", value);
	}

	public void setDeviceType(final int value) {
		put("dtp", value);
	}

	public void setDeviceName(final String value) {
		put("dn", value);
	}

	public void setDeviceOS(final int value) {
		put("dos", value);
	}

	public void setAppType(final int value) {
		put("app", value);
	}

	public void setDeviceOSVersion(final String value) {
		put("dver", value);
	}

	public void setUserId(final String value) {
		put("uid", value);
	}

	public void setAuthToken(final String value) {
		put("at", value);
	}

	public void setContext(final String value) {
		put("o", value);
	}

	public void setPhrasebookLanguage(final String value) {
		put("lng", value);
	}

	public void setApplicationVersion(final String value) {
		put("ver", value);
	}

	public void setChatRooms(final Collection<JEChatRoom> chatRooms) {
		final JSONArray array = new JSONArray();
		for (JEChatRoom room : chatRooms) {
			array.put(room.toJObject());
		}
		put("crs", array);
	}

	public void setFeatures(final int features) {
		put("ft", features);
	}

	/**
	 * The JSONArray is built from the collection's strings in iteration order; an empty collection
	 * gives an empty array.
	 */
	public void setGUIDsOTFMessages(final Collection<String> guids) {
		put("otfg", new JSONArray(guids));
	}

	public void setTimeZone(final int timeZone) {
		put("tz", timeZone);
	}

	public void setMode(final int mode) {
		put("mod", mode);
	}

	public void setEndpoint(final int id) {
		put("eid", id);
	}

	@Override
	protected ResponseChatStartStream createResponse(int responseCode,
			Map<String, List<String>> headers, byte[] body)
			throws UnsupportedEncodingException, JSONException {
		return ResponseChatStartStream.create(responseCode, headers, body);
	}

	@Override
	protected List<NameValuePair> getParameters() {
		final List<NameValuePair> parameters = new ArrayList<>();
		final String PARAMETERNAME_METHOD = "method";
		addParameter(parameters, PARAMETERNAME_METHOD, "startstream");
		return parameters;
	}

	/**
	 * startFlags goes under key "dev", which is separate from the "dtp" and "dos" keys that
	 * setDeviceType and setDeviceOS write.
	 */
	public void setStartFlags(int startFlags) {
		this.put("dev", startFlags);
	}

	public void setPushToken(String token) {
		this.put("pt", token);
	}


	/**
	 * Both connect and read limits are 180000, below the 300000 that RequestChatUpdateStream uses
	 * for its calls.
	 */
	@Override
	protected int getConnectTimeout() {
		return 180000;
	}

	@Override
	protected int getReadTimeout() {
		return 180000;
	}

}
