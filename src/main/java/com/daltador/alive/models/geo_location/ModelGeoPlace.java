/*
 * Adapts a Google place into the moment location and geo-data models and a one-line display
 * address. Each getMomentLocation and getMomentGeoPosition call builds fresh objects from the
 * place. getShownAddress and getMomentGeoPosition go through the overridable getters, so a
 * subclass that replaces them changes the address too; TYPE_NORMAL and TYPE_CUSTOM let callers
 * tell the two kinds apart.
 */
package com.daltador.alive.models.geo_location;

import android.text.TextUtils;

import com.daltador.alive.rest.request.geo_google.IGooglePlace;
import com.daltador.moment.jemodels.JEMomentGeoData;
import com.daltador.moment.jemodels.JEMomentGeometry;
import com.daltador.moment.jemodels.JEMomentLocation;

import java.util.ArrayList;

/**
 * Geo place model backed by a Google place.
 */
public class ModelGeoPlace {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CUSTOM = 1;
    private final IGooglePlace _googlePlace;

    public ModelGeoPlace(IGooglePlace place) {
        _googlePlace = place;
    }

    public String getTitle() {
        return _googlePlace.getTitle();
    }

    public String getSecondaryText() {
        return _googlePlace.getSecondaryText();
    }

    public JEMomentLocation getMomentLocation() {

        JEMomentLocation momentLocation = new JEMomentLocation();
        momentLocation.setName(_googlePlace.getTitle());
        momentLocation.setPlaceID(_googlePlace.getPlaceID());
        momentLocation.setFormattedAddress(_googlePlace.getFormattedAddress());

        momentLocation.setGeometry(new JEMomentGeometry(_googlePlace.getGeometry()));

        momentLocation.setVicinity(_googlePlace.getVicinity());
        momentLocation.setTimeZone(_googlePlace.getUtcOffset());

        ArrayList addressComponents = _googlePlace.getAddressComponents();

        // Copies the components into a new list, so later adds or removals on either list do not
        // reach the other; a null list would throw here.
        momentLocation.setAddresses(new ArrayList<>(addressComponents));

        momentLocation.setTypes(_googlePlace.getTypes());

        return momentLocation;
    }

    public JEMomentGeoData getMomentGeoPosition() {
        JEMomentGeoData geoPosition = new JEMomentGeoData(_googlePlace.getGeometry().getLocation());
        geoPosition.setAddress(getShownAddress());
        return geoPosition;
    }

    public String getShownAddress() {
        // Title plus secondary text after a comma: "Cafe" and "Main St" give "Cafe, Main St"; a
        // null or empty secondary text gives just "Cafe".
        String secondaryText = getSecondaryText();
        StringBuilder address = new StringBuilder(getTitle());
        if (!TextUtils.isEmpty(secondaryText)) {
            address.append(String.format(", %s", secondaryText));
        }
        return address.toString();
    }

    public IGooglePlace getGooglePlace() {
        return _googlePlace;
    }

    public int getType() {
        return TYPE_NORMAL;
    }
}
