/*
 * Describes a text font by display name, font name, fractional size and an int style, and converts
 * these to and from parameter text with '#' and '!' delimiters. Values missing from stored text
 * fall back to the matching field of Default, and getParameters passes Default's values to
 * setValue alongside the current ones. The create overloads go through build with empty text and
 * then set the fields, while copy, clone and compareTo move or compare values between instances.
 */
package com.daltador.alive.entities.parameters;

import android.text.TextUtils;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersFont;

import java.util.HashMap;
import java.util.Map;

public class ParametersFont extends ParametersBase implements IParametersFont, Comparable, Cloneable {

	//Parameters default
	public final static ParametersFont Default = ParametersFont.create(null, "Arial", 8, 0);
	public final static ParametersFont DefaultSubtitles = ParametersFont.create(null, "Arial", 8, 0);

	//Parsers
	private static final String KeyDelimiter = "#";
	private static final String PairDelimiter = "!";
	private static final ParametersParser _parser =new ParametersParser(KeyDelimiter, PairDelimiter);
	//Parameters
	private static final String TName = "Name";
	private static final String TFontName = "FontName";
	private static final String TSize = "Size";
	private static final String TFontStyle = "Type";

	
	private float _sizeF;
	private String _name;
	private String _fontName;
	private int _style;
	
	/**
	 * Starts at size 8 before build runs.
	 */
	private ParametersFont() {
		super();
		_sizeF = 8;
	}
	
	private ParametersFont(String name, String fontName, float size, int style) {
		_name = name;
		_fontName = fontName;
		_sizeF = size;
		_style = style;
	}
	
	/**
	 * Construct
	 */
	public static ParametersFont create(INotifier notifier, String name, float size, int style) {
		return create(notifier, name, "", size, style);
	}

	/**
	 * Builds from empty text first, then sets the fields directly, so no listener is notified.
	 */
	public static ParametersFont create(INotifier notifier, String name, String fontName, float size, int style) {
		ParametersFont font = create(notifier);
		font._name = name;
		font._fontName = fontName;
		font._sizeF = size;
		font._style = style;
		return font;
	}

	public static ParametersFont create(INotifier notifier, String parameters) {
		return build(new ParametersFont(), notifier, parameters);
	}
	
	public static ParametersFont create(INotifier notifier) {
		return ParametersFont.create(notifier, "");
	}
	
	/**
	 * Object.clone makes a field-by-field copy, so any reference held in a field is shared with
	 * this instance. Returns null if cloning is refused.
	 */
	public ParametersFont clone() {
		ParametersFont result = null;
		try {
			result = (ParametersFont)super.clone();
		} catch (CloneNotSupportedException e) {
			// result stays null
		}		
		return result;
	}
	
	public String getName() {
		return _name;
	}

	public void setName(String value) {
		_name = value;
	}

	public String getFontName()
	{
		return _fontName;
	}

	public void setFontName(String fontName)
	{
		this._fontName = fontName;
	}
	
	public float getSizeF()
    {
        return _sizeF;
    }
	
	public void setSizeF(float value)
	{
	    _sizeF = value;
	}
	
	/**
	 * Truncates toward zero, so 8.9 gives 8.
	 */
	public int getSize()
    {
        return (int)_sizeF;
    }
    
	public int getStyle() {
		return _style;
	}

	public void setStyle(int value) {
		_style = value;
	}

	protected ParametersParser getParser() {
		return _parser;
	}

	public int getProtocol() {
		return 1;
	}

	protected void initialize(String parameters) {
		int version = getParser().getParametersVersion(parameters);
		setVersion(version);
		if (version <= getProtocol()) {
			Map<String, String> values = getParser().parseParameters(parameters);
			if (version == 1) {
				// Names are unescaped on read to match escapeText in getParameters, and a missing
				// key falls back to Default's value.
				_name = ParametersParser.unescapeText(readValue(values, TName, Default.getName(), String.class));
				_fontName = ParametersParser.unescapeText(readValue(values, TFontName, Default._fontName, String.class));
				_sizeF = readValue(values, TSize, Default.getSizeF(), Float.class);
				_style = readValue(values, TFontStyle, Default.getStyle(), Integer.class);
			}
		}
	}
	
	@Override
	protected void initializeDefault() {
		copy(Default, false);
	}
	
	public String getParameters(int fullness, Common.ECompatibility mode) {
		HashMap<String, String> values = new HashMap<String, String>();
		provideCompatibility(values, fullness, mode);
		setValue(values, TName, ParametersParser.escapeText(getName()), Default.getName());
		setValue(values, TFontName, ParametersParser.escapeText(_fontName), Default._fontName);
		setValue(values, TSize, getSizeF(), Default.getSizeF());
		setValue(values, TFontStyle, getStyle(), Default.getSize());
		return ParametersParser.generateString(getProtocol(), values, fullness);
	}

	public int compareTo(Object obj) {
		if (obj == null)
			return 1;
		if (!(obj instanceof ParametersFont))
			return 1;
		return compareTo((ParametersFont)obj);
	}
	
	/**
	 * Reports equality only: 0 when the truncated size, name and style all match, otherwise 1. The
	 * font name is not compared, and sizes 8.2 and 8.9 count as equal. compareTo(Object) returns 1
	 * for null or a non-font instead of throwing.
	 */
	public int compareTo(ParametersFont value) {
		if (value == null)
			return 1;
		return (getSize() == value.getSize() && TextUtils.equals(_name, value.getName()) && _style == value.getStyle()) ? 0 : 1;
	}
		
	void copy(IParametersFont entry) {		
		copy(entry, true);
	}
	
	/**
	 * entry must be a ParametersFont, because the font name is read through a cast. A null entry
	 * is ignored without notification.
	 */
	void copy(IParametersFont entry, boolean fireNotify) {
		if (entry == null) return;
		_sizeF = entry.getSizeF();
		_name = entry.getName();
		_fontName = ((ParametersFont)entry)._fontName;
		_style = entry.getStyle();
		if (fireNotify)
			notifyListeners();
	}

	@Override
	public void copyFrom(IParametersFont pFont) {
		copy(pFont);
	}

}
