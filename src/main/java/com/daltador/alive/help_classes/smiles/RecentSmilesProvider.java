/*
 * Tracks the user's recently used smiles as three views of the same SmileData objects: a list
 * sorted by rating, a list sorted by use order, and a map keyed by mask. All three are built
 * lazily from a JSON array in user settings on first access. addToRecent updates them and writes
 * the rating-ordered list back to settings. reset drops the views so the next access reloads them
 * from the stored string.
 */
package com.daltador.alive.help_classes.smiles;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentSmilesProvider {
    public static final RecentSmilesProvider INSTANCE = new RecentSmilesProvider();

    private List<SmileData> _recentData;
    private List<SmileData> _recentDataByNumber;
    private Map<String, SmileData> _recentDataByMask;

    /**
     * Descending rating, with ties broken by descending position, so of two equally rated smiles
     * the more recently used one comes first.
     */
    private Comparator<SmileData> _comparator = new Comparator<SmileData>() {
        @Override
        public int compare(SmileData lhs, SmileData rhs) {
            if(rhs._rating > lhs._rating) {
                return 1;
            } else if(rhs._rating < lhs._rating) {
                return -1;
            }else {
                return rhs._position - lhs._position;
            }
        }
    };
    /**
     * Ascending position, so the oldest use comes first and the most recent use comes last.
     */
    private Comparator<SmileData> _comparatorByNumber = new Comparator<SmileData>() {
        @Override
        public int compare(SmileData lhs, SmileData rhs) {
            return lhs._position - rhs._position;
        }
    };

    public List<SmileData> getRecentData() {
        // All three collections are created together here, so the other getters can trigger a load
        // by checking any one of them for null.
        if(_recentData == null) {
            _recentData = new ArrayList<>();
            _recentDataByNumber = new ArrayList<>();
            _recentDataByMask = new HashMap<>();

            // Malformed or missing JSON stops loading silently and keeps the valid entries read
            // before the error; entries failing isValid are skipped.
            try {
                JSONArray array = new JSONArray(AppConfig.getInstance().getSettingsUser().getRecentSmiles());
                for (int index = 0; index < array.length(); index++) {
                    SmileData data = new SmileData(array.getJSONObject(index));
                    if (data.isValid()) {
                        _recentData.add(data);
                        _recentDataByMask.put(data._mask, data);
                        _recentDataByNumber.add(data);
                    }
                }
            } catch (Exception ignore) {}
            // Stored positions and ratings are sorted as saved, not recomputed. These calls
            // re-enter getRecentData, which returns at once because _recentData is already set.
            updateListByNumber();
            updateListByRating();

        }
        return _recentData;
    }

    public List<SmileData> getRecentDataByNumber() {
        if(_recentDataByNumber == null) {
            getRecentData();
        }
        return _recentDataByNumber;
    }

    public Map<String, SmileData> getRecentDataByMask() {
        if(_recentDataByMask == null) {
            getRecentData();
        }
        return _recentDataByMask;
    }

    private void updateListByRating() {
        Collections.sort(getRecentData(), _comparator);
    }

    private void updateListByNumber() {
        Collections.sort(getRecentDataByNumber(), _comparatorByNumber);
    }

    /**
     * A new mask is added to all three collections, and a known mask is moved to the end of the
     * use-order list. Every entry is then renumbered from 1 in use order, and its rating is
     * recomputed as 0.66 × clicks + 0.33 × position. For example, a smile clicked 3 times at
     * position 2 gets 1.98 + 0.66 = 2.64.
     */
    public void addToRecent(String mask) {
        SmileData smileData = getRecentDataByMask().get(mask);
        List<SmileData> byNumber = getRecentDataByNumber();
        if(smileData == null) {
            smileData = new SmileData(mask);
            byNumber.add(smileData);
            getRecentDataByMask().put(mask, smileData);
            getRecentData().add(smileData);
        } else {
            byNumber.remove(smileData);
            byNumber.add(smileData);
        }
        // The click is counted before the loop, so the new rating already includes it.
        smileData._clicks++;
        for(int index=0; index<byNumber.size(); index++) {
            SmileData data = byNumber.get(index);
            data._position = index + 1;
            data._rating = 0.66 * data._clicks + 0.33 * data._position;
        }
        // Both lists are re-sorted before saving, so the stored array follows rating order.
        updateListByNumber();
        updateListByRating();
        saveData();
    }

    /**
     * Serializes the rating-ordered list into settings; a failure is logged and the in-memory
     * state is kept.
     */
    private void saveData() {
        try {
            JSONArray array = new JSONArray();
            for(SmileData data : getRecentData()) {
                array.put(data.toJSON());
            }
            AppConfig.getInstance().getSettingsUser().setRecentSmiles(array.toString());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Only drops the cached collections and leaves the settings string untouched, so the next
     * getter reloads from it.
     */
    public void reset()
    {
        _recentDataByMask = null;
        _recentData = null;
        _recentDataByNumber = null;
    }

    /**
     * One recent smile with its mask, click count, computed rating and 1-based use position,
     * serialized under single-letter JSON keys.
     */
    public class SmileData {
        private static final String CLICKS="c";
        private static final String RATING="r";
        private static final String MASK="m";
        private static final String POSITION="p";

        private String _mask;
        private int _clicks;
        private double _rating;
        private int _position;

        public SmileData(String mask)
        {
            _mask = mask;
        }

        /**
         * Missing fields default to an empty mask or zero; an empty mask then fails isValid and
         * the entry is dropped.
         */
        private SmileData(JSONObject object) {
            _mask = object.optString(MASK, "");
            _clicks = object.optInt(CLICKS, 0);
            _rating = object.optDouble(RATING, 0);
            _position = object.optInt(POSITION, 0);
        }

        private JSONObject toJSON() throws JSONException {
            JSONObject result = new JSONObject();
            result.put(CLICKS, this._clicks);
            result.put(RATING, this._rating);
            result.put(MASK, this._mask);
            result.put(POSITION, _position);
            return result;
        }

        /**
         * An entry is valid only if its mask is non-empty and SmilesHolder finds a group for it.
         */
        private boolean isValid() {
            return !TextUtils.isEmpty(_mask) && getSmileGroup() != null;
        }

        public SmileGroup getSmileGroup() {
            return SmilesHolder.INSTANCE.getGroupByMask(_mask);
        }

    }
}
