/*
 * Holds the display settings for a played word: letter case, a groupable font, font group id, font
 * size, display-mode flags, double spacing, split audio and three colours. It converts them to and
 * from a key/value string with a shared parser. The public create methods hand a new instance and
 * the string to the base class's build. initialize fills the fields and falls back to the static
 * Default instance for missing keys. getParameters writes each scalar alongside its Default
 * counterpart and nests the font and colour strings at version + 1.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common.ECompatibility;
import com.daltador.alive.entities.Common.EColorType;
import com.daltador.alive.entities.Common.EDisplayMode;
import com.daltador.alive.entities.Common.EGroupableType;
import com.daltador.alive.entities.Common.ELetterCase;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersColor;
import com.daltador.alive.entities.interfaces.IParametersWord;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ParametersPlayWord extends ParametersBase implements IParametersWord {
	/**
	 * Keys are separated from values by ":" and pairs from each other by "|"; a single static
	 * parser serves every instance.
	 */
	private static final String KeyDelimiter = ":";
	private static final String PairDelimiter = "|";
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);
			
	/**
	 * Keys used in the serialised map; only TWord is public.
	 */
	private static final String TLetterCase = "Case";
	private static final String TColor = "Color";
	private static final String TFont = "Font";
	private static final String TFontGroupId = "FntGrpId";
	private static final String TColorSplit1 = "Split1";
	private static final String TColorSplit2 = "Split2";
	public static final String TWord = "Word";
	private static final String TDoubleSpace = "DSpace";
	private static final String TFontSize = "FontSize";
	private static final String TDisplayMode = "Mode";
	private static final String TUseSplitAudio = "SAud";

	private ParametersColor _colorSingle;
	private ParametersColor _colorSplit1;
	private ParametersColor _colorSplit2;
	private ELetterCase _letterCase;
	private int _fontGroupId;
	private int _fontSize;
	/**
	 * Display modes are kept as an int bit set and converted through EDisplayMode.toInt and
	 * fromInt at the accessors.
	 */
	private int _displayMode;
	private boolean _isUseSplitAudio;	
	private boolean _isDoubleSpace;
	private Groupable<ParametersFont> _font;
	
	public static ParametersPlayWord create(INotifier notifier, String parameters) {
		return build(new ParametersPlayWord(), notifier, parameters);
	}
	
	/**
	 * Delegates with an empty parameter string.
	 */
	public static ParametersPlayWord create(INotifier notifier) {
		return create(notifier, "");
	}
	
	/**
	 * Fields other than the font size keep Java defaults until initialize or copy sets them; -1
	 * matches the font size in Default.
	 */
	public ParametersPlayWord() {
		_fontSize = -1;
	}
	
	/**
	 * Used only by the static block to build Default; the EnumSet is packed into flags here.
	 */
	private ParametersPlayWord(ELetterCase letterCase, Groupable<ParametersFont> font,
			int fontSize, EnumSet<EDisplayMode> displayMode, boolean isDoubleSpace,
			ParametersColor pColorSingle, ParametersColor pColorSplit1, ParametersColor pColorSplit2, boolean isUseSplitAudio, int fontGroupId) {
		_isUseSplitAudio = isUseSplitAudio;
		_letterCase = letterCase;
		_font = font;
		_fontSize = fontSize;
		_displayMode = EDisplayMode.toInt(displayMode);
		_isDoubleSpace = isDoubleSpace;
		_colorSingle = pColorSingle;
		_colorSplit1 = pColorSplit1;
		_colorSplit2 = pColorSplit2;
		_fontGroupId = fontGroupId;
	}
	
	@Override
	public ELetterCase getLetterCase() {
		return _letterCase;
	}

	@Override
	public void setLetterCase(ELetterCase letterCase) {
		_letterCase = letterCase;
	}

	@Override
	public Groupable<ParametersFont> getFont() {
		return _font;
	}
	
	@Override
	public int getFontGroupId() {
		return _fontGroupId;
	}

	@Override
	public void setFontGroupId(int fontGroupId) {
		_fontGroupId = fontGroupId;
	}	

	@Override
	public int getFontSize() {
		return _fontSize;
	}

	@Override
	public void setFontSize(int fontSize) {
		_fontSize = fontSize;
	}

	@Override
	public IParametersColor getColorSingle() {
		return _colorSingle;
	}

	@Override
	public IParametersColor getColorSplit1() {
		return _colorSplit1;
	}

	@Override
	public IParametersColor getColorSplit2() {
		return _colorSplit2;
	}

	@Override
	public EnumSet<EDisplayMode> getDisplayMode() {
		return EDisplayMode.fromInt(_displayMode);
	}

	@Override
	public void setDisplayMode(EnumSet<EDisplayMode> mode) {
		_displayMode = EDisplayMode.toInt(mode);		
	}
	
	@Override
	public boolean isUseSplitAudio() {
		return _isUseSplitAudio;
	}

	@Override
	public void setIsUseSplitAudio(boolean isUseSplitAudio) {
		_isUseSplitAudio = isUseSplitAudio;		
	}
	
	@Override
	public boolean isDoubleSpace() {
		return _isDoubleSpace;
	}

	@Override
	public void setIsDoubleSpace(boolean isDoubleSpace) {
		_isDoubleSpace = isDoubleSpace;
	}

	@Override
	protected ParametersParser getParser() {
		return _parser;
	}

	@Override
	public String getParameters(int version, ECompatibility compatibility) {
		int newVersion = version + 1;
		
		Map<String, String> map = new HashMap<>();

		provideCompatibility(map, version, compatibility);
		
		setValue(map, TFontGroupId, _fontGroupId, Default.getFontGroupId());
		setValue(map, TLetterCase, _letterCase, Default.getLetterCase());
		setValue(map, TDisplayMode, _displayMode, Default.getDisplayMode());
		setValue(map, TDoubleSpace, _isDoubleSpace, Default.isDoubleSpace());
		setValue(map, TFontSize, _fontSize, Default.getFontSize());
		setValue(map, TUseSplitAudio, _isUseSplitAudio, Default.isUseSplitAudio());
		
		map.put(TFont, _font.getParameters(newVersion, compatibility));
		map.put(TColor, _colorSingle.getParameters(newVersion, compatibility));

		return ParametersParser.generateString(getProtocol(), map, version);
	}

	@Override
	protected void provideCompatibility(Map<String, String> map, int version, ECompatibility compatibility) {
		int newVersion = version + 1;
		ParametersColor colorSplit1 = _colorSplit1;
		ParametersColor colorSplit2 = _colorSplit2;
		
		// For full compatibility, non-custom split colours are written as explicit red / blue
		if (compatibility == ECompatibility.FULL && _colorSplit1.getColorType() != EColorType.CUSTOM) {
			// A temporary copy built with a null notifier receives the fixed colour, so the stored
			// split colour keeps its own type and value and only the output changes.
			colorSplit1 = ParametersColor.create(null, "");
			colorSplit1.copy(_colorSplit1);
			colorSplit1.setColor(0xFFFF0000);
		}

		map.put(TColorSplit1, colorSplit1.getParameters(newVersion, compatibility));

		if (compatibility == ECompatibility.FULL && _colorSplit2.getColorType() != EColorType.CUSTOM) {
			colorSplit2 = ParametersColor.create(null, "");
			colorSplit2.copy(_colorSplit2);
			colorSplit2.setColor(0xFF0000FF);
		}

		map.put(TColorSplit2, colorSplit2.getParameters(newVersion, compatibility));
	}

	@Override
	protected void initialize(String parameters) {
		// The version is read and stored before the protocol check. A string with a version above
		// getProtocol is not parsed and leaves the fields unchanged.
		int version = getParser().getParametersVersion(parameters);

		setVersion(version);

		if (getProtocol() >= version) {
			Map<String, String> map = getParser().parseParameters(parameters);

			// Only version 1 has a layout, and any other version leaves the fields as they are.
			switch (version) {
			case 1:
				_letterCase = readValue(map, TLetterCase, Default.getLetterCase(), ELetterCase.class);
				_displayMode = readValue(map, TDisplayMode, Default.getDisplayModeFlags(), Integer.class);
				_isDoubleSpace = readValue(map, TDoubleSpace, Default.isDoubleSpace(), Boolean.class);
				_isUseSplitAudio = readValue(map, TUseSplitAudio, Default.isUseSplitAudio(), Boolean.class);
				_fontSize = readValue(map, TFontSize, Default.getFontSize(), Integer.class);
								
				// The font is replaced only when the key is present; otherwise the existing _font
				// is kept and must be non-null for the group-id fallback below.
				if (map.containsKey(TFont))
					_font = Groupable.create(getNotifier(), map.get(TFont), ParametersFont.class);				

				// Without an explicit group id, a SPECIFIC font takes Default's group id (0). Any
				// other font lends its own group id, so a grouped font with group id 3 gives
				// _fontGroupId 3.
				if (map.containsKey(TFontGroupId)) {
					_fontGroupId = readValue(map, TFontGroupId, Default.getFontGroupId(), Integer.class);	
				}
				else {
					if (_font.getGroupableType() == EGroupableType.SPECIFIC)
						setFontGroupId(Default.getFontGroupId());
					else
						setFontGroupId(((_font.getGroupId())));
				}
				
				// Each colour is replaced only if its key is present, so missing colours keep
				// their previous objects.
				if (map.containsKey(TColor))
					_colorSingle = ParametersColor.create(getNotifier(), map.get(TColor));

				if (map.containsKey(TColorSplit1))
					_colorSplit1 = ParametersColor.create(getNotifier(), map.get(TColorSplit1));

				if (map.containsKey(TColorSplit2))
					_colorSplit2 = ParametersColor.create(getNotifier(), map.get(TColorSplit2));
				break;
			default:
			}
		}
	}

	@Override
	public int getDisplayModeFlags() {
		return _displayMode;
	}

	@Override
	protected void initializeDefault() {
		copy(Default, false);
	}
	
	void copy(IParametersWord pWords) {
		copy(pWords, true);		
	}
	
	/**
	 * A null source is ignored. The font is cloned and re-pointed at this instance's notifier, but
	 * only when the source font has a value; otherwise the current font stays. Colours are rebuilt
	 * from colour and type, so no objects are shared with the source. Listeners hear once, after
	 * every field is set.
	 */
	void copy(IParametersWord pWords, boolean isSendNotification) {
		if (pWords == null)
			return;

		_letterCase = pWords.getLetterCase();
		
		if (pWords.getFont().getValue() != null) {
			ParametersFont fontParams = pWords.getFont().getValue().clone(); 
			fontParams.setNotifier(getNotifier());
			_font = Groupable.create(getNotifier(), pWords.getFont().getGroupableType(), 
					pWords.getFont().getCustomGroupableType(), pWords.getFont().getGroupId(), fontParams);
		}
		
		_fontGroupId = pWords.getFontGroupId();
		_fontSize = pWords.getFontSize();
		_displayMode = pWords.getDisplayModeFlags();
		_isDoubleSpace = pWords.isDoubleSpace();
		_colorSingle = ParametersColor.create(getNotifier(), pWords.getColorSingle().getColor(), pWords.getColorSingle().getColorType());
		_colorSplit1 = ParametersColor.create(getNotifier(), pWords.getColorSplit1().getColor(), pWords.getColorSplit1().getColorType());
		_colorSplit2 = ParametersColor.create(getNotifier(), pWords.getColorSplit2().getColor(), pWords.getColorSplit2().getColorType());
		
		if (isSendNotification)
			notifyListeners();
	}
	
	@Override
	public void copyFrom(IParametersWord pWords) {
		if (pWords == null)
			return;
		
		setLetterCase(pWords.getLetterCase());
		_displayMode = pWords.getDisplayModeFlags();
		setIsUseSplitAudio(pWords.isUseSplitAudio());
		setIsDoubleSpace(pWords.isDoubleSpace());
		setFontGroupId(pWords.getFontGroupId());
		setFontSize(pWords.getFontSize());
		getColorSplit1().copyFrom(pWords.getColorSplit1());				 
		getColorSplit2().copyFrom(pWords.getColorSplit2());
		getColorSingle().copyFrom(pWords.getColorSingle());
		getFont().copy(pWords.getFont());
	}
	
	@Override
	public boolean isEquals(IParametersWord pWords) {
		return getLetterCase() == pWords.getLetterCase() &&	
				_displayMode == pWords.getDisplayModeFlags() &&	
				isUseSplitAudio() == pWords.isUseSplitAudio() &&
				isDoubleSpace() == pWords.isDoubleSpace() &&
				getFontSize() == pWords.getFontSize() &&
				getColorSplit1().isEquals(pWords.getColorSplit1()) &&				 
				getColorSplit2().isEquals(pWords.getColorSplit2()) &&				
				getColorSingle().isEquals(pWords.getColorSingle()) &&
				(pWords.getFont().getValue() == null ||  (pWords.getFont().getGroupableType() == getFont().getGroupableType() &&  pWords.getFont().getGroupId() == getFont().getGroupId()));
	}

	@Override
	public int getProtocol() {
		return 1;
	}
	
	/**
	 * Supplies fallback values for initialize and getParameters and the source for
	 * initializeDefault.
	 */
	public static final ParametersPlayWord Default;

	static {
		// The shared colour and font defaults are cloned so Default owns its own instances.
		ParametersColor pDefaultColor = ParametersColor.DefaultWord.clone();
		ParametersFont pDefaultFont = ParametersFont.Default.clone();
		ParametersColor pDefaultColorSplit1 = ParametersColor.DefaultSplit1.clone();
		ParametersColor pDefaultColorSplit2 = ParametersColor.DefaultSplit2.clone();

		// ORIGINAL case, font size -1, SPLIT display mode, double spacing on, split audio off and
		// font group id 0; the font is wrapped with no notifier.
		Default = new ParametersPlayWord(ELetterCase.ORIGINAL, Groupable.create(null, pDefaultFont), -1,
				EnumSet.of(EDisplayMode.SPLIT), true, pDefaultColor,
				pDefaultColorSplit1, pDefaultColorSplit2, false, 0);
	}
}
