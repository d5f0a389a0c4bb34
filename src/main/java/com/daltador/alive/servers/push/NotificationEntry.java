/*
 * Represents one message inside a push notification and converts it to and from JSON under short
 * keys. The keys written by toJObject are the same keys newInstance reads. Parsing is lenient:
 * missing keys become "" or 0. A failure is logged instead of thrown.
 */
package com.daltador.alive.servers.push;

import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.wallet.pieces.JTransferInfo;

import org.json.JSONObject;

public class NotificationEntry implements JsonHelper.IJson {

	/**
	 * Strings default to "" so the getters return non-null values unless a setter is given null.
	 */
	private String _message = "";
	private String _time    = "";
	private int    _type2;
	private int    _messageId;
	private int    _messageNumber;
	private int    _parentMessageId;
	private int    _parentMessageNumber;
	private int    _senderStyle;
	private int    _visibleStyle;

	private JTransferInfo _transferInfo;

	public int getType2() {
		return _type2;
	}

	public void setType2(int type2) {
		this._type2 = type2;
	}

	/**
	 * Returns null when the text is not valid JSON, so callers must check for null.
	 */
	public static NotificationEntry newInstance(String json) {
		try {
			return newInstance(new JSONObject(json));
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return null;
	}

	/**
	 * Any missing key takes its default. For example, {"msg":"hi"} gives message "hi", time "" and
	 * 0 for every number. optJSONObject returns null when "transfer_info" is absent or is not an
	 * object, and JTransferInfo is still built from that value.
	 */
	public static NotificationEntry newInstance(JSONObject jObject) {
		NotificationEntry entry = new NotificationEntry();
		entry.setMessage(jObject.optString("msg", ""));
		entry.setTime(jObject.optString("time", ""));
		entry.setType2(jObject.optInt("tp2", 0));
		entry.setMessageId(jObject.optInt("mid", 0));
		entry.setMessageNumber(jObject.optInt("mnum", 0));
		entry.setParentMessageId(jObject.optInt("pmid", 0));
		entry.setParentMessageNumber(jObject.optInt("pmnum", 0));
		entry.setSenderStyle(jObject.optInt("sstl"));
		entry.setVisibleStyle(jObject.optInt("vstl"));
		JTransferInfo transferInfo = new JTransferInfo(jObject.optJSONObject("transfer_info"));
		entry.setTransferInfo(transferInfo);
		return entry;
	}

	public String getMessage() {
		return _message;
	}

	public void setMessage(String message) {
		_message = message;
	}

	public String getTime() {
		return _time;
	}

	public void setTime(String time) {
		_time = time;
	}

	public int getMessageId() {
		return _messageId;
	}

	public void setMessageId(int value) {
		_messageId = value;
	}

	public int getMessageNumber() {
		return _messageNumber;
	}

	public void setMessageNumber(int messageNumber) {
		this._messageNumber = messageNumber;
	}

	/**
	 * Private, and read only by toJObject.
	 */
	private int getParentMessageId() {
		return _parentMessageId;
	}

	public void setParentMessageId(int parentMessageId) {
		this._parentMessageId = parentMessageId;
	}

	public int getParentMessageNumber() {
		return _parentMessageNumber;
	}

	public void setParentMessageNumber(int parentMessageNumber) {
		this._parentMessageNumber = parentMessageNumber;
	}

	public JTransferInfo getTransferInfo() {
		return _transferInfo;
	}

	public void setTransferInfo(JTransferInfo transferInfo) {
		this._transferInfo = transferInfo;
	}

	@Override
	public JSONObject toJObject() {
		// If a put throws, the error is logged and the object is returned with only the keys
		// written before the failure.
		JSONObject jObject = new JSONObject();
		try {
			JsonHelper.put(jObject, "msg", getMessage());
			JsonHelper.put(jObject, "time", getTime());
			JsonHelper.put(jObject, "tp2", getType2());
			JsonHelper.put(jObject, "mid", getMessageId());
			JsonHelper.put(jObject, "mnum", getMessageNumber());
			JsonHelper.put(jObject, "pmid", getParentMessageId());
			JsonHelper.put(jObject, "pmnum", getParentMessageNumber());
			JsonHelper.put(jObject, "sstl", getSenderStyle());
			JsonHelper.put(jObject, "vstl", getVisibleStyle());
			JsonHelper.put(jObject, "transfer_info", getTransferInfo());
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return jObject;
	}

	public void setSenderStyle(int senderStyle) {
		_senderStyle = senderStyle;
	}

	public void setVisibleStyle(int visibleStyle) {
		_visibleStyle = visibleStyle;
	}

	/**
	 * The two style getters are private and read only by toJObject.
	 */
	private int getSenderStyle() {
		return _senderStyle;
	}

	private int getVisibleStyle() {
		return _visibleStyle;
	}
}
