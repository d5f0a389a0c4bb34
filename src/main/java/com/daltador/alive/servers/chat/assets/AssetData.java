/*
 * Stores the upload kind of an asset record as JSON, so a stored record can say whether it belongs
 * to a chat message or a decorator. parse falls back to an empty object for empty or malformed
 * text, and a missing type reads as a message.
 */
package com.daltador.alive.servers.chat.assets;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;

public class AssetData extends JsonEntry
{
	public static final int TYPE_MESSAGE = 1;
	public static final int TYPE_DECORATOR = 2;

	private AssetData(String jsonString) throws JSONException
	{
		super(jsonString);
	}

	public AssetData()
	{
	}

	public static AssetData parse(String data)
	{
		if (StringHelper.isEmpty(data))
			return new AssetData();

		AssetData assetData;
		try
		{
			assetData = new AssetData(data);
		}
		catch (Exception e)
		{
			assetData = new AssetData();
		}
		return assetData;
	}

	public void setType(int type)
	{
		put("type", type);
	}

	public int getType()
	{
		return optInt("type", TYPE_MESSAGE);
	}

	public void setType2(int value)
	{
		// Zero is never written, so a missing key and zero read the same through getType2.
		if (value != 0)
			put("type2", value);
	}

	public int getType2()
	{
		return optInt("type2", 0);
	}

	public boolean isMessage()
	{
		return getType() == TYPE_MESSAGE;
	}

	public boolean isDecorator()
	{
		return getType() == TYPE_DECORATOR;
	}
}
