/*
 * JSON envelope posted for each geo request: the numeric action code, the action's parameters
 * under data, and the chat token under ct.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

public class RequestGeoBody
{
	@SerializedName("action")
	private int _action;

	@SerializedName("data")
	private RequestGeoData _data;

	@SerializedName("ct")
	private String _chatToken;

	public void setChatToken(String chatToken)
	{
		_chatToken = chatToken;
	}

	public void setAction(int value)
	{
		_action = value;
	}

	public void setData(RequestGeoData data)
	{
		_data = data;
	}
}
