/*
 * Language translation read from JSON, with title variants, locale and a nested "Data" JSON
 * string. Each string field is read once, cached, and defaults to "" when missing. The nested data
 * is parsed on demand into a JTranslationData, and an empty one is used if parsing fails.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JLanguageTranslation extends JsonEntry
{
	/**
	 * Each cache is null until its getter runs, and afterwards never null because of the ""
	 * default.
	 */
	private String _title;
	private String _titleShort;
	private String _titleSpoken;
	private String _data;
	private String _locale;
	
	private JTranslationData _translationData;

    public JLanguageTranslation(final JSONObject json) {
        super(json);
    }

    /**
     * Throws JSONException when the text cannot be parsed.
     */
    public JLanguageTranslation(final String json) throws JSONException {
        super(json);
    }

    @SuppressWarnings("unused")
    public JLanguageTranslation() {
        super();
    }

    public String getTitle()
    {
        if (_title == null) {
            _title = optString("Title", "");
        }
        return _title;
    }
    
    /**
     * Raw JSON text of the translation payload, read only by getTranslationData.
     */
    private String getData()
    {
        if (_data == null) {
            _data = optString("Data", "");
        }
        return _data;
    }

    public String getLocale()
    {
        if (_locale == null) {
		    _locale = optString("Locale", "");
        }
        return _locale;
    }

    public String getTitleSpoken()
    {
    	if (_titleSpoken == null) {
    		_titleSpoken = optString("TitleSpoken", "");
    	}
        return _titleSpoken;
    }

    /**
     * Parses "Data" on the first call and caches the result. A JSONException, for example from
     * text that is not valid JSON, yields an empty JTranslationData, so later calls reuse that
     * empty instance rather than retrying.
     */
    public JTranslationData getTranslationData()
    {
    	if (_translationData == null) {
    		final String data = getData();
    		try {
				_translationData = new JTranslationData(data);
			} catch (JSONException e) {
				_translationData = new JTranslationData();
			}
    	}
    	return _translationData;
    }

    public String getTitleShort() 
    {
		if (_titleShort == null) {
			_titleShort = optString("TitleShort", "");
		}
        return _titleShort;
	}
}
