/*
 * Audio tag value object: a lowercased tag string with a normal or diction type, an optional File
 * and a link to a next tag, so tags can be chained.
 */
package com.daltador.alive.common.entities.phrasebook;

import android.text.TextUtils;

import java.io.File;

public class AudioTag
{
	public static final int NORMAL = 0;
	public static final int DICTION = 1;
	
	private final int _type;
	private final String _tag;
	private AudioTag _next;
	private File _file;
	public AudioTag getNext() { return _next; }
	public void setNext(AudioTag value) { _next = value; }
	
	public String getTag() { return _tag; }
	public int getType() { return _type; }
	
	public boolean isDiction() { return _type == DICTION; }
	
	public AudioTag(String audioTag, int type)
	{
		_type = type;
		// Stored lowercased, so getTag and toString never return upper case; a null argument
		// throws NullPointerException.
		_tag = audioTag.toLowerCase();
	}
	
	public boolean isEmpty()
	{
		return TextUtils.isEmpty(_tag);
	}
	@Override
	public String toString()
	{
		return _tag;
	}
	
	public void setFile(File file)
	{
		_file = file;
	}
	public File getFile()
	{
		return _file;
	}
	public boolean hasFile()
	{
		return _file != null;
	}
}
