/*
 * Place details request: sends a place ID and a language, by default "en" from RequestHPGeo, under
 * the PLACE_DETAILS action code.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;

public class RequestGoogleGeoPlaceDetails extends RequestGoogleGeoPlace
{
	private String _placeID;
	private String _language = DEFAULT_LANGUAGE;

	public RequestGoogleGeoPlaceDetails(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	@Override
	RequestGeoData getRequestData()
	{
		RequestGeoData data = new RequestGeoData();
		data.setPlaceId(_placeID);
		data.setLanguage(_language);
		return data;
	}

	@Override
	EActionType getActionType()
	{
		return EActionType.PLACE_DETAILS;
	}

	/**
	 * Both setters return this for chaining; a null language is passed through and then left out
	 * of the JSON.
	 */
	public RequestGoogleGeoPlaceDetails setLanguage(String language)
	{
		_language = language;
		return this;
	}

	public RequestGoogleGeoPlaceDetails setPlaceID(String placeID)
	{
		_placeID = placeID;
		return this;
	}

}
