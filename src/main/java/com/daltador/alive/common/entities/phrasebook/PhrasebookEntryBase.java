/*
 * Shared base for phrases and categories over a JSONObject, caching id and txt on first read and
 * leaving isPhrase to subclasses.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public abstract class PhrasebookEntryBase extends JsonEntry
{
	protected Integer _id;
	public int getId()
	{
		if(_id == null)
			_id = optInt("id");
		return _id;
	}
	
	protected String _text;
	public String getText()
	{
		if(_text == null)
			_text = optString("txt");
		return _text;
	}
	
	public abstract boolean isPhrase();
	
	protected PhrasebookEntryBase(){}
	public PhrasebookEntryBase(JSONObject data)
	{
		super(data);
	}
}
