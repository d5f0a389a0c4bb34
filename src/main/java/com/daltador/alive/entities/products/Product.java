/*
 * Holds one product record built from a JSON object and turned back into JSON text. The JSON
 * constructor reads each key with org.json opt methods, so a missing key leaves a default instead
 * of throwing. toString goes through toJson, which writes the same keys except SortKey. Each
 * product also owns one ProductAction, which starts as NONE.
 */
package com.daltador.alive.entities.products;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.installation.ProductAction;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class Product implements IProduct
{
	/**
	 * Value stored as the id when the JSON has no "Id" key.
	 */
	public static final int EMPTY_ID = -1;

	public static final int DEFAULT_SORT_KEY = 1;
	public static final int DEFAULT_STATE = 0;
	public static final int DEFAULT_TYPE = 0;

	private int _id;
	private String _productId;
	private String _title;
	private String _description;
	private int _version;
	private String _imagePath;
	private String _filePath;
	private int _state;
	private long _size;
	private int _type;
	private String _data;

	private int _sortKey;
	/**
	 * Created once per product and never replaced; getAction returns this same instance, so
	 * callers change the action through it.
	 */
	private ProductAction _action = new ProductAction(EProductAction.NONE);

	public Product(){}

	/**
	 * Missing string keys give "" and missing Version or Size give 0, while SortKey, State, Type,
	 * Data and Id fall back to the constants here.
	 */
	public Product(JSONObject dataObject)
	{
		setProductId(dataObject.optString("ProductId"));
		setTitle(dataObject.optString("Title"));
		setDescription(dataObject.optString("Description"));
		setVersion(dataObject.optInt("Version"));
		setImage(dataObject.optString("RelativeIconUrl"));
		setFile(dataObject.optString("RelativeFileUrl"));
		setSize(dataObject.optLong("Size"));
		setSortKey(dataObject.optInt("SortKey", DEFAULT_SORT_KEY));
		setState(dataObject.optInt("State", DEFAULT_STATE));
		setType(dataObject.optInt("Type", DEFAULT_TYPE));
		setData(dataObject.optString("Data", ""));
		setId(dataObject.optInt("Id", EMPTY_ID));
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
	public String getProductId()
	{
		return _productId;
	}

	public void setProductId(String productId)
	{
		_productId = productId;
	}

	@Override
	public String getTitle()
	{
		return _title;
	}

	public void setTitle(String title)
	{
		_title = title;
	}

	@Override
	public String getDescription()
	{
		return _description;
	}

	public void setDescription(String description)
	{
		_description = description;
	}

	@Override
	public int getVersion()
	{
		return _version;
	}

	public void setVersion(int version)
	{
		_version = version;
	}

	@Override
	public String getImage()
	{
		return _imagePath;
	}

	public void setImage(String imagePath)
	{
		_imagePath = imagePath;
	}

	@Override
	public String getFile()
	{
		return _filePath;
	}

	public void setFile(String filePath)
	{
		_filePath = filePath;
	}

	@Override
	public int getState()
	{
		return _state;
	}

	public void setState(int state)
	{
		_state = state;
	}

	@Override
	public long getSize()
	{
		return _size;
	}

	public void setSize(long size)
	{
		_size = size;
	}

	@Override
	public int getType()
	{
		return _type;
	}

	public void setType(int type)
	{
		_type = type;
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
	public int getSortKey()
	{
		return _sortKey;
	}

	public void setSortKey(int sortKey)
	{
		_sortKey = sortKey;
	}

	/**
	 * Key names match those read by the JSON constructor, so the text can be read back in, though
	 * SortKey then returns to DEFAULT_SORT_KEY.
	 */
	private String toJson()
	{
		try
		{
			JSONObject body = new JSONObject();
			body.put("ProductId", getProductId());
			body.put("Title", getTitle());
			body.put("Description", getDescription());
			body.put("Version", getVersion());

			body.put("RelativeIconUrl", getImage());
			body.put("RelativeFileUrl", getFile());
			body.put("Size", getSize());

			body.put("State", getState());
			body.put("Type", getType());
			body.put("Data", getData());

			body.put("Id", getId());

			return body.toString();

		}catch (Exception e)
		{
			// On any exception the error is logged and the method falls through to return an empty
			// string.
			LogWriter.e(e);
		}

		return "";
	}

	/**
	 * Printing or concatenating a product yields its JSON text, or "" if building it failed.
	 */
	@Override
	public String toString()
	{
		return toJson();
	}

	@Override
	public ProductAction getAction()
	{
		return _action;
	}
}
