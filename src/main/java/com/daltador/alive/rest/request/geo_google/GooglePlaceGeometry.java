/*
 * Gson-bound geometry of a place: the point location plus the northeast/southwest viewport box,
 * exposed through IMGooglePlaceGeometry with the concrete types as return types.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.moment.main.interfaces.IMGooglePlaceGeometry;
import com.google.gson.annotations.SerializedName;

public class GooglePlaceGeometry implements IMGooglePlaceGeometry
{
	@SerializedName("location")
	private GooglePlaceLocation _location;

	@SerializedName("viewport")
	private GooglePlaceViewPort _viewPort;

	@Override
	public GooglePlaceLocation getLocation()
	{
		return _location;
	}

	@Override
	public GooglePlaceViewPort getViewPort()
	{
		return _viewPort;
	}
}
