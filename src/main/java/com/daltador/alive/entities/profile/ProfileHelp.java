/*
 * A help entry made of a path of codes, a title and a text. Each part is read lazily from backing
 * JSON, can be replaced through setters, and is written back by toJson. containsCode tests whether
 * a code appears in the path.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.List;

import org.json.JSONObject;

public class ProfileHelp extends JsonEntry {

    private static final String PATH = "path";
    private static final String TITLE = "title";
    private static final String TEXT = "text";

    /**
     * Each field stays null until its getter or setter first runs. After that the field, not the
     * JSON, is the source of truth.
     */
    private List<String> _path;
    private String _title;
    private String _text;


    public ProfileHelp(JSONObject jo) {
        super(jo);
    }

    public ProfileHelp() {
        super();
    }

    public List<String> getPath() {
        if (_path == null) {
            try {
                // If parsing throws, the error is logged and _path stays null, so the next call
                // tries parsing again.
                _path = JsonHelper.getListString(optJArray(PATH));
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
        return _path;
    }

    public String getTitle() {
        if (_title == null) {
            _title = optString(TITLE);
        }
        return _title;
    }

    public String getText() {
        if (_text == null) {
            _text = optString(TEXT);
        }
        return _text;
    }

    /**
     * Replaces the cached value only. The backing JSON is not changed, but toJson still reflects
     * it because toJson reads through the getters.
     */
    public void setPath(List<String> path) {
        _path = path;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public void setText(String text) {
        _text = text;
    }

    public boolean containsCode(String code) {
        List<String> path = getPath();
        // A null path, from a failed parse or a setPath(null), gives false instead of throwing.
        return path != null && path.contains(code);
    }


    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        // Any failure is logged, and the object is returned with only the keys put before the
        // failure.
        try {
            jo.put(PATH, JsonHelper.toArray(getPath()));
            jo.put(TITLE, getTitle());
            jo.put(TEXT, getText());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return jo;
    }
}
