/*
 * Keeps per-session filter settings for moment feeds and for pal search, each cached in a map
 * keyed by a string and backed by a JSON string in the user settings of AppConfig. Getters read
 * the stored JSON when they first need it, fall back to defaults when it is empty or fails to
 * parse, and fill the cache. Setters update the cache and write JSON back. Moment filters are kept
 * only for the POPULAR and ALL feed types, each as a top-level key of one JSON object. Pal search
 * parameters are loaded as a whole map the first time and rewritten as a whole on each set.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.moment.EFeedType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HPParametersSession {
    /**
     * Stays null until the first getParametersFindPals call; both methods use this to tell whether
     * the stored settings have been read.
     */
    private Map<String, ParametersFindPals> _parametersFindPals = null;
    private Map<String, ParametersMoments> _parametersMoments = new HashMap<String, ParametersMoments>();

    public HPParametersSession() {
    }

    // Moments
    public boolean isParamsMomentsSupported(String type) {
        // Compares against the enum's string form, so type must be non-null. Any other type
        // string, REPORTED included, gets no stored moment filters.
        return (type.equals(EFeedType.POPULAR.toString()) ||
            type.equals(EFeedType.ALL.toString()));
    }

    public boolean isReportMode(String type) {
        return type.equals(EFeedType.REPORTED.toString());
    }

    public ParametersMoments getParametersMoments(String type) {
        if (!isParamsMomentsSupported(type)) {
            return null;
        }

        ParametersMoments parametersMoments = _parametersMoments.get(type);
        if (parametersMoments == null) {
            try {
                String json = AppConfig.getInstance().getSettingsUser().getMomentsFilters();
                if (StringHelper.isEmpty(json)) {
                    parametersMoments = ParametersMoments.createDefault();
                } else {
                    JSONObject jobject = new JSONObject(json);
                    // optJSONObject returns null when the type key is missing or is not an object,
                    // and that leads to defaults for this type only.
                    JSONObject jo = jobject.optJSONObject(type);
                    if (jo != null) {
                        parametersMoments = ParametersMoments.fromJSON(jo);
                    } else {
                        parametersMoments = ParametersMoments.createDefault();
                    }

                    _parametersMoments.put(type, parametersMoments);
                }
            } catch (Exception exc) {
                // On any parse or settings failure the default is cached, so later calls for this
                // type do not retry the read.
                parametersMoments = ParametersMoments.createDefault();
                _parametersMoments.put(type, parametersMoments);
                LogWriter.e(exc);
            }
        }

        return parametersMoments;
    }

    public void setParametersMoments(String type, ParametersMoments parametersMoments) {
        if (!isParamsMomentsSupported(type)) {
            return;
        }

        // The cache is updated before the write, so getParametersMoments returns the new value
        // even if saving fails.
        _parametersMoments.put(type, parametersMoments);
        JSONObject jobj = null;
        try {
            // Re-reads the stored object so that filters saved for the other feed type are kept; a
            // missing or unreadable string gives a fresh object instead.
            jobj = new JSONObject(AppConfig.getInstance().getSettingsUser().getMomentsFilters());
        } catch (Exception exc) {
        }
        if (jobj == null) jobj = new JSONObject();
        try {
            jobj.put(type, parametersMoments.toJObject());
            AppConfig.getInstance().getSettingsUser().setMomentsFilters(jobj.toString());
        } catch (Exception exc) {
            LogWriter.e(exc);
        }
    }

    public ParametersFindPals getParametersFindPals(String key) {
        // The map is loaded from the stored settings on first use and then kept in memory.
        if (_parametersFindPals == null) {
            try {
                String json = AppConfig.getInstance().getSettingsUser().getFindPalSettings();
                if (StringHelper.isEmpty(json)) {
                    // The map is assigned before setParametersFindPals is called, so that method
                    // sees it as non-null, stores a fresh entry for key and does not call back
                    // here.
                    _parametersFindPals = new HashMap<String, ParametersFindPals>();
                    setParametersFindPals(key, new ParametersFindPals());
                } else {
                    _parametersFindPals = JsonHelper.getMap(new JSONObject(json), new JsonEntry.IMapCreator<String, ParametersFindPals>() {
                        @Override
                        public Map<String, ParametersFindPals> newMap() {
                            return new HashMap<String, ParametersFindPals>();
                        }

                        @Override
                        public void newEntry(Map<String, ParametersFindPals> map, String key, JSONObject jobject) {
                            // An entry that fails to parse is left out, and the other entries
                            // still load.
                            try {
                                ParametersFindPals ptpals = ParametersFindPals.fromJSON(jobject);
                                map.put(key, ptpals);
                            } catch (Exception exc) {

                            }
                        }
                    });
                }
            } catch (Exception exc) {
                _parametersFindPals = new HashMap<String, ParametersFindPals>();
                setParametersFindPals(key, new ParametersFindPals());
                LogWriter.e(exc);
            }
        }

        ParametersFindPals pm = _parametersFindPals.get(key);
        if (pm == null) {
            // A missing key gives a new default object that is not put in the map, so changes to
            // it are not kept unless they are passed to setParametersFindPals.
            pm = new ParametersFindPals();
        }

        return pm;
    }

    public void setParametersFindPals(String key, ParametersFindPals parametersFindPals) {
        if (_parametersFindPals == null) {
            getParametersFindPals(key);
        }
        _parametersFindPals.put(key, parametersFindPals);
        try {
            // Rebuilds the JSON from the whole cached map, so the stored string mirrors every key
            // in memory, not just the one being set.
            JSONObject jobj = new JSONObject();
            for (Map.Entry<String, ParametersFindPals> entry : _parametersFindPals.entrySet()) {
                jobj.put(entry.getKey(), entry.getValue().toJSON());
            }
            AppConfig.getInstance().getSettingsUser().setFindPalSettings(jobj.toString());
        } catch (Exception exc) {
            LogWriter.e(exc);
        }
    }
}
