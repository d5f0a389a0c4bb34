/*
 * Package-private base for the place requests that fixes the response payload type to
 * GoogleGeoDataHP, so subclasses only supply the action and its parameters.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.geo_google.GoogleGeoDataHP;

abstract class RequestGoogleGeoPlace extends RequestHPGeo<GoogleGeoDataHP>
{
	RequestGoogleGeoPlace(IHPAccountRequestContext requestContext)
	{
		super(requestContext);
	}

	@Override
	Class<GoogleGeoDataHP> getResponseType()
	{
		return GoogleGeoDataHP.class;
	}
}
