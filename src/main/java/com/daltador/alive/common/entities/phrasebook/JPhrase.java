/*
 * Phrase entry backed by a JSONObject: each getter reads its short JSON key on first call and
 * caches the result in a field, so null in a field means not yet read. Audio tags are built lazily
 * from the audiotag and audiotagdcttn strings, and translations are parsed into a map keyed by
 * locale, from which getSimpleText picks the display text.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.Map;

import org.json.JSONObject;

public class JPhrase extends PhrasebookEntryBase
{
	private String _audioTagStr;
	/**
	 * Cached AudioTag objects; once built they keep the tag string read at that time.
	 */
	private AudioTag _audioTagNormal;
	private AudioTag _audioTagDiction;

	private String _comment;
	private Integer _phraseBookId;
	private Integer _categoryId;
	private String _language;
	private String _audioTagDictStr;
	private Map<String, PhraseTranslation> _translations;
	private String _transcription;
	private String _meaning;
	private String _overrideMeaning;

	public AudioTag getAudioTagNormal()
	{
		if (_audioTagNormal == null)
			_audioTagNormal = new AudioTag(getAudioTag(), AudioTag.NORMAL);
		return _audioTagNormal;
	}

	public AudioTag getAudioTagDiction()
	{
		if (_audioTagDiction == null)
			_audioTagDiction = new AudioTag(getDictionAudioTag(), AudioTag.DICTION);
		return _audioTagDiction;
	}
	public String getDictionAudioTag()
	{
		if (_audioTagDictStr == null)
			_audioTagDictStr = optStringSafe("audiotagdcttn", "");
		return _audioTagDictStr;
	}

	public int getPhraseId()
	{
		return getId();
	}

	public int getPhrasebookId()
	{
		// The Integer wrapper lets null mean not yet read; setPhrasebookId fills it, after which
		// the JSON value is no longer consulted.
		if (_phraseBookId == null)
			_phraseBookId = optInt("fb");
		return _phraseBookId;
	}

	public void setPhrasebookId(int value)
	{
		_phraseBookId = value;
	}

	public int getCategoryId()
	{
		if (_categoryId == null)
			_categoryId = optInt("cat");
		return _categoryId;
	}

	public void setCategoryId(Integer value)
	{
		_categoryId = value;
	}

	public String getLanguage()
	{
		if (_language == null)
			_language = optString("language");
		return _language;
	}

	public String getTranscription()
	{
		if (_transcription == null)
			_transcription = optString("tcl");
		return _transcription;
	}

	@Override
	public boolean isPhrase()
	{
		return true;
	}

	/**
	 * locale key => translation
	 */
	public Map<String, PhraseTranslation> getTranslations()
	{
		if (_translations == null)
			_translations = instantiateTranslations();
		return _translations;
	}

	/**
	 * Built fresh on every call through the PhraseTranslation map factory, which skips null
	 * values; getTranslations caches one result.
	 */
	public Map<String, PhraseTranslation> instantiateTranslations()
	{
		return JsonHelper.getMap(optObject("translations"), PhraseTranslation.FACTORY);
	}

	protected void setTranslations(Map<String, PhraseTranslation> map)
	{
		try
		{
			// The object is put under translations only after the whole loop, so an exception from
			// toJObject leaves the stored JSON untouched and is only logged.
			JSONObject json = new JSONObject();
			for (Map.Entry<String, PhraseTranslation> item : map.entrySet())
				json.put(item.getKey(), item.getValue().toJObject());
			put("translations", json);
		} catch (Exception e)
		{
			LogWriter.e(e);
		}
	}

	public String getMeaning()
	{
		if (_meaning == null)
			_meaning = optString("mean");
		return _meaning;
	}

	public String getOverrideMeaning()
	{
		if (_overrideMeaning == null)
			_overrideMeaning = optString("overmean");
		return _overrideMeaning;
	}

	public String getComment()
	{
		if (_comment == null)
			_comment = optString("cmnt");
		return _comment;
	}

	public String getAudioTag()
	{
		if (_audioTagStr == null)
			_audioTagStr = optStringSafe("audiotag", "");
		return _audioTagStr;
	}

	public String getSimpleText(String lang)
	{
		Map<String, PhraseTranslation> translations = getTranslations();
		PhraseTranslation item = translations.get(lang);
		if (item == null)
		{
			// Falls back to the en translation, then to an empty string: with lang de missing and
			// en present, the en text is returned.
			item = translations.get("en");
		}
		return item != null ? item.getText() : "";
	}

	public JPhrase(JSONObject data)
	{
		super(data);
	}
}
