/*
 * Common view over autocomplete and full place results; isAutoPlace tells them apart, since the
 * autocomplete variant returns null for geometry and address members.
 */
package com.daltador.alive.rest.request.geo_google;

import java.util.AbstractList;
import java.util.ArrayList;

public interface IGooglePlace
{
	GooglePlaceGeometry getGeometry();
	String getPlaceID();
	String getTitle();
	String getSecondaryText();
	AbstractList<String> getTypes();
	String getFormattedAddress();
	ArrayList<GoogleAddressComponent> getAddressComponents();
	String getVicinity();
	int getUtcOffset();
	boolean isAutoPlace();
}
