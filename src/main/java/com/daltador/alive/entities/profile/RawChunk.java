package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON members behind an AbstractChunk. Empty or unparsable text gives an empty chunk; a
 * missing object or array reads as null.
 */
class RawChunk implements Iterable<String>
{
	private final JSONObject _members;

	RawChunk(String data)
	{
		JSONObject members = null;
		if (!StringHelper.isEmpty(data))
		{
			try
			{
				members = new JSONObject(data);
			}
			catch (JSONException e)
			{
				LogWriter.e(e);
			}
		}
		_members = members != null ? members : new JSONObject();
	}

	RawChunk(JSONObject data)
	{
		_members = data != null ? data : new JSONObject();
	}

	int optInt(String key, int defaultValue)
	{
		return _members.optInt(key, defaultValue);
	}

	String optString(String key, String defaultValue)
	{
		return _members.optString(key, defaultValue);
	}

	String optString(String key)
	{
		return _members.optString(key);
	}

	JSONArray optArray(String key)
	{
		return _members.optJSONArray(key);
	}

	JSONObject optObject(String key)
	{
		return _members.optJSONObject(key);
	}

	Object opt(String key)
	{
		return _members.opt(key);
	}

	/**
	 * A null value removes the key.
	 */
	void put(String key, Object value)
	{
		try
		{
			_members.put(key, value);
		}
		catch (JSONException e)
		{
			LogWriter.e(e);
		}
	}

	void put(String key, int value)
	{
		try
		{
			_members.put(key, value);
		}
		catch (JSONException e)
		{
			LogWriter.e(e);
		}
	}

	/**
	 * The member names.
	 */
	@Override
	public Iterator<String> iterator()
	{
		return _members.keys();
	}

	/**
	 * The members themselves, not a copy.
	 */
	JSONObject getMembers()
	{
		return _members;
	}

	/**
	 * A copy of the members that shares no state with this chunk.
	 */
	JSONObject deepClone()
	{
		try
		{
			return new JSONObject(_members.toString());
		}
		catch (JSONException e)
		{
			LogWriter.e(e);
			return new JSONObject();
		}
	}

	@Override
	public String toString()
	{
		return _members.toString();
	}
}
