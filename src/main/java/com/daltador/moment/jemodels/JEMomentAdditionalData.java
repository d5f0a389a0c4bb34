/*
 * Keeps per-post view state: translations by key, and whether the post text and its translation
 * are expanded. These values live only in fields. setMemento copies another instance's map and
 * flags into this instance's JSON under three keys and leaves this instance's own fields
 * untouched.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.main.interfaces.IMModelTranslation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JEMomentAdditionalData extends JsonEntry {
    private static final String TRANSLATIONS = "translations";
    private static final String EXPANDED_POST = "exppost";
    private static final String EXPANDED_TRANS = "exptrans";
    private boolean _isExpandedPostText;
    private boolean _isExpandedTranslationText;
    /**
     * Keyed by a caller-chosen string. addTranslation with an existing key replaces the entry, and
     * getTranslation returns null for an unknown key.
     */
    private Map<String, IMModelTranslation> _translations = new HashMap<String, IMModelTranslation>();

    JEMomentAdditionalData() {
        super(new JSONObject());
    }

    public void addTranslation(String key, IMModelTranslation modelTranslation) {
        _translations.put(key, modelTranslation);
    }

    public IMModelTranslation getTranslation(String key) {
        return _translations.get(key);
    }

    private Map<String, IMModelTranslation> getTranslationsMap() {
        return _translations;
    }

    public boolean isExpandedPostText() {
        return _isExpandedPostText;
    }

    public void setExpandedPostText(boolean isExpandedPostText) {
        _isExpandedPostText = isExpandedPostText;
    }

    public boolean isExpandedTranslationText() {
        return _isExpandedTranslationText;
    }

    public void setExpandedTranslationText(boolean isExpandedTranslationText) {
        _isExpandedTranslationText = isExpandedTranslationText;
    }

    /**
     * Reads the memento through its accessors, including the private map getter, so the memento's
     * translation map object is put under "translations".
     */
    public void setMemento(JEMomentAdditionalData memento) {
        put(TRANSLATIONS, memento.getTranslationsMap());
        put(EXPANDED_POST, memento.isExpandedPostText());
        put(EXPANDED_TRANS, memento.isExpandedTranslationText());
    }
}
