/*
 * Holds one color as an int together with an EColorType that marks it as custom, random, random
 * once or mixed, and converts the pair to and from parameter text with '#' and '!' delimiters.
 * initialize parses stored text, including positive numbers beyond the int range, and
 * getParameters writes the pair back. The copy methods move values between instances and notify
 * listeners unless told not to. The static defaults supply the initial value and the default type
 * passed to setValue when writing.
 */
package com.daltador.alive.entities.parameters;

import android.graphics.Color;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersColor;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class ParametersColor extends ParametersBase implements IParametersColor, Comparable, Cloneable {

	/**
	 * Shared defaults built with the private constructor, so they do not go through build and have
	 * no notifier.
	 */
	public final static ParametersColor DefaultBack = new ParametersColor(-1, Common.EColorType.CUSTOM);
	public final static ParametersColor DefaultBlack = new ParametersColor(-16777216, Common.EColorType.CUSTOM);
	public final static ParametersColor DefaultWord = new ParametersColor(-65536, Common.EColorType.RANDOM_ONCE);
	public final static ParametersColor DefaultSplit1 = new ParametersColor(-65536, Common.EColorType.RANDOM_ONCE);
	public final static ParametersColor DefaultSplit2 = new ParametersColor(-16776961, Common.EColorType.RANDOM_ONCE);
	
	private static final String KeyDelimiter = "#";
	private static final String PairDelimiter = "!";
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);
	
	private static final String TColor = "Color";
	private static final String TColorType = "Type";
	
	private static final String TIsNotCorrectEntityException = "Object is not a ParametersColor";
	
	private int _color;
	private Common.EColorType _colorType;
	
	public boolean isRandomSet() {
		return Common.EColorType.RANDOM.equals(getColorType());
	}
	
	public boolean isRandomPlayback() {
		return Common.EColorType.RANDOM_ONCE.equals(getColorType());
	}
	
	public boolean isMixed() {
		return Common.EColorType.MIXED.equals(getColorType());
	}

	public int getColor() {
		return _color;
	}

	public void setColor(int value) {
		_color = value;
	}
	
	public Common.EColorType getColorType() {
		return _colorType;
	}

	public void setColorType(Common.EColorType value) {
		_colorType = value;			
	}
	
	protected ParametersParser getParser() {
		return _parser;
	}
	
	private ParametersColor() {
	}
	
	private ParametersColor(int color, Common.EColorType colorType) {
	    _color = color;
	    _colorType = colorType;
	}
	
	@Override
	protected void initialize(String parameters) {
		int version = getParser().getParametersVersion(parameters);
		setVersion(version);
		if (version <= getProtocol()) {
			Map<String, String> values = getParser().parseParameters(parameters);
			if (version == 1) {
				if (values.containsKey(TColor)) {
					// The stored number may be a signed int or an unsigned 32-bit value, so it is
					// parsed as a long first.
					long longColor = Long.parseLong(values.get(TColor));
					// A positive value keeps its low 32 bits, written as four bytes in
					// ByteBuffer's default big-endian order and read as alpha, red, green, blue.
					// For example, 16711680 gives bytes 0, 255, 0, 0 and so argb(0, 255, 0, 0).
					// Zero and negative values are cast directly.
					if (longColor > 0) {
						// Positive values are read as unsigned ARGB bytes
						ByteBuffer buffer = ByteBuffer.allocate(4);
						putUnsignedInt(buffer, longColor);
						byte[] argbArray = buffer.array();
						// Java bytes are signed, so each component is masked to 0-255 before it
						// reaches Color.argb.
						_color = Color.argb(argbArray[0] & 0xFF, argbArray[1] & 0xFF, argbArray[2] & 0xFF, argbArray[3] & 0xFF);
					} else _color = (int) longColor;
				}
				// A missing Type key gives CUSTOM.
				_colorType = readValue(values, TColorType, Common.EColorType.CUSTOM, Common.EColorType.class);
			}
		}
	}
	
	/**
	 * Masks to the low 32 bits, so any higher bits of the long are dropped before the four bytes
	 * are written.
	 */
	private static void putUnsignedInt(ByteBuffer bb, long value) {
		bb.putInt((int) (value & 0xFFFFFFFFL));
	}

	@Override
	protected void initializeDefault() {
		copy(DefaultBack, false);
	}

	@Override
	public String getParameters(int fullness, Common.ECompatibility mode) {
		Map<String, String> values = new HashMap<String, String>();
		provideCompatibility(values, fullness, mode);
		// Color is always written, while the type goes through setValue with DefaultBack's type as
		// the default.
		values.put(TColor, String.valueOf(_color));
     	setValue(values, TColorType, getColorType(), DefaultBack.getColorType());
		return ParametersParser.generateString(getProtocol(), values, fullness);
	}
	
	@Override
	public int getProtocol() {
		return 1;
	}
	
	/**
	 * Reports equality only, not an order: 0 when both color and type match, otherwise 1, and 1
	 * for null. An argument that is not a ParametersColor throws IllegalArgumentException.
	 */
	public int compareTo(Object obj) {
		if (obj == null)
			return 1;
		if (!(obj instanceof ParametersColor))
			throw new IllegalArgumentException(TIsNotCorrectEntityException);
		return CompareTo((ParametersColor)obj);
	}

	public int CompareTo(ParametersColor value) {
		if (value == null)
			return 1;
		return (_color == value.getColor() && _colorType == value.getColorType()) ? 0 : 1;
	}

	/**
	 * Builds a new instance through create with this notifier, color and type, and returns null if
	 * create throws.
	 */
	public ParametersColor clone() {
		ParametersColor result = null;
		try {
			result = ParametersColor.create(getNotifier(), getColor(), getColorType());
		} catch (Exception e) {
			// result stays null
		}
		return result;
	}
	
	public void copyFrom(IParametersColor pColor) {
		copy(pColor);
	}
	
	@Override
	public boolean isEquals(IParametersColor pColor) {
		return pColor.getColor() == getColor() && pColor.getColorType() == getColorType();
	} 
	
	public void copy(IParametersColor colorEntry) {
		copy(colorEntry, true);
	}

	/**
	 * A null source is ignored without notification. The flag lets initializeDefault copy
	 * DefaultBack without notifying anyone.
	 */
	public void copy(IParametersColor colorEntry, boolean withNotify) {
		if (colorEntry == null) return;
		_color = colorEntry.getColor();
		_colorType = colorEntry.getColorType();
		if (withNotify)
			notifyListeners();
	}
	
	/**
	 * The fields are set after build has run on the empty string, so they replace the initial
	 * values, and no listener is notified.
	 */
	public static ParametersColor create(INotifier notifier, int color, Common.EColorType colorType) {
		ParametersColor result = ParametersColor.create(notifier, "");
		result._color = color;
		result._colorType = colorType;
		return result;
	}
	
	public static ParametersColor create(INotifier notifier, String parameters) {
		return build(new ParametersColor(), notifier, parameters);
	}

}
