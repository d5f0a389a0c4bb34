/*
 * Holds the phrasebook type decoded from the JSON string stored in a phrasebook's data field.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class PhrasebookData
{
	private final int _pbType;
	public int getPbType()
	{
		return _pbType;
	}

	public PhrasebookData(int pbType)
	{
		_pbType = pbType;
	}
	
	public static PhrasebookData fromJson(String json)
	{
		// Empty input, a parse failure and a missing pbType all yield NONE; {"pbType":2} yields
		// GAME.
		if(StringHelper.isEmpty(json))
			return new PhrasebookData(JPhraseBook.NONE);
		PhrasebookData result;
		try
		{
			JSONObject data = new JSONObject(json);
			result = new PhrasebookData(data.optInt("pbType", JPhraseBook.NONE));
		} catch (Exception e)
		{
			LogWriter.e(e);
			result = new PhrasebookData(JPhraseBook.NONE);
		}
		return result;
	}
}
