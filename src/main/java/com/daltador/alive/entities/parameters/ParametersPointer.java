/*
 * Holds the settings of an on-screen pointer and converts them to and from a key/value string. The
 * create methods hand a fresh instance, the notifier and the string to build. initialize parses a
 * version-1 string into the fields, and initializeDefault copies the Default instance.
 * getParameters writes each field under a short key, with the colour's own string nested one depth
 * deeper, and stamps protocol 1. Listeners are notified only through copy with isNotify set to
 * true, which Copy passes.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersPointer;

import java.util.HashMap;
import java.util.Map;

public class ParametersPointer extends ParametersBase implements IParametersPointer
{
	/**
	 * The parser is built with key delimiter ':' and pair delimiter '|', and every instance shares
	 * it through getParser.
	 */
	private static final String PairDelimiter = "|";
	private static final String KeyDelimiter = ":";
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

	/**
	 * Reference values for the class: initializeDefault copies this instance, initialize uses its
	 * getters as fallbacks, and getParameters passes its getters next to each current value. Its
	 * colour is ParametersColor.DefaultBlack, which the private constructor sets.
	 */
	public static final ParametersPointer Default = new ParametersPointer(
			true,
			Common.EPointerType.DEFAULT,
			Common.EPointerSize.SIZE_8,
			true,
			true,
			false,
			Common.EPointerMovement.AUTO,
			0);

	public static final String TPointer = "Pointer";

	private static final String TPointerState = "State";

	private static final String TPointerType = "Type";

	private static final String TPointerSize = "Size";

	private static final String TPointerColor = "Clr";

	private static final String TExtraClick = "ExtClk";

	private static final String TAutoStart = "AtSt";

	private static final String TShowForPicture = "ForPic";

	private static final String TPointerMovement = "Movement";

	private static final String TAutoDelay = "Delay";

	/**
	 * initialize and copy replace this with a new object. copyFrom instead copies into the
	 * existing object, so anyone holding getColorEntry sees that change.
	 */
	private ParametersColor _parametersColor;

	private boolean _isAllowed;
	private Common.EPointerType _type;
	private Common.EPointerSize _size;
	/**
	 * Starts as AUTO. The other fields keep Java defaults until initialize, initializeDefault or
	 * the private constructor sets them.
	 */
	private Common.EPointerMovement _movement = Common.EPointerMovement.AUTO;
	private boolean _isExtraClickForAudio;
	private int _autoDelay;
	private boolean _isAutoStart;
	private boolean _isShowForMedia;

	public ParametersPointer()
	{
		super();
	}

	/**
	 * Used in this class only to build Default. Unlike the public constructor, it sets every
	 * field, including the colour.
	 */
	private ParametersPointer(boolean isAllowed, Common.EPointerType type, Common.EPointerSize pointerSize, boolean isClickForAudio, boolean isAutoStart, boolean isShowForMedia, Common.EPointerMovement pointerMovement, int autoDelay)
	{
		super();

		_isAllowed = isAllowed;
		_type = type;
		_size = pointerSize;
		_parametersColor = ParametersColor.DefaultBlack;
		_isExtraClickForAudio = isClickForAudio;
		_isAutoStart = isAutoStart;
		_isShowForMedia = isShowForMedia;
		_movement = pointerMovement;
		_autoDelay = autoDelay;
	}


	/**
	 * Hands a fresh instance to build together with the notifier and the raw string. The overload
	 * without a string passes an empty one.
	 */
	public static ParametersPointer create(INotifier notifier, String parameters)
	{
		return build(new ParametersPointer(), notifier, parameters);
	}

	public static ParametersPointer create(INotifier notifier)
	{
		return create(notifier, "");
	}

	// region Properties

	@Override
	public Common.EPointerType getType()
	{
		return _type;
	}

	@Override
	public void setType(Common.EPointerType value)
	{
		_type = value;
	}

	@Override
	public boolean isAllowed()
	{
		return _isAllowed;
	}

	@Override
	public void setAllowed(boolean value)
	{
		_isAllowed = value;
	}

	@Override
	public Common.EPointerSize getSize()
	{
		return _size;
	}

	@Override
	public void setSize(Common.EPointerSize value)
	{
		_size = value;
	}

	@Override
	public boolean isExtraClickForAudio()
	{
		return _isExtraClickForAudio;
	}

	@Override
	public void setExtraClickForAudio(boolean value)
	{
		_isExtraClickForAudio = value;
	}

	@Override
	public boolean isAutoStart()
	{
		return _isAutoStart;
	}

	@Override
	public void setAutoStart(boolean value)
	{
		_isAutoStart = value;
	}

	@Override
	public boolean isShowForMedia()
	{
		return _isShowForMedia;
	}

	@Override
	public void setShowForMedia(boolean value)
	{
		_isShowForMedia = value;
	}

	@Override
	public Common.EPointerMovement getMovement()
	{
		return _movement;
	}

	@Override
	public void setMovement(Common.EPointerMovement value)
	{
		_movement = value;
	}

	@Override
	public int getAutoDelay()
	{
		return _autoDelay;
	}

	@Override
	public void setAutoDelay(int value)
	{
		_autoDelay = value;
	}

	/**
	 * Returns the live colour object held in the field, so changes made through it alter this
	 * pointer.
	 */
	@Override
	public ParametersColor getColorEntry()
	{
		return _parametersColor;
	}

	// endregion

	@Override
	protected ParametersParser getParser()
	{
		return _parser;
	}

	@Override
	protected void initialize(String parameters)
	{
		// The version is recorded even for a string from a newer protocol. For example, version 2
		// against protocol 1 records 2, then returns below and leaves every field as it was.
		int version = getParser().getParametersVersion(parameters);
		setVersion(version);

		if(getProtocol() < version)
			return;

		Map<String, String> pairs = getParser().parseParameters(parameters);

		// Only version 1 is understood. Any other version at or below the protocol, such as 0,
		// parses the pairs but assigns nothing.
		if (version == 1)
		{
			ParametersPointer defaultPointer = Default;

			// Values are read into locals and assigned together below, so a read that throws
			// changes none of these eight fields. The colour, however, is replaced as soon as its
			// key is seen.
			boolean isAllowed = readValue(pairs, TPointerState, defaultPointer.isAllowed(), Boolean.class);

			Common.EPointerType type = readValue(pairs, TPointerType, defaultPointer.getType(), Common.EPointerType.class);

			Common.EPointerSize size = readValue(pairs, TPointerSize, defaultPointer.getSize(), Common.EPointerSize.class);

			// Without the colour key, the current colour object is kept rather than reset.
			if (pairs.containsKey(TPointerColor))
			{
				_parametersColor = ParametersColor.create(getNotifier(), pairs.get(TPointerColor));
			}

			boolean isClickExtra = readValue(pairs, TExtraClick, defaultPointer.isExtraClickForAudio(), Boolean.class);

			boolean isAutoStart = readValue(pairs, TAutoStart, defaultPointer.isAutoStart(), Boolean.class);

			boolean isShowForMedia = readValue(pairs, TShowForPicture, defaultPointer.isShowForMedia(), Boolean.class);

			// Movement falls back to the default when no stored movement value is present.
			Common.EPointerMovement movement = readValue(pairs, TPointerMovement, defaultPointer.getMovement(), Common.EPointerMovement.class);

			int autoDelay = readValue(pairs, TAutoDelay, defaultPointer.getAutoDelay(), Integer.class);

			_isAllowed = isAllowed;
			_type = type;
			_size = size;
			_isExtraClickForAudio = isClickExtra;
			_isAutoStart = isAutoStart;
			_isShowForMedia = isShowForMedia;
			_movement = movement;
			_autoDelay = autoDelay;
		}
	}

	@Override
	protected void initializeDefault()
	{
		// Passes false so loading defaults calls no notifyListeners. copy does not set movement or
		// auto delay; on a fresh instance they already equal Default's AUTO and 0 from field
		// initialisation.
		copy(Default, false);
	}

	@Override
	public String getParameters(int depth, Common.ECompatibility compatibility)
	{
		// A new map is built per call. provideCompatibility adds its entries first, then each
		// field is set with Default's value as the reference.
		Map<String, String> pairs = new HashMap<String, String>();

		provideCompatibility(pairs, depth, compatibility);

		setValue(pairs, TPointerState, isAllowed(), Default.isAllowed());

		setValue(pairs, TPointerType, getType(), Default.getType());

		setValue(pairs, TPointerSize, getSize(), Default.getSize());

		// The colour is always written, as its own string built at depth + 1 so that it nests
		// inside this string.
		pairs.put(TPointerColor, _parametersColor.getParameters(depth + 1, compatibility));

		setValue(pairs, TExtraClick, isExtraClickForAudio(), Default.isExtraClickForAudio());

		setValue(pairs, TAutoStart, isAutoStart(), Default.isAutoStart());

		setValue(pairs, TShowForPicture, isShowForMedia(), Default.isShowForMedia());

		setValue(pairs, TPointerMovement, getMovement(), Default.getMovement());

		setValue(pairs, TAutoDelay, getAutoDelay(), Default.getAutoDelay());

		// Stamps protocol 1, which initialize later compares against the stored version.
		return ParametersParser.generateString(getProtocol(), pairs, depth);
	}

	/**
	 * Same as copy with notification switched on.
	 */
	public void Copy(IParametersPointer entry)
	{
		copy(entry, true);
	}

	/**
	 * Null is ignored. Copies the allowed flag, type, size, the three flags, and the colour as a
	 * new object built from the source's colour value and colour type. Movement and auto delay are
	 * not touched. Listeners are notified only when isNotify is true.
	 */
	public void copy(IParametersPointer entry, boolean isNotify)
	{
		if (entry == null)
			return;

		_isAllowed = entry.isAllowed();

		_type = entry.getType();

		_size = entry.getSize();

		_parametersColor = ParametersColor.create(getNotifier(), entry.getColorEntry().getColor(), entry.getColorEntry().getColorType());

		_isExtraClickForAudio = entry.isExtraClickForAudio();

		_isAutoStart = entry.isAutoStart();

		_isShowForMedia = entry.isShowForMedia();

		if (isNotify)
			notifyListeners();
	}

	/**
	 * Null is ignored. Unlike copy, this goes through the setters and also copies movement and
	 * auto delay. It copies the colour into the existing object and calls no notifyListeners
	 * itself.
	 */
	@Override
	public void copyFrom(IParametersPointer entry)
	{
		if (entry == null)
			return;

		setAllowed(entry.isAllowed());

		setType(entry.getType());

		setSize(entry.getSize());

		getColorEntry().copyFrom(entry.getColorEntry());

		setExtraClickForAudio(entry.isExtraClickForAudio());

		setAutoStart(entry.isAutoStart());

		setShowForMedia(entry.isShowForMedia());

		setMovement(entry.getMovement());

		setAutoDelay(entry.getAutoDelay());
	}

	@Override
	public boolean isEquals(IParametersPointer entry)
	{
		// entry must not be null. Colours compare through ParametersColor.isEquals, and enums
		// compare by identity.
		return isAllowed() == entry.isAllowed()
			&& getType() == entry.getType()
			&& getSize() == entry.getSize()
			&& getColorEntry().isEquals(entry.getColorEntry())
			&& isExtraClickForAudio() == entry.isExtraClickForAudio()
			&& _isAutoStart == entry.isAutoStart()
			&& isShowForMedia() == entry.isShowForMedia()
			&& getMovement() == entry.getMovement()
			&& getAutoDelay() == entry.getAutoDelay();
	}

	/**
	 * The highest string version initialize reads and the version getParameters writes.
	 */
	@Override
	public int getProtocol()
	{
		return 1;
	}
}
