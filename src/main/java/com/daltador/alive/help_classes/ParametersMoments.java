/*
 * Wraps a moments search stored in a JSON object through JsonEntry, made up of an address string
 * and a filter under its own key. The filter is parsed on first use and cached. The category,
 * language, position and location accessors all change that cached filter, so their edits reach
 * the JSON only when toJObject writes the filter back. The address, by contrast, goes into the
 * JSON as soon as it is set. Instances come from fromJSON, createDefault or createClone.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.jemodels.JEMomentFilter;
import com.daltador.moment.jemodels.JEMomentGeoData;
import com.daltador.moment.jemodels.JEMomentLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ParametersMoments extends JsonEntry {
    private static final String FILTER = "fltr";
    private static final String ADDRESS = "address";

    private String _address;
    private JEMomentFilter _filter;

    /**
     * Private, so new instances are built only through fromJSON.
     */
    private ParametersMoments(JSONObject jObject) {
        super(jObject);
    }

    /**
     * Reads the address from the JSON once and caches it. setAddress keeps the cache and the JSON
     * in step.
     */
    public String getAddress() {
        if (_address == null)
            _address = optString(ADDRESS);
        return _address;
    }

    public void setAddress(String address) {
        _address = address;
        // A null or empty address removes the key instead of storing a blank value.
        if(TextUtils.isEmpty(address))
            remove(ADDRESS);
        else
            put(ADDRESS, _address);
    }

    /**
     * Parses the stored filter once and caches it. Any parse exception is swallowed, and a missing
     * or unreadable filter gives a new empty one. Later calls return the same instance, so edits
     * build up on it.
     */
    public JEMomentFilter getFilter() {
        if (_filter == null) {
            try {
                if (hasKey(FILTER)) {
                    JSONObject jFltr = optJObject(FILTER);
                    if(jFltr != null) {
                        _filter = new JEMomentFilter(jFltr);
                    }
                }
            } catch (Exception ignored) {}

            if(_filter == null) {
                _filter = new JEMomentFilter();
            }
        }

        return _filter;
    }

    /**
     * Removes the key when the filter is empty, so an empty filter never leaves the key in the
     * JSON.
     */
    private void setFilter(JEMomentFilter filter) {
        _filter = filter;
        if(_filter.isEmpty())
            remove(FILTER);
        else
            put(FILTER, _filter);
    }

    /**
     * Clears the JSON and drops the cached filter, so the next getFilter builds it afresh from the
     * cleared data.
     */
    public void reset() {
        clear();
        _filter = null;
    }

    public List<String> getCategories() {
        return getFilter().getCategories();
    }

    public void setCategories(List<String> categories) {
        getFilter().setСategories(categories);
    }

    public List<String> getLanguages() {
        return getFilter().getLanguages();
    }

    public void setLanguages(List<String> languages) {
        getFilter().setLanguages(languages);
    }

    public JEMomentGeoData getPosition() {
        return getFilter().getGeolocation();
    }

    /**
     * Only the first location counts. Returns null when the list is null or empty.
     */
    public JEMomentLocation getLocation() {
        List<JEMomentLocation> locations = getFilter().getLocations();
        if(locations != null && !locations.isEmpty()) {
            return locations.get(0);
        }
        return null;
    }

    public void setPosition(JEMomentGeoData position) {
        getFilter().setGeolocation(position);
    }

    /**
     * Replaces the whole list with one entry for a location, or with an empty list for null.
     */
    public void setLocation(JEMomentLocation location) {
        JEMomentFilter filter = getFilter();

        List<JEMomentLocation> locations = new ArrayList<>();
        if(location != null) {
            locations.add(location);
        }
        filter.setLocations(locations);
    }

    /**
     * Compares only categories, languages, position and location, and ignores the address. It
     * overloads rather than overrides Object.equals, and parameters must not be null.
     */
    public boolean equals(ParametersMoments parameters)
    {
        if(!isEquals(getCategories(), parameters.getCategories()))
            return false;

        if(!isEquals(getLanguages(), parameters.getLanguages()))
            return false;

        if(!isEquals(getPosition(), parameters.getPosition()))
            return false;

        if(!isEquals(getLocation(), parameters.getLocation()))
            return false;

        return true;
    }

    /**
     * Order matters, so [a, b] against [b, a] fails at index 0. Both lists must be non-null.
     */
    private boolean isEquals(List<String> list1, List<String> list2) {
        if(list1.size() != list2.size())
            return false;

        for (int i = 0; i < list1.size(); i++) {
            if(!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Locations match on place ID alone. Two nulls match, but one null against a location does
     * not.
     */
    private boolean isEquals(JEMomentLocation left, JEMomentLocation right) {
        if(left != null && right != null) {
            return left.getPlaceID().equals(right.getPlaceID());
        } else {
            return left == null && right == null;
        }
    }

    /**
     * Both coordinates must match exactly under ==, with no tolerance.
     */
    private boolean isEquals(JEMomentGeoData left, JEMomentGeoData right) {
        if(left != null && right != null) {
            return left.getLatitude() == right.getLatitude() && left.getLongitude() == right.getLongitude();
        } else {
            // True only when both sides are null.
            return !(left != null || right != null);
        }
    }

    /**
     * toJObject writes the cached filter back first, so pending edits are copied. The string round
     * trip gives an independent JSON object, and a parse failure falls back to a default instance.
     */
    public ParametersMoments createClone() {
        try {
            return ParametersMoments.fromJSON(new JSONObject(toJObject().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
            return createDefault();
        }
    }

    public static ParametersMoments createDefault() {
        return ParametersMoments.fromJSON(new JSONObject());
    }

    public static ParametersMoments fromJSON(JSONObject jObject) {
        return new ParametersMoments(jObject);
    }

    /**
     * True when any one of the four filter parts is set.
     */
    public boolean hasFilter() {
        return (getLocation() != null
                || getPosition() != null
                || !getCategories().isEmpty()
                || !getLanguages().isEmpty());
    }

    /**
     * getFilter yields an empty filter when none exists, and setFilter then drops the key, so an
     * unused filter adds nothing to the output.
     */
    @Override
    public JSONObject toJObject() {
        // set filter to save any changes
        setFilter(getFilter());
        return super.toJObject();
    }
}
