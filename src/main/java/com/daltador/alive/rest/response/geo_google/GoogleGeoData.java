/*
 * Plain data holder that Gson fills from a Google geo reply: a status string plus whichever of
 * results, predictions or a single result the reply carries. Keys absent from the JSON leave their
 * fields null.
 */
package com.daltador.alive.rest.response.geo_google;

import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleGeoData
{
        /**
         * Read by GoogleGeoDataHP.getStatus, whose result GoogleGeoDataAbstract classifies.
         */
        @SerializedName("status")
        private String _status;

        @SerializedName("results")
        private ArrayList<GooglePlace> _places;

        @SerializedName("predictions")
        private ArrayList<GoogleAutoPlace> _autoPlaces;

        @SerializedName("result")
        private GooglePlace _placeDetails;


        public ArrayList<GooglePlace> getPlaces()
        {
                return _places;
        }


        public ArrayList<GoogleAutoPlace> getAutoPlaces()
        {
                return _autoPlaces;
        }


        public GooglePlace getPlaceDetails()
        {
                return _placeDetails;
        }


        public String getStatus()
        {
                return _status;
        }
}
