/*
 * Gson-bound holder for an autocomplete suggestion's secondary_text, read by
 * GoogleAutoPlace.getSecondaryText.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

public class GoogleStructuredFormatting
{
	@SerializedName("secondary_text")
	private String _secondaryName;

	public String getSecondaryName()
	{
		return _secondaryName;
	}
}
