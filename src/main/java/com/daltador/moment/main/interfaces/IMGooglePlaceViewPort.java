/*
 * Rectangular viewport described by its north-east and south-west corner locations.
 */
package com.daltador.moment.main.interfaces;

public interface IMGooglePlaceViewPort {

    IMGooglePlaceLocation getNorthEast();

    IMGooglePlaceLocation getSouthWest();
}
