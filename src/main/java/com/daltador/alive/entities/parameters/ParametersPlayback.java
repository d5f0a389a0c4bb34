/*
 * Holds playback settings (slide count, word order, media permissions, background colors and a
 * nested play mode) and converts them to and from a versioned key/value string. Category
 * permissions and media options are packed into int bit masks, and the public boolean accessors
 * read and write single bits through the private flag helpers. getParameters passes each field to
 * setValue together with the matching value from the shared Default instance, then adds the nested
 * color and play-mode strings. initialize reads the fields back with Default as the fallback.
 * copy, copyFrom and isEquals transfer or compare state with another playback object.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersColor;
import com.daltador.alive.entities.interfaces.IParametersPlayMode;
import com.daltador.alive.entities.interfaces.IParametersPlayback;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ParametersPlayback extends ParametersBase implements IParametersPlayback {

	public static final String TPlayback = "Play";
	public static final String TPlayMode = "Mode";

	public static final int AllSlides = -1;

	/**
	 * The parser below is built with the key delimiter first and the pair delimiter second, so
	 * entries take the form key:value joined by this character.
	 */
	private static final String PairDelimiter = "|";
	private static final String KeyDelimiter = ":";
	private static final String TSlidesCount = "Slides";
	private static final String TWordsOrder = "Orde";
	private static final String TRotateMedia = "Rotate";
	private static final String TBackColor = "BColor";
	private static final String TBackMediaColor = "BMColor";
	private static final String TWordWithPicture = "WordPic";
	private static final String TWordWithVideo = "WordVid";
	/**
	 * Legacy combined key: it is written only under FULL compatibility, and when it is read back
	 * it overrides both word flags.
	 */
	private static final String TPictureWithWord = "PicWord";
	private static final String TCategoryFlags = "CatFlag";
	private static final String TForceAudio = "Force";
	private static final String TReduceIfLarge = "Reduce";
	private static final String TMediaOptions = "MOpt";

	/**
	 * One parser is shared by every instance and is returned from getParser.
	 */
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

	/**
	 * Reference values used as fallbacks when reading and as comparison values when writing, so
	 * this instance must not be changed. The private constructor also fixes reduce-if-large to
	 * true here.
	 */
	public static final ParametersPlayback Default = new ParametersPlayback(
		(ParametersPlayMode) ParametersPlayMode.Default.clone(),
		1, Common.EWordsOrder.ACCORDING, true,
		EnumSet.of(Common.EElementCategoryFlags.ALL_CATEGORIES), ParametersColor.DefaultBack,
		true, true, true,
		EnumSet.of(Common.EMediaOptions.NONE));

	private ParametersColor _backColor;
	private ParametersPlayMode _mode;
	private Common.EWordsOrder _wordsOrder;
	private ParametersColor _backMediaColor;
	private boolean _isForceAudio;
	private boolean _isRotateMedia;
	private int _slidesCount;
	private int _categoryFlags;
	private boolean _wordWithPicture;
	private boolean _wordWithVideo;
	private boolean _reduceIfLarge;
	private int _mediaOptions;

	/**
	 * Both color fields receive the same pbackColor object, so they share one color instance.
	 * Reduce-if-large has no parameter and always starts as true. The two enum sets are packed
	 * into int masks.
	 */
	private ParametersPlayback(
		final ParametersPlayMode pmode,
		final int pslidesCount,
		final Common.EWordsOrder pwordsOrder,
		final boolean pisRotateMedia,
		final EnumSet<Common.EElementCategoryFlags> psetCategories,
		final ParametersColor pbackColor,
		final boolean pisForceAudio,
		final boolean wordWithPicture,
		final boolean wordWithVideo,
		final EnumSet<Common.EMediaOptions> pmediaOptions) {

		_mode = pmode;
		_slidesCount = pslidesCount;
		_wordsOrder = pwordsOrder;
		_isRotateMedia = pisRotateMedia;
		_backColor = pbackColor;
		_backMediaColor = pbackColor;
		_isForceAudio = pisForceAudio;
		_categoryFlags = Common.EElementCategoryFlags.toInt(psetCategories);
		_reduceIfLarge = true;
		_wordWithPicture = wordWithPicture;
		_wordWithVideo = wordWithVideo;
		_mediaOptions = Common.EMediaOptions.toInt(pmediaOptions);
	}

	/**
	 * All fields stay null, zero or false until initialize or initializeDefault fills them.
	 * getParameters dereferences the colors and the mode, so one of those methods must run first.
	 */
	public ParametersPlayback()
	{}

	@Override
	public IParametersPlayMode getPlayMode() {
		return _mode;
	}

	@Override
	public int getSlidesCount() {
		return _slidesCount;
	}

	@Override
	public void setSlidesCount(final int pslidesCount) {
		_slidesCount = pslidesCount;
	}

	@Override
	public Common.EWordsOrder getWordsOrder() {
		return _wordsOrder;
	}

	@Override
	public void setWordsOrder(final Common.EWordsOrder pwordsOrder) {
		_wordsOrder = pwordsOrder;
	}

	@Override
	public boolean isRotateMedia() {
		return _isRotateMedia;
	}

	@Override
	public void setIsRotateMedia(final boolean pisRotateMedia) {
		_isRotateMedia = pisRotateMedia;
	}

	@Override
	public boolean isAllowAudio() {
		// Audio permission is not a separate field; it is one bit in _categoryFlags.
		return isFlagExists(Common.EElementCategoryFlags.AUDIO_NORMAL);
	}

	@Override
	public void setIsAllowAudio(final boolean pisAllowAudio) {
		setFlag(Common.EElementCategoryFlags.AUDIO_NORMAL, pisAllowAudio);
	}

	@Override
	public boolean isAllowPictureAudio() {
		return isFlagExists(Common.EElementCategoryFlags.PICTURE_AUDIO);
	}

	@Override
	public void setIsAllowPictureAudio(final boolean pisAllowPicture) {
		setFlag(Common.EElementCategoryFlags.PICTURE_AUDIO, pisAllowPicture);
	}

	@Override
	public boolean isAllowVideo() {
		return isFlagExists(Common.EElementCategoryFlags.VIDEO);
	}

	@Override
	public void setIsAllowVideo(final boolean pisAllowVideo) {
		setFlag(Common.EElementCategoryFlags.VIDEO, pisAllowVideo);
	}

	@Override
	public boolean isAllowPicture() {
		return isFlagExists(Common.EElementCategoryFlags.PICTURE);
	}

	@Override
	public void setIsAllowPicture(final boolean pisAllowPicture) {
		setFlag(Common.EElementCategoryFlags.PICTURE, pisAllowPicture);
	}

	@Override
	public IParametersColor getBackColor() {
		return _backColor;
	}

	@Override
	public IParametersColor getBackMediaColor() {
		return _backMediaColor;
	}

	@Override
	public boolean isForceAudio() {
		return _isForceAudio;
	}

	@Override
	public void setIsForceAudio(final boolean pisForceAudio) {
		_isForceAudio = pisForceAudio;
	}

	@Override
	public boolean isWordWithPicture() {
		return _wordWithPicture;
	}

	@Override
	public void setIsWordWithPicture(final boolean pisPlayWordWithPicture) {
		_wordWithPicture = pisPlayWordWithPicture;
	}

	@Override
	public boolean isWordWithVideo() {
		return _wordWithVideo;
	}

	@Override
	public void setIsWordWithVideo(final boolean value) {
		_wordWithVideo = value;
	}

	@Override
	public boolean isReduceIfLarge() {
		return _reduceIfLarge;
	}

	@Override
	public void setIsReduceIfLarge(final boolean reduceIfLarge) {
		_reduceIfLarge = reduceIfLarge;
	}

	public EnumSet<Common.EMediaOptions> getMediaOptions() {
		// The set is decoded from the stored mask on every call.
		return Common.EMediaOptions.fromInt(_mediaOptions);
	}

	/**
	 * Replaces the stored media options from the given set.
	 */
	protected void setMediaOptions(final EnumSet<Common.EMediaOptions> state) {
		_mediaOptions = Common.EMediaOptions.toInt(state);
	}

	@Override
	public boolean isKeepVoice() {
		// KEEP_VOICE is stored in the media-options mask, so this calls the EMediaOptions overload
		// and not the category one.
		return isFlagExists(Common.EMediaOptions.KEEP_VOICE);
	}

	@Override
	public void setIsKeepVoice(boolean value) {
		setFlag(Common.EMediaOptions.KEEP_VOICE, value);
	}

	public int getCategoryFlags() {
		return _categoryFlags;
	}

	@Override
	protected ParametersParser getParser() {
		return _parser;
	}

	@Override
	public int getProtocol() {
		// This is also the highest version that initialize will parse.
		return 1;
	}

	@Override
	public String getParameters(final int newVersionNumber, final Common.ECompatibility compatibility) {
		// The nested colors and the play mode are serialized with a version one higher than this
		// object's.
		final int nextVersion = newVersionNumber + 1;
		final Map<String, String> mapping = new HashMap<>();

		// Compatibility keys go into the map first. Their key names differ from the ones written
		// below, so nothing is overwritten.
		provideCompatibility(mapping, newVersionNumber, compatibility);

		setValue(mapping, TSlidesCount, _slidesCount, Default.getSlidesCount());
		setValue(mapping, TWordsOrder, _wordsOrder, Default.getWordsOrder());
		setValue(mapping, TRotateMedia, _isRotateMedia, Default.isRotateMedia());
		setValue(mapping, TCategoryFlags, _categoryFlags, Default.getCategoryFlags());
		setValue(mapping, TForceAudio, _isForceAudio, Default.isForceAudio());
		setValue(mapping, TWordWithPicture, _wordWithPicture, Default.isWordWithPicture());
		setValue(mapping, TWordWithVideo, _wordWithVideo, Default.isWordWithVideo());
		setValue(mapping, TReduceIfLarge, _reduceIfLarge, Default.isReduceIfLarge());
		// Media options are compared against Default's raw mask because no public int getter
		// exists for it.
		setValue(mapping, TMediaOptions, _mediaOptions, Default._mediaOptions);

		mapping.put(TBackColor, _backColor.getParameters(nextVersion, compatibility));
		mapping.put(TBackMediaColor, _backMediaColor.getParameters(nextVersion, compatibility));
		mapping.put(TPlayMode, _mode.getParameters(nextVersion, compatibility));

		return ParametersParser.generateString(getProtocol(), mapping, newVersionNumber);
	}

	@Override
	protected void provideCompatibility(final Map<String, String> mapping, final int newVersion, final Common.ECompatibility compatibility) {
		super.provideCompatibility(mapping, newVersion, compatibility);

		if (compatibility == Common.ECompatibility.FULL) {
			// The legacy flag is true only when both word flags are true. For example,
			// picture=true and video=false writes false.
			setValue(mapping, TPictureWithWord, isWordWithPicture() && isWordWithVideo(), false);
		}
	}



	@Override
	protected void initialize(final String parameters) {
		// The version is stored even when the data is later skipped.
		final int newVersionNumber = getParser().getParametersVersion(parameters);
		setVersion(newVersionNumber);

		// Strings from a newer version than protocol 1 are ignored, and the fields keep their
		// current values.
		if (getProtocol() < newVersionNumber) {
			return;
		}

		final Map<String, String> mapping = getParser().parseParameters(parameters);

		// Only version 1 is decoded. A lower version passes the check above but leaves every field
		// unchanged.
		if (newVersionNumber == 1) {
			final ParametersPlayback byDefault = Default;

			_slidesCount = readValue(mapping, TSlidesCount, byDefault.getSlidesCount(), Integer.class);
			_wordsOrder = readValue(mapping, TWordsOrder, byDefault.getWordsOrder(), Common.EWordsOrder.class);
			_isRotateMedia = readValue(mapping, TRotateMedia, byDefault.isRotateMedia(), Boolean.class);
			_categoryFlags = readValue(mapping, TCategoryFlags, byDefault.getCategoryFlags(), Integer.class);
			_isForceAudio = readValue(mapping, TForceAudio, byDefault.isForceAudio(), Boolean.class);
			_reduceIfLarge = readValue(mapping, TReduceIfLarge, byDefault.isReduceIfLarge(), Boolean.class);
			_wordWithPicture = readValue(mapping, TWordWithPicture, byDefault.isWordWithPicture(), Boolean.class);
			_wordWithVideo = readValue(mapping, TWordWithVideo, byDefault.isWordWithVideo(), Boolean.class);
			_mediaOptions = readValue(mapping, TMediaOptions, byDefault._mediaOptions, Integer.class);

			// Compatibility restoring
			if (mapping.containsKey(TPictureWithWord)) {
				// The legacy key wins over the separate keys. For example, WordPic=false together
				// with PicWord=true ends with both flags set to true.
				_wordWithPicture = readValue(mapping, TPictureWithWord, true, Boolean.class);
				_wordWithVideo = _wordWithPicture;
			}

			// In this version reduce_if_large_flag always should be true
			if (!_reduceIfLarge) {
				// A stored false is always forced back to true, so reading a string can never turn
				// this setting off.
				setIsReduceIfLarge(true);
			}

			// When the key is absent, _backColor keeps its previous value, which is null for a
			// freshly built instance.
			if (mapping.containsKey(TBackColor)) {
				_backColor = ParametersColor.create(getNotifier(), mapping.get(TBackColor));
			}

			if (mapping.containsKey(TBackMediaColor)) {
				_backMediaColor = ParametersColor.create(getNotifier(), mapping.get(TBackMediaColor));
			}
			else {
				// Make copy to be not equal to a default variable
				_backMediaColor = ParametersColor.create(getNotifier(), byDefault.getBackMediaColor().getColor(), byDefault.getBackMediaColor().getColorType());
			}

			// When the mode key is absent, _mode is also left unchanged.
			if (mapping.containsKey(TPlayMode)) {
				_mode = ParametersPlayMode.create(getNotifier(), mapping.get(TPlayMode));
			}
		}
	}

	@Override
	protected void initializeDefault() {
		// Default is copied without notifying listeners.
		copy(Default, false);
	}

	void copy(final IParametersPlayback src) {
		// This overload notifies listeners after copying.
		copy(src, true);
	}

	void copy(final IParametersPlayback src, final boolean isIssueEndTransaction) {
		// Other implementations are ignored without any signal, because the copy reads the private
		// masks directly.
		if (!(src instanceof ParametersPlayback)) return;

		_slidesCount = src.getSlidesCount();
		_wordsOrder = src.getWordsOrder();
		_isRotateMedia = src.isRotateMedia();
		_categoryFlags = ((ParametersPlayback) src).getCategoryFlags();
		_isForceAudio = src.isForceAudio();
		_wordWithPicture = src.isWordWithPicture();
		_wordWithVideo = src.isWordWithVideo();
		_reduceIfLarge = src.isReduceIfLarge();
		_mediaOptions = ((ParametersPlayback) src)._mediaOptions;

		// Make copies to avoid equals to src
		_backColor = ParametersColor.create(getNotifier(), src.getBackColor().getColor(), src.getBackColor().getColorType());
		_backMediaColor = ParametersColor.create(getNotifier(), src.getBackMediaColor().getColor(), src.getBackMediaColor().getColorType());
		// The play mode is a freshly created one; src's play mode is not read.
		_mode = ParametersPlayMode.create(getNotifier());

		if (isIssueEndTransaction) {
			notifyListeners();
		}
	}

	private boolean isFlagExists(final Common.EElementCategoryFlags flag) {
		// The check needs every bit of the flag. With mask 0b0101, flag 0b0100 gives true and flag
		// 0b0110 gives false.
		return (_categoryFlags & flag.flag) == flag.flag;
	}

	private void setFlag(final Common.EElementCategoryFlags flag, final boolean state) {
		// Returns early when the mask already matches the requested state. For example, setting a
		// bit that is already set changes nothing.
		if ((state && (_categoryFlags & flag.flag) == flag.flag) || (!state && (_categoryFlags & flag.flag) != flag.flag)) {
			return;
		}
		if (state) {
			_categoryFlags |= flag.flag;
		}
		else {
			// Clears only the bits of this flag and leaves the other categories as they are.
			_categoryFlags &= ~flag.flag;
		}
	}

	private boolean isFlagExists(final Common.EMediaOptions option) {
		return (_mediaOptions & option.flag) == option.flag;
	}

	private void setFlag(final Common.EMediaOptions option, final boolean state) {
		// Same early-return logic as the category overload, but applied to the media-options mask.
		if ((state && (_mediaOptions & option.flag) == option.flag) || (!state && (_mediaOptions & option.flag) != option.flag)) {
			return;
		}
		if (state) {
			_mediaOptions |= option.flag;
		}
		else {
			_mediaOptions &= ~option.flag;
		}
	}

	// API
	@Override
	public void copyFrom(final IParametersPlayback pPlayback) {
		// Unlike copy, this works through the interface alone and copies into the existing mode
		// and color objects instead of replacing them. Only four category bits and the KEEP_VOICE
		// option are transferred, so other bits in either mask keep their current values.
		getPlayMode().copyFrom(pPlayback.getPlayMode());
		setSlidesCount(pPlayback.getSlidesCount());
		setWordsOrder(pPlayback.getWordsOrder());
		setIsRotateMedia(pPlayback.isRotateMedia());
		setIsAllowAudio(pPlayback.isAllowAudio());
		setIsAllowPictureAudio(pPlayback.isAllowPictureAudio());
		setIsAllowVideo(pPlayback.isAllowVideo());
		setIsAllowPicture(pPlayback.isAllowPicture());
		getBackColor().copyFrom(pPlayback.getBackColor());
		getBackMediaColor().copyFrom(pPlayback.getBackMediaColor());
		setIsWordWithPicture(pPlayback.isWordWithPicture());
		setIsWordWithVideo(pPlayback.isWordWithVideo());
		setIsReduceIfLarge(pPlayback.isReduceIfLarge());
		setIsForceAudio(pPlayback.isForceAudio());
		setIsKeepVoice(pPlayback.isKeepVoice());
	}

	@Override
	public boolean isEquals(final IParametersPlayback pPlayback) {
		// Play modes are compared by mode string with Objects.equals, so two null strings count as
		// equal. Only the four category bits and KEEP_VOICE are compared from the masks.
		return Objects.equals(getPlayMode().getModeString(), pPlayback.getPlayMode().getModeString()) &&
			getSlidesCount() == pPlayback.getSlidesCount() &&
			getWordsOrder() == pPlayback.getWordsOrder() &&
			isRotateMedia() == pPlayback.isRotateMedia() &&
			isAllowAudio() == pPlayback.isAllowAudio() &&
			isAllowPictureAudio() == pPlayback.isAllowPictureAudio() &&
			isAllowVideo() == pPlayback.isAllowVideo() &&
			isAllowPicture() == pPlayback.isAllowPicture() &&
			getBackColor().isEquals(pPlayback.getBackColor()) &&
			getBackMediaColor().isEquals(pPlayback.getBackMediaColor()) &&
			isWordWithPicture() == pPlayback.isWordWithPicture() &&
			isWordWithVideo() == pPlayback.isWordWithVideo() &&
			isReduceIfLarge() == pPlayback.isReduceIfLarge() &&
			isForceAudio() == pPlayback.isForceAudio() &&
			isKeepVoice() == pPlayback.isKeepVoice();
	}

	public static ParametersPlayback create(final INotifier notifier, final String data) {
		// An empty instance is created first, and the inherited build fills it from the notifier
		// and the data string.
		final ParametersPlayback instance = new ParametersPlayback();

		return ParametersPlayback.build(instance, notifier, data);
	}
}
