/*
 * Base for Gson-parsed geo replies that classifies a status string: subclasses override getStatus
 * and the data getters, and isOK and isDenied test whatever status they report. The base reports
 * an empty status and null data, so a subclass that overrides nothing is neither OK nor denied.
 */
package com.daltador.alive.rest.response.geo_google;

import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;

import java.util.ArrayList;

public abstract class GoogleGeoDataAbstract
{
        private static final String STATUS_OK = "OK";
        private static final String STATUS_ZERO_RESULTS = "ZERO_RESULTS";
        private static final String STATUS_DENIED = "REQUEST_DENIED";


        public String getStatus()
        {
                return "";
        }


        public boolean isOK()
        {
                // ZERO_RESULTS is a valid response option
                String status = getStatus();
                // OK matches in any case but ZERO_RESULTS must match exactly; a null status fails
                // both, since the calls are made on the constants.
                return STATUS_OK.equalsIgnoreCase(status) ||
                        STATUS_ZERO_RESULTS.equals(status);
        }


        public boolean isDenied()
        {
                return STATUS_DENIED.equalsIgnoreCase(getStatus());
        }


        public ArrayList<GoogleAutoPlace> getAutoPlaces()
        {
                return null;
        }


        public GooglePlace getPlaceDetails()
        {
                return null;
        }


        public ArrayList<GooglePlace> getPlaces()
        {
                return null;
        }
}
