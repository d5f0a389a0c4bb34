/*
 * Nearby-search request: sends the location set through setLocation, with rankby fixed to
 * distance, under the NEAR_BY_SEARCH action code.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;

public class RequestGoogleGeoNearPlaces extends RequestGoogleGeoPlace
{

	public RequestGoogleGeoNearPlaces(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	@Override
	RequestGeoData getRequestData()
	{
		RequestGeoData data = new RequestGeoData();
		// Null unless setLocation was called before the body is built.
		data.setLocation(getLocation());
		data.setRankby("distance");

		return data;
	}

	@Override
	EActionType getActionType()
	{
		return EActionType.NEAR_BY_SEARCH;
	}
}
