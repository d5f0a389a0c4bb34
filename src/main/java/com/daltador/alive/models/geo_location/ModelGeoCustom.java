/*
 * Place entry that is not backed by a Google place: the base gets null, and each getter that would
 * read the place is overridden to return locally set values. Title and secondary text are set
 * fluently, geo data through setGeoData, and getCustomType tells which custom kind, such as
 * near-me, it is.
 */
package com.daltador.alive.models.geo_location;

import com.daltador.moment.jemodels.JEMomentGeoData;
import com.daltador.moment.jemodels.JEMomentLocation;

public class ModelGeoCustom extends ModelGeoPlace {
    public static final int CUSTOM_TYPE_NEAR_ME = 1;
    private String _title;
    private final int _customType;
    private String _secondaryText;
    private JEMomentGeoData _geoData;

    public ModelGeoCustom(int customType) {
        super(null);
        _customType = customType;
    }

    public ModelGeoCustom setTitle(String title) {
        _title = title;
        return this;
    }

    public ModelGeoCustom setSecondaryText(String secondaryText) {
        _secondaryText = secondaryText;
        return this;
    }

    @Override
    public String getTitle() {
        // Set the title before the inherited getShownAddress runs: it builds a StringBuilder from
        // this value, which throws on null.
        return _title;
    }

    @Override
    public String getSecondaryText() {
        return _secondaryText;
    }

    @Override
    public JEMomentLocation getMomentLocation() {
        return null;
    }

    @Override
    public JEMomentGeoData getMomentGeoPosition() {
        return _geoData;
    }

    public void setGeoData(JEMomentGeoData geoData) {
        _geoData = geoData;
    }

    /**
     * Defines one of the CUSTOM_TYPE_ constants
     */
    public int getCustomType() {
        return _customType;
    }

    @Override
    public int getType() {
        return TYPE_CUSTOM;
    }
}
