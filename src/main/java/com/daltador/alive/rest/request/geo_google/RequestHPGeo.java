/*
 * Shared base for the geo requests, each posted as JSON to a single URL taken from the account
 * context. On each getBody call it fills one RequestGeoBody with the subclass's action code, the
 * current chat token and freshly built parameters, then serializes it to UTF-8 JSON. Responses,
 * whether successful or failed, are wrapped in ResponseGoogleGeo and parsed as the subclass's
 * payload type.
 */
package com.daltador.alive.rest.request.geo_google;

import android.net.Uri;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.request.HPRequestPostJson;
import com.daltador.alive.rest.response.geo_google.GoogleGeoDataAbstract;
import com.daltador.alive.rest.response.geo_google.ResponseGoogleGeo;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

abstract class RequestHPGeo<T extends GoogleGeoDataAbstract> extends HPRequestPostJson<ResponseGoogleGeo<T>, IHPAccountRequestContext>
{
	/**
	 * One instance reused across getBody calls; each call overwrites all three of its fields.
	 */
	private RequestGeoBody _requestGeoBody = new RequestGeoBody();
	static final String DEFAULT_LANGUAGE = "en";

	private String _location;

	RequestHPGeo(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	@Override
	protected ResponseGoogleGeo<T> createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] body) throws UnsupportedEncodingException, JSONException
	{
		return new ResponseGoogleGeo<>(getResponseType(), responseCode, responseHeaders, body);
	}

	abstract EActionType getActionType();
	abstract RequestGeoData getRequestData();
	abstract Class<T> getResponseType();

	@Override
	public String getUrl()
	{
		// Parsed and turned back into a string without adding a path or query, since all
		// parameters travel in the body.
		Uri uri = Uri.parse(getBaseApiUrl());

		return uri.toString();
	}

	private String getBaseApiUrl()
	{
		return getHPContext().apiMoments().getGoogleMaps();
	}

	@Override
	public byte[] getBody() throws UnsupportedEncodingException
	{
		_requestGeoBody.setAction(getActionType()._type);
		_requestGeoBody.setChatToken(getHPContext().getChatToken());
		_requestGeoBody.setData(getRequestData());

		return new Gson().toJson(_requestGeoBody, RequestGeoBody.class).getBytes("utf-8");
	}

	public void setLocation(double lat, double lng)
	{
		// Locale.US keeps a dot as the decimal separator, and %f gives six decimals, so (52.5,
		// 13.4) becomes "52.500000,13.400000".
		_location = String.format(Locale.US,"%f,%f", lat, lng);
	}

	String getLocation()
	{
		return _location;
	}

	@Override
	protected ResponseGoogleGeo<T> createWithError(int responseCode, String errorBody)
	{
		// The error body text is dropped; the response gets empty headers and a null body.
		return new ResponseGoogleGeo<>(getResponseType(), responseCode, new HashMap<String, List<String>>(), null);
	}
}
