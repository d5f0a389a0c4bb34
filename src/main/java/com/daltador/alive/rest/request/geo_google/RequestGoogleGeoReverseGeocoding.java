/*
 * Reverse geocoding request: sends the coordinates from setLocation as latlng, plus a language
 * that defaults to "en", under the GEOKODE action code.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.geo_google.GoogleGeoDataHP;

public class RequestGoogleGeoReverseGeocoding extends RequestGoogleGeoPlace
{
	private String _language = DEFAULT_LANGUAGE;

	public RequestGoogleGeoReverseGeocoding(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	@Override
	Class<GoogleGeoDataHP> getResponseType()
	{
		return GoogleGeoDataHP.class;
	}

	@Override
	RequestGeoData getRequestData()
	{
		RequestGeoData data = new RequestGeoData();
		// Same "lat,lng" string that the nearby search sends as location, here under the latlng
		// key.
		data.setLatlng(getLocation());
		data.setLanguage(_language);
		return data;
	}

	@Override
	EActionType getActionType()
	{
		return EActionType.GEOKODE;
	}

	/**
	 * Returns this for chaining; setLocation is inherited and returns nothing.
	 */
	public RequestGoogleGeoReverseGeocoding setLanguage(String language)
	{
		_language = language;
		return this;
	}

}
