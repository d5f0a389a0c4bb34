/*
 * Holds one translation: a locale, its raw text and an in-progress flag. The display text is made
 * lazily by the TextValidator and cached until the raw text changes. The setters return this so
 * calls can be chained. toJObj and fromJObj round-trip the data through the keys "locale",
 * "raw_text" and "progress". The validator is not part of the JSON, so a parsed object uses
 * TextValidator.EMPTY.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.help_classes.smiles.TextValidator;
import com.daltador.moment.main.interfaces.IMModelTranslation;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelTranslation implements IMModelTranslation {
    /**
     * Shared placeholder whose setLocale and setRawText do nothing. Its raw text stays "", so
     * isEmpty() is always true for it.
     */
    public static final ModelTranslation EMPTY = new ModelTranslation() {
        @Override
        public void setLocale(String locale) { }

        @Override
        public ModelTranslation setRawText(String text) {
            return this;
        }
    };
    private String _locale;
    private String _rawText = "";
    private CharSequence _text;
    private boolean _inProgress;
    private TextValidator _validator = TextValidator.EMPTY;

    private ModelTranslation() {
    }

    public ModelTranslation(String locale) {
        _locale = locale;
    }

    public boolean isInProgress() {
        return _inProgress;
    }

    public ModelTranslation setInProgress(boolean inProgress) {
        _inProgress = inProgress;
        return this;
    }

    public String getRawText() {
        return _rawText;
    }

    public CharSequence getText() {
        // The validated text is cached on first use and reset when the raw text changes, but not
        // when the validator changes later.
        if (_text == null)
            _text = _validator.validate(getRawText());
        return _text;
    }

    public ModelTranslation setRawText(String text) {
        // null is stored as "", so isEmpty and toJObj treat both the same. Clearing _text makes
        // the next getText validate again.
        if (text == null) text = "";
        _rawText = text;
        _text = null;
        return this;
    }

    public String getLocale() {
        return _locale;
    }

    public void setLocale(String locale) {
        _locale = locale;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(_rawText);
    }

    public ModelTranslation setValidator(TextValidator validator) {
        _validator = validator;
        return this;
    }

    public JSONObject toJObj() throws JSONException {
        JSONObject r = new JSONObject();
        // An empty locale or raw text is left out of the JSON. fromJObj then keeps its defaults: a
        // null locale and "" as raw text. "progress" is always written.
        if (!TextUtils.isEmpty(_locale))
            r.put("locale", _locale);
        if (!TextUtils.isEmpty(_rawText))
            r.put("raw_text", _rawText);
        r.put("progress", _inProgress);
        return r;
    }

    /**
     * Built with the private constructor, so the validator is TextValidator.EMPTY. The has()
     * checks keep the defaults when a key is missing. Malformed input throws JSONException from
     * the JSONObject constructor.
     */
    public static ModelTranslation fromJObj(String jsonStr) throws JSONException {
        ModelTranslation r = new ModelTranslation();
        JSONObject json = new JSONObject(jsonStr);
        if (json.has("locale"))
            r._locale = json.optString("locale");
        if (json.has("raw_text"))
            r._rawText = json.optString("raw_text");
        r._inProgress = json.optBoolean("progress", false);
        return r;
    }
}
