/*
 * Holds one row of a list: display text and an arbitrary data object fixed at construction, plus
 * an id, position index, image id, a DEFAULT/IMG type and the View showing it. The id, image id
 * and type setters return this so they can be chained after the constructor; setIndex and
 * setParentView return nothing.
 */
package com.daltador.alive.common.help_classes;

import android.view.View;

public class TableListEntry
{
	public enum ETableListEntry
	{
		DEFAULT,
		IMG
	}
	
	private int _id;
	private int _index;
	private int _imgId;
	/**
	 * Stays DEFAULT unless setType is called.
	 */
	private ETableListEntry _type = ETableListEntry.DEFAULT;
	private CharSequence _text;
	private Object _data;
	private View _parentView;
	
	public TableListEntry(CharSequence text, Object data)
	{
		this._text = text;
		this._data = data;
	}
	
	public int getImgId()
	{
		return _imgId;
	}
	
	public TableListEntry setImgId(int imgId)
	{
		_imgId = imgId;
		return this;
	}
	
	public int getId()
	{
		return _id;
	}
	
	public TableListEntry setId(int id)
	{
		_id = id;
		return this;
	}
	
	public int getIndex()
	{
		return _index;
	}
	
	public void setIndex(int index)
	{
		_index = index;
	}
	
	public ETableListEntry getType()
	{
		return _type;
	}
	
	public TableListEntry setType(ETableListEntry type)
	{
		_type = type;
		return this;
	}
	
	public CharSequence getText()
	{
		return _text;
	}
	
	public Object getData()
	{
		return _data;
	}
	
	public void setParentView(View parentView)
	{
		_parentView = parentView;
	}
	
	public View getParentView()
	{
		return _parentView;
	}
}
