/*
 * Parameter bag serialized under data in the request body; each request subclass sets only the
 * fields its action needs. Gson skips null fields by default, so unset text fields are left out of
 * the JSON. Radius is a primitive int, so it is always written, as 0 when unset.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

public class RequestGeoData
{
	@SerializedName("input")
	private String _query;

	@SerializedName("location")
	private String location;

	@SerializedName("radius")
	private int _radius;

	@SerializedName("rankby")
	private String _rankby;

	@SerializedName("latlng")
	private String _latlng;

	@SerializedName("language")
	private String _language;

	@SerializedName("placeid")
	private String _placeId;

	public void setQuery(String query)
	{
		_query = query;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setRadius(int radius)
	{
		_radius = radius;
	}

	public void setRankby(String rankby)
	{
		_rankby = rankby;
	}

	public void setLatlng(String latlng)
	{
		_latlng = latlng;
	}

	public void setLanguage(String language)
	{
		_language = language;
	}

	public void setPlaceId(String placeId)
	{
		_placeId = placeId;
	}
}
