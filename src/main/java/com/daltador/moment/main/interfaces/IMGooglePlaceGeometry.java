/*
 * Place geometry pairing a point location with a viewport bounded by two corner locations.
 */
package com.daltador.moment.main.interfaces;

public interface IMGooglePlaceGeometry {

    IMGooglePlaceLocation getLocation();

    IMGooglePlaceViewPort getViewPort();
}
