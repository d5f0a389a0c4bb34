/*
 * Gson-bound bounding box given by its northeast and southwest corners, each a
 * GooglePlaceLocation; a corner absent from the JSON stays null.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.moment.main.interfaces.IMGooglePlaceViewPort;
import com.google.gson.annotations.SerializedName;

public class GooglePlaceViewPort implements IMGooglePlaceViewPort
{
	@SerializedName("northeast")
	private GooglePlaceLocation _northEast;

	@SerializedName("southwest")
	private GooglePlaceLocation _southWest;

	@Override
	public GooglePlaceLocation getNorthEast()
	{
		return _northEast;
	}

	@Override
	public GooglePlaceLocation getSouthWest()
	{
		return _southWest;
	}
}
