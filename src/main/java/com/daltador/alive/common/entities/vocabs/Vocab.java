/*
 * Vocab entry that is either filled from a JSON node or built empty and populated through setters.
 * JSON parsing sets type PARTITION and state 0, and a global id of -1 marks the entry as not in
 * the list.
 */
package com.daltador.alive.common.entities.vocabs;

import com.daltador.alive.common.entities.products.ProductType;

import org.json.JSONObject;

public class Vocab implements IVocab
{
	/**
	 * Bit flag with the value 1 for the state field.
	 */
	public final static int STATE_SECTION = 0b00000001;

	/**
	 * Local id, not read from JSON; it is assigned through setId.
	 */
	private int _id;

	private int _globalId;
	private int _vocabId;
	private String _meaning;
	private int _sortKey;
	private String _audioTag;
	private String _data;
	private int _state;

	private int _type;

	public Vocab()
	{
	}

	public Vocab(JSONObject node)
	{
		// The JSON "Id" becomes the global id; _id and _vocabId stay 0 until they are set.
		_globalId = node.optInt("Id");
		_meaning = node.optString("Meaning", "");
		_audioTag = node.optString("AudioTag", "");
		_sortKey = node.optInt("SortKey");
		// Without a fallback, optString still returns an empty string for a missing key.
		_data = node.optString("Data");

		_type = ProductType.PARTITION;
		_state = 0;
	}

	@Override
	public int getId()
	{
		return _id;
	}

	@Override
	public void setId(int value)
	{
		_id = value;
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
    public int getVocabId()
    {
        return _vocabId;
    }
	
	@Override
	public void setVocabId(int value)
	{
		_vocabId = value;
	}
	

	@Override
	public String getMeaning()
	{
		return _meaning;
	}
	
	public void setMeaning(String meaning)
	{
		_meaning = meaning;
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
	public String getAudioTag()
	{
		return _audioTag;
	}
	
	public void setAudioTag(String value)
	{
		_audioTag = value;
	}
	

	@Override
	public String getData()
	{
		return _data;
	}
	
	public void setData(String data)
	{
		_data = data;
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
	public boolean isNotInList()
	{
		// VocabList prepends a placeholder with global id -1, and this method reports that
		// placeholder as not in the list.
		return getGlobalId() == -1;
	}

}
