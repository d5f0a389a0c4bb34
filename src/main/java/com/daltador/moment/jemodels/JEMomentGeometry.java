/*
 * Models a place geometry: a location plus an optional viewport given by north-east and south-west
 * corners, built on JEGeoContainer. It can be built from JSON, empty, or from an
 * IMGooglePlaceGeometry. The location is kept only in a field until toJObject writes it under
 * "loc". The corners are written into a lazily created viewport container as they are set, and
 * toJObject then stores that container under "vp".
 */
package com.daltador.moment.jemodels;

import com.daltador.moment.main.interfaces.IMGooglePlaceGeometry;
import com.daltador.moment.main.interfaces.IMGooglePlaceViewPort;

import org.json.JSONObject;

public class JEMomentGeometry extends JEGeoContainer {

    private static final String KEY_LOCATION = "loc";
    private static final String KEY_VIEW_PORT = "vp";
    private static final String KEY_VIEW_PORT_NE = "ne";
    private static final String KEY_VIEW_PORT_SW = "sw";

    public JEMomentGeometry() {
    }

    public JEMomentGeometry(JSONObject beans) {
        super(beans);
    }

    /**
     * The location is always set, empty if the source has none; corners are set only when the
     * source has a viewport.
     */
    public JEMomentGeometry(IMGooglePlaceGeometry geometry) {
        setLocation(new JEGeoPosition(geometry.getLocation()));
        IMGooglePlaceViewPort viewPort = geometry.getViewPort();
        if (viewPort != null) {
            setViewPortNE(new JEGeoPosition(viewPort.getNorthEast()));
            setViewPortSW(new JEGeoPosition(viewPort.getSouthWest()));
        }
    }

    private JEGeoPosition _location;
    private JEGeoContainer _viewPort;
    private JEGeoPosition _viewPortSW;
    private JEGeoPosition _viewPortNE;

    public JEGeoPosition getLocation() {
        if (_location == null)
            _location = getEntry(KEY_LOCATION);
        return _location;
    }

    /**
     * The first call creates the container, empty if "vp" is missing, and caches it, so the corner
     * setters and getters share one container.
     */
    private JEGeoContainer getViewPort() {
        if (_viewPort == null)
            _viewPort = getContainer(KEY_VIEW_PORT);
        return _viewPort;
    }

    public JEGeoPosition getViewPortSW() {
        if (_viewPortSW == null)
            _viewPortSW = getViewPort().getEntry(KEY_VIEW_PORT_SW);
        return _viewPortSW;
    }

    public JEGeoPosition getViewPortNE() {
        if (_viewPortNE == null)
            _viewPortNE = getViewPort().getEntry(KEY_VIEW_PORT_NE);
        return _viewPortNE;
    }

    /**
     * Only the field changes here; the JSON gets "loc" when toJObject runs.
     */
    public void setLocation(JEGeoPosition location) {
        _location = location;
    }

    public void setViewPortSW(JEGeoPosition position) {
        _viewPortSW = position;
        getViewPort().putEntry(KEY_VIEW_PORT_SW, position);
    }

    public void setViewPortNE(JEGeoPosition position) {
        _viewPortNE = position;
        getViewPort().putEntry(KEY_VIEW_PORT_NE, position);
    }

    /**
     * Writes the location and viewport into the JSON just before serialising. The location is
     * read through its getter; the viewport is written only when one was read or set, so a
     * geometry built from JSON or without a viewport also serialises.
     */
    @Override
    public JSONObject toJObject() {
        put(KEY_LOCATION, getLocation().toJObject());
        if (_viewPort != null)
            put(KEY_VIEW_PORT, _viewPort.toJObject());
        return super.toJObject();
    }


}
