/*
 * Stores the display settings of a single word slide and turns them to and from a delimited
 * key:value text string. The shared Default instance supplies the starting values, and it is also
 * the fallback for any key missing on read. It is the value passed next to each field when
 * writing. getParameters builds a map of fields and hands it to ParametersParser to produce the
 * string. initialize reads the version first and parses fields only for protocol 1. copy transfers
 * the serialized fields from another instance, notifying listeners unless told not to.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ParametersWord extends ParametersBase {

    /**
     * Keys under which each field is stored in the parameter string; only TWord is visible outside
     * this class.
     */
    public static final String TWord                    = "Word";
    private static final String TOverrideVideo          = "Over";
    private static final String TDescription            = "Descr";
    private static final String TSlideMode              = "Mode";
    private static final String TAllowPicAudio          = "PicA";
    private static final String TAudioRandom            = "RandA";
    private static final String TPosition               = "Position";
    private static final String TRightToLeft            = "RTL";
    private static final String TFontGroupId            = "FntGrpID";


    /**
     * Pairs are split on | and each key from its value on :, so a stored string has the shape
     * key:value|key:value; one parser built from these is shared by every instance.
     */
    private static final String PairDelimiter           = "|";
    private static final String KeyDelimiter            = ":";

    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);


    /**
     * Built through the private constructor: slide mode MIXED, override BY_AUDIO, picture audio
     * off, random audio on, position ANY, empty description, left-to-right, font group 0.
     */
    public static final ParametersWord Default = new ParametersWord(
            EnumSet.of(Common.ESlideMode.MIXED),
            Common.EOverrideVideo.BY_AUDIO,
            false,
            true
    );

    /**
     * Slide modes are kept packed as an int through ESlideMode.toInt and rebuilt into an EnumSet
     * by getSlideMode.
     */
    private int                     _slideMode;
    /**
     * Priority starts at NORMAL and is only held in memory here: getParameters does not write it,
     * initialize does not read it and copy does not transfer it.
     */
    private Common.EPriority        _priority = Common.EPriority.NORMAL;
    private Common.EOverrideVideo   _overrideVideoSound;
    private boolean                 _isAudioInstead;
    private boolean                 _isAudioRandom;
    private Common.EPosition        _position;
    private String                  _description;
    private boolean                 _rightToLeft;
    private int                     _fontGroupId;

    public ParametersWord() {
        super();
    }

    /**
     * Used only to build Default, so it sets every serialized field explicitly instead of going
     * through initialize.
     */
    private ParametersWord(
            EnumSet<Common.ESlideMode> slideMode,
            Common.EOverrideVideo overrideVideo,
            boolean isAllowPicAudio,
            boolean isAudioRandom
    ) {

        _slideMode              = Common.ESlideMode.toInt(slideMode);
        _overrideVideoSound     = overrideVideo;
        _isAudioInstead         = isAllowPicAudio;
        _isAudioRandom          = isAudioRandom;
        _position               = Common.EPosition.ANY;
        _description            = "";
        _rightToLeft            = false;
        _fontGroupId            = 0;
    }

    /**
     * The fresh instance, listener parent and text are passed to the base class build step, which
     * is what produces the returned object.
     */
    public static ParametersWord create(INotifier parent, String initialParameters) {

        return ParametersWord.build(new ParametersWord(), parent, initialParameters);
    }

    /**
     * Same as the two-argument form with an empty parameter string.
     */
    public static ParametersWord create(INotifier parent) {

        return create(parent, "");
    }

    public int getFontGroupId() { return _fontGroupId; }

    public void setFontGroupId(int val) { _fontGroupId = val; }

    public EnumSet<Common.ESlideMode> getSlideMode() { return Common.ESlideMode.fromInt(_slideMode); }

    public void setSlideMode(EnumSet<Common.ESlideMode> slideMode) { _slideMode = Common.ESlideMode.toInt(slideMode); }

    public Common.EOverrideVideo getOverrideVideoSound() { return _overrideVideoSound; }

    public void setOverrideVideoSound(Common.EOverrideVideo val) { _overrideVideoSound = val; }

    public boolean isAudioInstead() { return _isAudioInstead; }

    public void setAudioInstead(boolean val) { _isAudioInstead = val; }

    public boolean isAudioRandom() { return _isAudioRandom; }

    public void setAudioRandom(boolean val) { _isAudioRandom = val; }

    public Common.EPosition getPosition() { return _position; }

    public void setPosition(Common.EPosition val) { _position = val; }

    public String getDescription() { return _description; }

    public void setDescription(String val) { _description = val; }

    public Common.EPriority getPriority() { return _priority; }

    public void setPriority(Common.EPriority val) { _priority = val; }

    public boolean isRightToLeft() { return _rightToLeft; }

    public void setRightToLeft(boolean val) { _rightToLeft = val; }

    @Override
    protected ParametersParser getParser() { return _parser; }

    /**
     * Protocol 1 is the version stamped into the output and also the highest version initialize
     * will accept.
     */
    @Override
    public int getProtocol() { return 1; }

    @Override
    public String getParameters(int projectVersion, Common.ECompatibility compatibility) {

        HashMap<String, String> fields = new HashMap<>();
        // Compatibility entries go into the same map before the word fields, so both end up in one
        // generated string.
        provideCompatibility(fields, projectVersion, compatibility);

        // Every field is passed with its Default counterpart, so the parser's setValue can compare
        // the current value against the default.
        setValue(fields, TFontGroupId, _fontGroupId, Default.getFontGroupId());
        setValue(fields, TSlideMode, _slideMode, Default._slideMode);
        setValue(fields, TOverrideVideo, _overrideVideoSound, Default.getOverrideVideoSound());
        setValue(fields, TAllowPicAudio, _isAudioInstead, Default.isAudioInstead());
        setValue(fields, TAudioRandom, _isAudioRandom, Default.isAudioRandom());
        setValue(fields, TPosition, _position, Default.getPosition().value);
        // The description is escaped before it goes into the map, and initialize unescapes it on
        // read, so text containing the delimiters survives the round trip.
        setValue(fields, TDescription, ParametersParser.escapeText(_description), Default.getDescription());
        setValue(fields, TRightToLeft, _rightToLeft, Default.isRightToLeft());

        return ParametersParser.generateString(getProtocol(), fields, projectVersion);
    }

    @Override
    protected void initialize(String initialParameters) {

        // The version is read and stored before any field parsing, so it is recorded even when the
        // fields are then skipped.
        int version = getParser().getParametersVersion(initialParameters);
        setVersion(version);

        // A string from a newer protocol, for example version 2 against protocol 1, is not parsed
        // at all and the fields keep their current values.
        if (getProtocol() >= version) {

            Map<String, String> fields = getParser().parseParameters(initialParameters);

            if (version == 1) {

                // Each readValue falls back to the Default value when its key is absent, so a
                // partial string such as Mode:3 changes only the slide mode.
                _fontGroupId = readValue(fields, TFontGroupId, Default.getFontGroupId(), Integer.class);
                _slideMode = readValue(fields, TSlideMode, Default._slideMode, Integer.class);
                _overrideVideoSound = readValue(fields, TOverrideVideo, Default.getOverrideVideoSound(), Common.EOverrideVideo.class);
                _isAudioRandom = readValue(fields, TAudioRandom, Default.isAudioRandom(), Boolean.class);
                _isAudioInstead = readValue(fields, TAllowPicAudio, Default.isAudioInstead(), Boolean.class);
                _position = readValue(fields, TPosition, Default.getPosition(), Common.EPosition.class);
                _description = ParametersParser.unescapeText(readValue(fields, TDescription, Default.getDescription(), String.class));
                _rightToLeft = readValue(fields, TRightToLeft, Default.isRightToLeft(), Boolean.class);
            }
        }
    }

    @Override
    protected void initializeDefault() {

        // Resets to Default without notifying listeners, since this runs while the object is being
        // set up rather than edited.
        copy(Default, false);
    }

    /**
     * Public-package entry for edits: copies and always notifies listeners.
     */
    void copy(ParametersWord data) { copy(data, true); }

    void copy(ParametersWord data, boolean notifySource) {

        // A null source leaves every field untouched and sends no notification.
        if (data == null) {
            return;
        }

        _fontGroupId        = data.getFontGroupId();
        // The packed int is copied directly, so no EnumSet conversion takes place.
        _slideMode          = data._slideMode;
        _overrideVideoSound = data.getOverrideVideoSound();
        _isAudioInstead     = data.isAudioInstead();
        _isAudioRandom      = data.isAudioRandom();
        _position           = data.getPosition();
        _description        = data.getDescription();
        _rightToLeft        = data.isRightToLeft();

        if (notifySource) {

            notifyListeners();
        }
    }
}
