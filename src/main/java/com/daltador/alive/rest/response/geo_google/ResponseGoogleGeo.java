/*
 * Wraps an HTTP geo reply and, on first access, deserializes its body with Gson into the
 * caller-given subclass of GoogleGeoDataAbstract. The getters forward to that object, and
 * isSuccessful adds its status check to the base test, so a reply with a good HTTP result but a
 * status other than OK or ZERO_RESULTS counts as failed.
 */
package com.daltador.alive.rest.response.geo_google;

import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;
import com.daltador.alive.rest.response.ResponseGson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResponseGoogleGeo<T extends GoogleGeoDataAbstract>
        extends ResponseGson
{
        /**
         * Target type passed to fromJson; it picks which nesting layout, such as GoogleGeoDataHP,
         * is parsed.
         */
        private final Class<T> _aClass;

        private GoogleGeoDataAbstract _members;


        public ResponseGoogleGeo(Class<T> aClass, int code, Map<String,
                List<String>> headers, byte[] body)
        {
                super(code, headers, body);
                _aClass = aClass;
        }


        private GoogleGeoDataAbstract getMembers()
        {
                if (_members == null)
                {
                        // Parsed once and kept; if fromJson yields null, the next call parses
                        // again.
                        _members = fromJson(_aClass);
                }
                return _members;
        }


        public ArrayList<GoogleAutoPlace> getAutoPlaces()
        {
                return getMembers().getAutoPlaces();
        }


        public ArrayList<GooglePlace> getPlaces()
        {
                return getMembers().getPlaces();
        }


        public GooglePlace getPlaceDetails()
        {
                return getMembers().getPlaceDetails();
        }


        @Override
        public boolean isSuccessful()
        {
                return super.isSuccessful() && getMembers().isOK();
        }
}
