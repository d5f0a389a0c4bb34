/*
 * Gson-bound latitude/longitude pair read from the lat and lng keys; because both are primitives,
 * a missing key leaves 0.0 rather than null.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.moment.main.interfaces.IMGooglePlaceLocation;
import com.google.gson.annotations.SerializedName;

public class GooglePlaceLocation implements IMGooglePlaceLocation
{
	@SerializedName("lat")
	private double _latitude;

	@SerializedName("lng")
	private double _longitude;

	@Override
	public double getLatitude()
	{
		return _latitude;
	}

	@Override
	public double getLongitude()
	{
		return _longitude;
	}
}
