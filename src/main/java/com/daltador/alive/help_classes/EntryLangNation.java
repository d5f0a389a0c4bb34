/*
 * Holds a text, a key and a bitmap, all set once in the constructor. There are no setters, only
 * getters.
 */
package com.daltador.alive.help_classes;

import android.graphics.Bitmap;

public class EntryLangNation {

	private Bitmap _image;
	private String _text; 
	private String _key;
	
	public EntryLangNation (String text, String key, Bitmap image) {
		_text = text;
		_key = key;
		_image = image;
	}
	
	public String getText() {
		return _text;
	}
	
	public String getKey() {
		return _key;
	}
	
	public Bitmap getImage() {
		return _image;
	}
}
