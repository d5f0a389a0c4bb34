/*
 * Gson holder for the object under "res" inside a geo reply's "data", unwrapped by
 * GoogleGeoDataHP.
 */
package com.daltador.alive.rest.response.geo_google;

import com.google.gson.annotations.SerializedName;

public class GoogleGeoDataResources
{
        @SerializedName("res")
        private GoogleGeoData _geoData;


        public GoogleGeoData getGeoData()
        {
                return _geoData;
        }
}
