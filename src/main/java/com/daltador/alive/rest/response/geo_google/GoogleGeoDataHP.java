/*
 * Reads a geo reply nested as data.res and exposes it through GoogleGeoDataAbstract. Each getter
 * resolves the inner GoogleGeoData on first use and caches it, so the nesting is walked once.
 * getStatus returns null when either level is missing, which makes isOK and isDenied both false
 * for such a reply.
 */
package com.daltador.alive.rest.response.geo_google;

import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleGeoDataHP extends GoogleGeoDataAbstract
{
        /**
         * Outer "data" object; stays null if the JSON lacks that key.
         */
        @SerializedName("data")
        private GoogleGeoDataResources _geoDataBase;

        /**
         * Cache of data.res, filled by whichever getter runs first.
         */
        private GoogleGeoData _geoData;


        private GoogleGeoDataResources getGeoDataBase()
        {
                return _geoDataBase;
        }


        @Override
        public ArrayList<GoogleAutoPlace> getAutoPlaces()
        {
                // Resolved once; later calls reuse the cached object.
                if (_geoData == null)
                {
                        _geoData = getGeoDataBase().getGeoData();
                }
                return _geoData.getAutoPlaces();
        }


        @Override
        public ArrayList<GooglePlace> getPlaces()
        {
                if (_geoData == null)
                {
                        _geoData = getGeoDataBase().getGeoData();
                }
                return _geoData.getPlaces();
        }


        @Override
        public GooglePlace getPlaceDetails()
        {
                if (_geoData == null)
                {
                        _geoData = getGeoDataBase().getGeoData();
                }
                return _geoData.getPlaceDetails();
        }


        @Override
        public String getStatus()
        {
                // Also reached through isOK and isDenied; a missing "data" or "res" object yields
                // a null status.
                if (_geoData == null && getGeoDataBase() != null)
                {
                        _geoData = getGeoDataBase().getGeoData();
                }
                return _geoData != null ? _geoData.getStatus() : null;
        }
}
