/*
 * Describes a posts filter as JSON, the type taken by addFilters on the posts request: categories,
 * languages, locations, a geolocation, and the popular and report options. Getters decode each
 * part from the JSON on first use and cache it in a field. Setters replace the cache and write the
 * JSON, and they remove the key for an empty or null value so an unused part is left out.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JEMomentFilter extends JsonEntry {

    /**
     * Turns each JSON item of the "location" array into a JEMomentLocation; the item id is
     * ignored.
     */
    private static final IListCreator<JEMomentLocation> LocationsCreator = new IListCreator<JEMomentLocation>() {
        @Override
        public List<JEMomentLocation> newList() {
            return new ArrayList<>();
        }

        @Override
        public JEMomentLocation newItem(String id, JSONObject json) {
            return new JEMomentLocation(json);
        }
    };
    private List<String> _categories;
    private List<String> _languages;
    private List<JEMomentLocation> _locations;
    private static final int OFF_OPTION = 0;
    private static final int ON_OPTION = 1;
    /**
     * Boxed so that null means not yet read; once the value is read or set, the JSON is not
     * consulted again.
     */
    private Integer _report;
    private Integer _popular;
    private JEMomentGeoData _geolocation;

    public JEMomentFilter(JSONObject beans) {
        super(beans);
    }

    public JEMomentFilter() {
    }

    /**
     * Arrays.asList gives a fixed-size list, so adding to or removing from the result throws
     * UnsupportedOperationException.
     */
    public List<String> getCategories() {
        if (_categories == null)
            _categories = Arrays.asList(JsonHelper.getArrayString(optArray("cats")));
        return _categories;
    }

    public List<String> getLanguages() {
        if (_languages == null)
            _languages = Arrays.asList(JsonHelper.getArrayString(optArray("langs")));
        return _languages;
    }

    public int getPopular() {
        if (_popular == null) {
            _popular = optInt("popular");
        }
        return _popular;
    }

    public int getReport() {
        if (_report == null) {
            _report = optInt("report");
        }
        return _report;
    }

    /**
     * An empty list removes "cats" instead of storing an empty array; otherwise the list is copied
     * into a new JSON array item by item.
     */
    public void setСategories(List<String> categories) {
        _categories = categories;
        if (categories.size() == 0)
            remove("cats");
        else {
            JSONArray array = new JSONArray();
            for (String cat : _categories)
                array.put(cat);
            put("cats", array);
        }
    }

    public void setLanguages(List<String> languages) {
        _languages = languages;
        if (languages.size() == 0)
            remove("langs");
        else {
            JSONArray array = new JSONArray();
            for (String lang : languages)
                array.put(lang);
            put("langs", array);
        }
    }

    /**
     * The assignment inside put sets the cache and the JSON to the same value, 1.
     */
    public void onPopular() {
        put("popular", _popular = ON_OPTION);
    }

    public void onReported() {
        put("report", _report = ON_OPTION);
    }

    public List<JEMomentLocation> getLocations() {
        if (_locations == null) {
            _locations = JsonHelper.getFromArray(optJArray("location"), LocationsCreator);
        }
        return _locations;
    }

    /**
     * Null and empty both drop the "location" key. A null list also clears the cache, so the next
     * getLocations decodes the JSON again.
     */
    public void setLocations(List<JEMomentLocation> locationList) {
        _locations = locationList;
        if (locationList == null || locationList.isEmpty())
            remove("location");
        else {
            put("location", _locations);
        }
    }

    /**
     * Returns null when the key is absent or does not hold an object; an object that is found is
     * wrapped and cached.
     */
    public JEMomentGeoData getGeolocation() {
        if (_geolocation == null && hasKey("geolocation")) {
            JSONObject object = optObject("geolocation");
            if (object != null) {
                _geolocation = new JEMomentGeoData(object);
            }
        }
        return _geolocation;
    }

    public void setGeolocation(JEMomentGeoData geolocation) {
        _geolocation = geolocation;
        if (geolocation == null)
            remove("geolocation");
        else {
            put("geolocation", geolocation.toJObject());
        }
    }
}
