/*
 * Phrasebook category entry with cached icon names and a subItems array, readable raw or converted
 * through a caller-supplied list factory.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JPhrasebookCategory extends PhrasebookEntryBase
{
	private String _icon;
	private String _icon2x;

	public String getIcon()
	{
		if (_icon == null)
			_icon = optString("ico");
		return _icon;
	}
	public String getIcon2X()
	{
		if (_icon2x == null)
			_icon2x = optString("ico2x");
		return _icon2x;
	}
	public JSONArray getSubItems()
	{
		return optArray("subItems");
	}
	/**
	 * Reads subItems fresh on each call, unlike the cached icons; the factory decides what type
	 * each element becomes.
	 */
	public <T> List<T> getSubItems(JsonEntry.IListCreator<T> factory)
	{
		return JsonHelper.getFromArray(optArray("subItems"), factory);
	}
	
	@Override
	public boolean isPhrase()
	{
		return false;
	}

	public JPhrasebookCategory(JSONObject data)
	{
		super(data);
	}
}
