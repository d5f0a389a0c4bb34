/*
 * Autocomplete request: sends the user's input text with a fixed radius of 300 under the
 * AUTOCOMPLETE action code.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;

public class RequestGoogleGeoAutoPlaces extends RequestGoogleGeoPlace
{
	private String _input;
	private static final int DEFAULT_RADIUS = 300;

	public RequestGoogleGeoAutoPlaces(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	@Override
	EActionType getActionType()
	{
		return EActionType.AUTOCOMPLETE;
	}

	/**
	 * Returns this so setup calls can chain; the input stays null until this is called.
	 */
	public RequestGoogleGeoAutoPlaces setInput(String input)
	{
		_input = input;
		return this;
	}


	@Override
	RequestGeoData getRequestData()
	{
		RequestGeoData data = new RequestGeoData();
		data.setQuery(_input);
		data.setRadius(DEFAULT_RADIUS);
		return data;
	}
}
