/*
 * Gson-bound model of one address component of a place result, holding long and short names plus
 * type tags, exposed through IMGoogleAddressComponent.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.moment.main.interfaces.IMGoogleAddressComponent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleAddressComponent implements  IMGoogleAddressComponent
{
	@SerializedName("long_name")
	private String _longName;

	@SerializedName("short_name")
	private String _shortName;

	/**
	 * Left null by Gson when the JSON has no types key.
	 */
	@SerializedName("types")
	private ArrayList<String> _types;

	@Override
	public String getLongName()
	{
		return _longName;
	}

	@Override
	public String getShortName()
	{
		return _shortName;
	}

	@Override
	public ArrayList<String> getTypes()
	{
		return _types;
	}
}
