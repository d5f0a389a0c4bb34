/*
 * Gson-bound autocomplete suggestion adapted to IGooglePlace: the description serves as title and
 * the structured formatting supplies the secondary text. Members the autocomplete payload lacks
 * answer with null, or zero for the UTC offset. isAutoPlace returns true so callers can tell it
 * apart from full place results.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleAutoPlace implements IGooglePlace
{
	@SerializedName("description")
	private String _description;

	@SerializedName("types")
	private ArrayList<String> _types;

	@SerializedName("structured_formatting")
	private GoogleStructuredFormatting _structuredFormatting;

	@SerializedName("place_id")
	private String _placeID;

	@Override
	public String getTitle()
	{
		return _description;
	}

	@Override
	public ArrayList<String> getTypes()
	{
		return _types;
	}

	public GoogleStructuredFormatting getStructuredFormatting()
	{
		return _structuredFormatting;
	}

	@Override
	public String getPlaceID()
	{
		return _placeID;
	}

	@Override
	public String getSecondaryText()
	{
		// Returns an empty string rather than null when the JSON had no structured_formatting
		// object.
		return _structuredFormatting == null ? "" : _structuredFormatting.getSecondaryName();
	}

	@Override
	public ArrayList<GoogleAddressComponent> getAddressComponents()
	{
		return null;
	}

	@Override
	public String getFormattedAddress()
	{
		return null;
	}

	@Override
	public GooglePlaceGeometry getGeometry()
	{
		return null;
	}

	@Override
	public int getUtcOffset()
	{
		return 0;
	}

	@Override
	public String getVicinity()
	{
		return null;
	}

	@Override
	public boolean isAutoPlace()
	{
		return true;
	}
}
