/*
 * Wraps a JSON object whose "hs" array holds help entries. The array is parsed into ProfileHelp
 * objects on the first read, and the list is cached. addSection appends to the cached list, and
 * toJson writes that list into a new object under the same "hs" key. The wrapped JSON object
 * itself is never modified here, so added sections exist only in the cached list and in toJson
 * output.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class HelpSection implements IProfileHelpSection {

    private static final String HELP_SECTIONS = "hs";

    /**
     * Source JSON. It is null only if the JSONObject constructor was given null, because fromJson
     * never passes null.
     */
    private JSONObject _member;
    /**
     * Parsed cache. It stays null until "hs" is read successfully or addSection creates a list.
     */
    private List<ProfileHelp> _sections;

    public HelpSection() {
        _member = new JSONObject();
    }

    public HelpSection(JSONObject jsonObject) {
        this._member = jsonObject;
    }

    @Override
    public List<ProfileHelp> getSections() {
        if (_member == null) {
            return null;
        }

        // A missing "hs" key or a parse failure leaves the cache null, so every later call tries
        // the parse again.
        if (_sections == null) {
            try {
                _sections = _member.has(HELP_SECTIONS) ? JsonHelper.getFromArray(_member.getJSONArray(HELP_SECTIONS), getCreator()) : null;
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        return _sections;
    }

    @Override
    public void addSection(ProfileHelp section) {
        // Adding reads any stored sections first and creates the list only when none exist.
        if (getSections() == null) {
            _sections = new ArrayList<>();
        }
        _sections.add(section);
    }

    /**
     * Writes the sections, reading them from the stored JSON first if needed. Returns null if
     * serialization throws.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(HELP_SECTIONS, JsonHelper.toArray((Collection) getSections()));
        } catch (Exception e) {
            LogWriter.e(e);
            // Callers get null rather than a partly filled object when writing any entry throws.
            jsonObject = null;
        }

        return jsonObject;
    }

    public static HelpSection fromJson(String jArray) {
        // Null or empty text yields null without attempting to parse.
        if (TextUtils.isEmpty(jArray)) {
            return null;
        }

        HelpSection helpSection = null;

        try {
            // The text must hold a JSON object. Malformed text or a top-level array makes the
            // constructor throw, and the method returns null.
            JSONObject jsonObject = new JSONObject(jArray);
            helpSection = new HelpSection(jsonObject);
        } catch (Exception e) {
            return null;
        }

        return helpSection;
    }

    private JsonEntry.IListCreator<ProfileHelp> getCreator() {
        return new JsonEntry.IListCreator<ProfileHelp>() {
            @Override
            public List<ProfileHelp> newList() {
                return new ArrayList<>();
            }

            @Override
            public ProfileHelp newItem(String name, JSONObject jO) {
                // The entry name is ignored. Each element of the "hs" array becomes one
                // ProfileHelp built from its JSON object.
                return new ProfileHelp(jO);
            }
        };
    }
}
