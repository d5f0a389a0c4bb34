/*
 * Builds a vocab list from JSON: fields are copied, Data is parsed into VocabListData for the
 * state, and Vocabs become Vocab entries through VocabCreator. State bit 2 adds a blank
 * placeholder at index 0. getVocabListData caches the parsed Data, and getText uses it to choose a
 * title translation.
 */
package com.daltador.alive.common.entities.vocabs;

import android.text.TextUtils;

import com.daltador.alive.common.entities.products.ProductType;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.JTranslation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VocabList implements IVocabList
{
	private int _id;
	private int _globalId;
	private String _referenceName;
	private int _sortKey;
	private String _data;
	private int _version;
	private List<IVocab> _vocabs;
	private int _state;
	private int _type;
	/**
	 * Parsed form of _data; stays null when parsing fails.
	 */
	private VocabListData _vocabListData;

	public VocabList()
	{
	}

	public VocabList(JSONObject node)
	{
		_globalId = node.optInt("Id");
		_referenceName = node.optString("ReferenceName", "");
		_sortKey = node.optInt("SortKey");
		_data = node.optString("Data");
		// Version defaults to 1 when missing; the other ints default to 0.
		_version = node.optInt("Version", 1);

		_type = ProductType.PARTITION;

		try
		{
			_vocabListData = new VocabListData(_data);
			_state = _vocabListData.getState();
		}
		catch (JSONException e)
		{
			// The state falls back to 0, so no placeholder is added, and _vocabListData stays null
			// for a lazy retry.
			_state = 0;
			LogWriter.e(e);
		}

		JSONArray jsonArray = node.optJSONArray("Vocabs");
		// Without a Vocabs array, _vocabs stays null until addSubItem.
		if(jsonArray != null)
		{
			_vocabs = JsonHelper.getFromArray(jsonArray, new VocabCreator());
			// State flag 2: prepend a placeholder entry that is not part of the list
			if((_state & 2) != 0)
			{
				Vocab vocab = new Vocab();
				vocab.setAudioTag("");
				vocab.setData("");
				vocab.setMeaning("");
				vocab.setSortKey(-1);
				// Global id -1 makes isNotInList true for this entry.
				vocab.setGlobalId(-1);
				_vocabs.add(0, vocab);
			}
		}
	}

	@Override
	public int getId()
	{
		return _id;
	}

	@Override
	public void setId(int id)
	{
		_id = id;
	}


	@Override
	public int getGlobalId()
	{
		return _globalId;
	}

	public void setGlobalId(int value)
	{
		_globalId = value;
	}


	@Override
	public String getReferenceName()
	{
		return _referenceName;
	}

	public void setReferenceName(String value)
	{
		_referenceName = value;
	}


	@Override
	public int getSortKey()
	{
		return _sortKey;
	}

	public void setSortKey(int value)
	{
		_sortKey = value;
	}


	@Override
	public String getData()
	{
		return _data;
	}

	public void setData(String value)
	{
		_data = value;
	}

	@Override
	public int getState()
	{
		return _state;
	}

	public void setState(int value)
	{
		_state = value;
	}

	@Override
	public int getType()
	{
		return _type;
	}

	public void setType(int value)
	{
		_type = value;
	}


	@Override
	public int getVersion()
	{
		return _version;
	}

	public void setVersion(int value)
	{
		_version = value;
	}

	@Override
	public void addSubItem(IVocab item)
	{
		// The list is created on the first add for lists built without a Vocabs array.
		if(_vocabs == null)
		{
			_vocabs = new ArrayList<>();
		}
		_vocabs.add(item);
	}

	@Override
	public List<IVocab> getVocabs()
	{
		return _vocabs;
	}

	public VocabListData getVocabListData()
	{
		// Parses only when _data is non-empty and nothing is cached. A failure is logged and null
		// is returned, so parsing is retried on the next call.
		if(!TextUtils.isEmpty(_data) && _vocabListData == null)
		{
			try
			{
				_vocabListData = new VocabListData(_data);
			}
			catch (Exception e)
			{
				LogWriter.e(e);
			}
		}
		return _vocabListData;
	}

	public String getText(String primalLanguage, String defaultLanguage)
	{
		// With only an English translation, primary "de" and default "en" yield the English text.
		// With neither translation, or with no data, the result is an empty string.
		if(getVocabListData() != null)
		{
			JTranslation translation = getVocabListData().getTranslations().get(primalLanguage);
			if(translation != null)
			{
				return translation.getText();
			}

			translation = getVocabListData().getTranslations().get(defaultLanguage);
			if(translation != null)
			{
				return translation.getText();
			}
		}
		return "";
	}

	private static class VocabCreator implements JsonEntry.IListCreator<IVocab>
	{
		@Override
		public List<IVocab> newList()
		{
			return new ArrayList<>();
		}

		@Override
		public Vocab newItem(String key, JSONObject node)
		{
			return new Vocab(node);
		}
	}
}
