/*
 * Translation of a phrase for one locale, extending a title model with an override meaning and a
 * locale that the constructor reads from JSON and toJObject writes back.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.models.JTitle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhraseTranslation extends JTitle
{
	private static final JSONObject EMPTY_COMMENT = new JSONObject();
	
	public static final ItemFactory FACTORY = new ItemFactory();
	/**
	 * Used by JPhrase to turn its translations object into a map; the private constructor leaves
	 * FACTORY as the only instance.
	 */
	static class ItemFactory implements JsonEntry.IMapCreator<String, PhraseTranslation>
	{
		private ItemFactory() {}

		@Override
		public Map<String, PhraseTranslation> newMap()
		{
			return new HashMap<String, PhraseTranslation>();
		}
		@Override	
		public void newEntry(Map<String, PhraseTranslation> target, String key, JSONObject value)
		{
			// Null values are skipped, so a key whose value is null is absent from the map.
			if(value != null)
				target.put(key, new PhraseTranslation(value));
		}
	}
	
	protected String _overrideMeaning;
	protected String _locale;
	public String getOverrideMeaning()
	{
		return _overrideMeaning;
	}
	
	public String getLocale()
	{
		return _locale;
	}
	
	/**
	 * Writes "overmean"; the JSON constructor reads "override_meaning" and falls back to
	 * "overmean", so a round trip through these two keeps that value.
	 */
	@Override
	public JSONObject toJObject() throws JSONException
	{
		JSONObject result = super.toJObject();
		result.put("overmean", _overrideMeaning);
		result.put("locale", _locale);
		return result;
	}
	
	protected PhraseTranslation(){}
	public PhraseTranslation(JSONObject data)
	{
		super(data);
		// Prefers override_meaning, then overmean, then an empty string; locale likewise defaults
		// to empty.
		_overrideMeaning = data.optString("override_meaning", data.optString("overmean", ""));
		_locale = data.optString("locale", "");
	}
}
