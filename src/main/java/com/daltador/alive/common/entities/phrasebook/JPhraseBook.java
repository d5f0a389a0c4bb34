/*
 * Phrasebook metadata backed by a JSONObject, with type constants that PhrasebookData uses. Each
 * getter reads its JSON key once and caches the result; state defaults to ON, the content order is
 * decoded from an int array through EPhraseBookContentOrder.getAt, and the nested data string is
 * parsed by PhrasebookData.fromJson.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JPhraseBook extends JsonEntry
{
	/**
	 * Phrasebook type codes; PhrasebookData falls back to NONE when its JSON is empty, invalid or
	 * lacks pbType.
	 */
	public static final int NONE = 0;
	public static final int NORMAL = 1;
	public static final int GAME = 2;
	public static final int LEVEL = 3;
	public static final int TRAVEL = 4;
	
	private EPhraseBookState _state;
	private Integer _id;
	private List<String> _products;
	private List<String> _availableLanguages;
	private String _name;
	private List<EPhraseBookContentOrder> _contentOrder;
	private String _image;
	private String _image2X;
	private String _language;
	private PhrasebookData _data;
	
	public EPhraseBookState getState()
	{
		if(_state == null)
		{
			// ON's code is the optInt fallback for the state key; a stored code outside 0 to 2
			// makes fromInt throw IllegalArgumentException.
			_state = EPhraseBookState.fromInt(optInt("state", EPhraseBookState.ON.getValue()));
		}
		return _state;
	}
	
	public int getId()
	{
		if(_id == null)
			_id = optInt("id");
		return _id;
	}
	
	public List<String> getProducts()
	{
		if (_products == null)
			_products = JsonHelper.getListString(optArray("products"));
		return _products;
	}
	
	public List<String> getAvailableLanguages()
	{
		if (_availableLanguages == null)
			_availableLanguages = JsonHelper.getListString(optArray("availableLanguages"));
		return _availableLanguages;
	}
	
	public String getName()
	{
		if (_name == null)
			_name = optString("n");
		return _name;
	}
	
	public List<EPhraseBookContentOrder> getContentOrder()
	{
		if (_contentOrder == null)
		{
			_contentOrder = new LinkedList<EPhraseBookContentOrder>();
			try
			{
				JSONArray array = optArray("co");
				for (int i = 0; i < array.length(); i++)
				{
					// Each element must be an Integer or the cast throws; the exception is logged,
					// and the list keeps what was added so far and stays cached. A code matching
					// no flag, such as 3, adds null.
					_contentOrder.add(EPhraseBookContentOrder.getAt((Integer)array.get(i)));
				}
			} catch (Exception e)
			{
				LogWriter.e(e);
			}
		}
		return _contentOrder;
	}
	
	public String getImage()
	{
		if (_image == null)
			_image = optStringSafe("ico");
		return _image;
	}
	
	public String getImage2X()
	{
		if (_image2X == null)
			_image2X = optStringSafe("ico2x");
		return _image2X;
	}
	
	public String getLanguage()
	{
		if (_language == null)
			_language = optString("mainLocale");
		return _language;
	}
	
	public PhrasebookData getData()
	{
		if(_data == null)
			_data = PhrasebookData.fromJson (optString("data", ""));
		return _data;
	}
	
	
	protected JPhraseBook(){}
	public JPhraseBook(JSONObject data)
	{
		super(data);
	}
}
