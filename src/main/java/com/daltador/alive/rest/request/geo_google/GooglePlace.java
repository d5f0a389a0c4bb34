/*
 * Gson-bound full place result adapted to IGooglePlace: the name is the title and the vicinity
 * doubles as secondary text. Unlike GoogleAutoPlace it carries geometry, address data and a UTC
 * offset, and isAutoPlace returns false. The formatted address and address components can also be
 * replaced after parsing through their setters.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

import java.util.AbstractList;
import java.util.ArrayList;

public class GooglePlace implements IGooglePlace
{
	@SerializedName("geometry")
	private GooglePlaceGeometry _geometry;

	@SerializedName("name")
	private String _name;

	@SerializedName("vicinity")
	private String _vicinity;

	@SerializedName("types")
	private ArrayList<String> _types;

	@SerializedName("place_id")
	private String _placeID;

	@SerializedName("formatted_address")
	private String _formattedAddress;

	@SerializedName("address_components")
	private ArrayList<GoogleAddressComponent> _addressComponents;

	/**
	 * Primitive int, so a response without utc_offset reads as 0, the same value GoogleAutoPlace
	 * reports.
	 */
	@SerializedName("utc_offset")
	private int _utcOffset;

	@Override
	public GooglePlaceGeometry getGeometry()
	{
		return _geometry;
	}

	@Override
	public String getPlaceID()
	{
		return _placeID;
	}

	@Override
	public String getTitle()
	{
		return _name;
	}

	@Override
	public String getSecondaryText()
	{
		// Reads the same field as getVicinity, which is null when the JSON has no vicinity.
		return _vicinity;
	}

	@Override
	public AbstractList<String> getTypes()
	{
		return _types;
	}

	@Override
	public String getFormattedAddress()
	{
		return _formattedAddress;
	}

	@Override
	public ArrayList<GoogleAddressComponent> getAddressComponents()
	{
		return _addressComponents;
	}

	@Override
	public String getVicinity()
	{
		return _vicinity;
	}

	@Override
	public int getUtcOffset()
	{
		return _utcOffset;
	}

	public void setFormattedAddress(String formattedAddress)
	{
		_formattedAddress = formattedAddress;
	}

	public void setAddressComponents(ArrayList<GoogleAddressComponent> addressComponents)
	{
		_addressComponents = addressComponents;
	}

	@Override
	public boolean isAutoPlace()
	{
		return false;
	}


}
