/*
 * Geographic point given as latitude and longitude doubles.
 */
package com.daltador.moment.main.interfaces;

public interface IMGooglePlaceLocation {
    double getLatitude();

    double getLongitude();
}
