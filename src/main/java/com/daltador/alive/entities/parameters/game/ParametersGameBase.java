/*
 * Holds the settings that every game's parameter set shares: question and choice counts, letter
 * case, fonts, colors, display-mode and mode bit flags, difficulty step, answer play mode and the
 * title-slide flag. fill writes these into a string map after the superclass's entries, and parse
 * reads them back. During parse, any key missing from the map takes its value from the prototype
 * returned by the subclass's getDefault(). Nested color, font and play-mode objects serialize
 * themselves at a compression level one higher than this object's. copyFrom copies the same fields
 * from another parameter set, but only when both belong to the same game.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.interfaces.IParametersPlayMode;
import com.daltador.alive.entities.interfaces.IParametersPlaybackGame;
import com.daltador.alive.entities.parameters.Groupable;
import com.daltador.alive.entities.parameters.ParametersColor;
import com.daltador.alive.entities.parameters.ParametersFont;
import com.daltador.alive.entities.parameters.ParametersPlayMode;

import java.util.EnumSet;
import java.util.Map;

/**
 * T is the concrete subclass, so getDefault() returns a prototype whose getters match this class's
 * fields without casting.
 */
public abstract class ParametersGameBase<T extends ParametersGameBase> extends ParametersPlaybackGame implements IParametersGameBase {
    /**
     * Map keys used by both fill and parse; renaming one makes maps written with the old key fall
     * back to the prototype's value on parse.
     */
    private static final String ParamDisplayMode = "DispMode";
    private static final String ParamModes = "Modes";
    private static final String ParamDifficultyStep = "DStep";
    private static final String ParamColorSplit1 = "Split1";
    private static final String ParamColorSplit2 = "Split2";
    private static final String ParamChoiceDirection = "ChoiceDirection";
    private static final String ParamFontGroupId = "FontGroup";
    private static final String ParamFont = "Font";
    private static final String ParamFontSize = "FontSize";
    private static final String ParamBackColor = "BackClr";
    private static final String ParamForeColor = "ForeClr";
    private static final String ParamQuestionCount = "QstCnt";
    private static final String ParamLetterCase = "LCase";
    private static final String ParamChoiceCount = "ChcCnt";
    private static final String ParamModeAnswer = "ModeAr";
    private static final String ParamHideTitleSlide = "HideTitleSlide";

    private Common.EChoiceDirection _choiceDirection;
    private Common.EChoicesCount _choiceCount;
    private int _answerTime;
    private int _questionCount;
    private Common.EQuestionOrder _questionOrder;
    private ParametersColor _colorSplit1;
    private ParametersColor _colorSplit2;
    private ParametersColor _subtitleColorSplit1;
    private ParametersColor _subtitleColorSplit2;
    private Common.EDifficultyStep _difficultyStep;
    /**
     * Stored in the packed int form produced by EDisplayMode.toInt, so it can be serialized as a
     * plain number.
     */
    private int _displayMode;
    private ParametersColor _foreColor;
    private ParametersColor _backColor;
    private Groupable<ParametersFont> _font;
    /**
     * The prototype sets the same -1, so a freshly constructed object and the prototype agree
     * until parse or a setter runs.
     */
    private int _fontSize = -1; // default value
    private Common.ELetterCase _letterCase;
    private int _fontGroupId;
    private int _subtitleFontGroupId;
    private Groupable<ParametersFont> _subtitleFont;
    private String _guid;
    private Common.ELetterCase _subtitleLetterCase;
    private ParametersColor _subtitleForeColor;
    /**
     * Bit flags taken from EModes.flag, tested and changed only through isFlagExists and setFlag
     * or replaced wholesale by setModes.
     */
    private int _modes;

    private int _subtitleDisplayMode;
    private ParametersPlayMode _modeAnswer;
    private boolean _hideTitleSlide;

    @Override
    public Common.EDifficultyStep getDifficultyStep() {
        return _difficultyStep;
    }

    @Override
    public void setDifficultyStep(Common.EDifficultyStep difficulty) {
        _difficultyStep = difficulty;
    }

    @Override
    public Common.EChoiceDirection getChoiceDirection() {
        return _choiceDirection;
    }

    @Override
    public void setChoiceDirection(Common.EChoiceDirection choiceDirection) {
        _choiceDirection = choiceDirection;
    }

    @Override
    public Common.EChoicesCount getChoiceCount() {
        return _choiceCount;
    }

    @Override
    public void setChoiceCount(Common.EChoicesCount choicesCount) {
        _choiceCount = choicesCount;
    }

    @Override
    public int getQuestionCount() {
        return _questionCount;
    }

    @Override
    public void setQuestionCount(int questionCount) {
        _questionCount = questionCount;
    }

    @Override
    public Common.ELetterCase getLetterCase() {
        return _letterCase;
    }

    @Override
    public void setLetterCase(Common.ELetterCase letterCase) {
        this._letterCase = letterCase;
    }

    @Override
    public Groupable<ParametersFont> getFont() {
        return _font;
    }

    protected void setFont(Groupable<ParametersFont> _font) {
        this._font = _font;
    }

    @Override
    public int getFontGroupId() {
        return _fontGroupId;
    }

    @Override
    public void setFontGroupId(int fontGroupId) {
        this._fontGroupId = fontGroupId;
    }

    @Override
    public int getFontSize() {
        return _fontSize;
    }

    @Override
    public void setFontSize(int _fontSize) {
        this._fontSize = _fontSize;
    }

    @Override
    public ParametersColor getBackColor() {
        return _backColor;
    }

    protected void setBackColor(ParametersColor _backColor) {
        this._backColor = _backColor;
    }

    @Override
    public ParametersColor getForeColor() {
        return _foreColor;
    }

    protected void setForeColor(ParametersColor _foreColor) {
        this._foreColor = _foreColor;
    }

    @Override
    public int getAnswerTime() {
        return _answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this._answerTime = answerTime;
    }

    public String getGuid(){
        return _guid;
    }

    protected void setGuid(String guid){
        _guid = guid;
    }

    @Override
    public Common.ELetterCase getSubtitleLetterCase() {
        return _subtitleLetterCase;
    }

    public void setSubtitleLetterCase(Common.ELetterCase letterCase) {
        _subtitleLetterCase = letterCase;
    }

    @Override
    public ParametersColor getSubtitleForeColor() {
        return _subtitleForeColor;
    }

    protected void setSubtitleForeColor(ParametersColor foreColor) {
        _subtitleForeColor = foreColor;
    }

    @Override
    public ParametersColor getSubtitleColorSplit1() {
        return _subtitleColorSplit1;
    }

    protected void setSubtitleColorSplit1(ParametersColor colorSplit1) {
        _subtitleColorSplit1 = colorSplit1;
    }

    @Override
    public ParametersColor getSubtitleColorSplit2() {
        return _subtitleColorSplit2;
    }

    protected void setSubtitleColorSplit2(ParametersColor colorSplit2) {
        _subtitleColorSplit2 = colorSplit2;
    }

    @Override
    public ParametersColor getColorSplit1() {
        return _colorSplit1;
    }

    protected void setColorSplit1(ParametersColor colorSplit1) {
        _colorSplit1 = colorSplit1;
    }

    @Override
    public ParametersColor getColorSplit2() {
        return _colorSplit2;
    }

    protected void setColorSplit2(ParametersColor colorSplit2) {
        _colorSplit2 = colorSplit2;
    }

    @Override
    public EnumSet<Common.EDisplayMode> getDisplayMode() {
        // Decoded from the stored int on every call rather than cached.
        return Common.EDisplayMode.fromInt(_displayMode);
    }

    @Override
    public void setDisplayMode(EnumSet<Common.EDisplayMode> displayMode) {
        _displayMode = Common.EDisplayMode.toInt(displayMode);
    }

    /**
     * Raw int accessors let parse and the prototype setup move the packed value without converting
     * through EnumSet.
     */
    protected int getDisplayModeValue() {
        return _displayMode;
    }

    protected void setDisplayModeValue(int displayMode) {
        _displayMode = displayMode;
    }

    @Override
    public int getDisplayModeFlag() {
        return _displayMode;
    }

    /**
     * True only when every bit of f.flag is set. With _modes = 0b011, a flag of 0b010 gives true,
     * and a two-bit flag 0b110 gives false because bit 0b100 is clear.
     */
    private boolean isFlagExists(Common.EModes f) {
        return ((_modes & f.flag) == f.flag);
    }

    /**
     * Returns early when the bits are already in the requested state; otherwise ORs the flag in or
     * masks it out. Example: _modes = 5 (0b101) cleared of flag 4 becomes 1. A multi-bit flag that
     * is only partly set counts as unset, so clearing it still clears all of its bits.
     */
    private void setFlag(Common.EModes f, boolean value) {
        if ((value && ((_modes & f.flag) == f.flag)) || (!value && ((_modes & f.flag) != f.flag)))
            return;
        _modes = value ? (_modes | f.flag) : (_modes & ~f.flag);
    }

    protected void setModes(int modes) {_modes = modes; }

    protected int getModes() {
        return _modes;
    }

    @Override
    public boolean isAllowQuestion() {
        return isFlagExists(Common.EModes.ALLOW_QUESTION);
    }

    @Override
    public void setAllowQuestion(boolean value) {
        setFlag(Common.EModes.ALLOW_QUESTION, value);
    }

    @Override
    public void setAllowCorrectAnswer(boolean value) {
        setFlag(Common.EModes.ALLOW_CORRECT_ANSWER, value);
    }

    @Override
    public boolean isAllowCorrectAnswer() {
        return isFlagExists(Common.EModes.ALLOW_CORRECT_ANSWER);
    }

    @Override
    public boolean isAllowWrongAnswer() {
        return isFlagExists(Common.EModes.ALLOW_WRONG_ANSWER);
    }

    @Override
    public void setAllowWrongAnswer(boolean value) {
        setFlag(Common.EModes.ALLOW_WRONG_ANSWER, value);
    }

    public Common.EQuestionOrder getQuestionOrder() {
        return _questionOrder;
    }

    public void setQuestionOrder(Common.EQuestionOrder questionOrder) {
        _questionOrder = questionOrder;
    }

    @Override
    public int getSubtitleFontGroupId() {
        return _subtitleFontGroupId;
    }

    protected void setSubtitleFontGroupId(int subtitleFontGroupId) {
        this._subtitleFontGroupId = subtitleFontGroupId;
    }

    @Override
    public Groupable<ParametersFont> getSubtitleFont() {
        return _subtitleFont;
    }

    protected void setSubtitleFont(Groupable<ParametersFont> subtitleFont) {
        this._subtitleFont = subtitleFont;
    }

    @Override
    public EnumSet<Common.EDisplayMode> getSubtitlesDisplayMode() {
        return Common.EDisplayMode.fromInt(_subtitleDisplayMode);
    }

    protected void setSubtitlesDisplayModeValue(int displayModeValue) {
        _subtitleDisplayMode = displayModeValue;
    }

    public void setSubtitleDisplayMode(EnumSet<Common.EDisplayMode> mode) {
        this._subtitleDisplayMode = Common.EDisplayMode.toInt(mode);
    }

    /**
     * Calls super.fill first so the inherited entries are already in the map. The four-argument
     * setValue calls also receive the prototype's value for the same field.
     */
    @Override
    protected void fill(Map<String, String> map, int compression, Common.ECompatibility compatibility) {
        super.fill(map, compression, compatibility);

        T d = getDefault();

        // The increment is local. Every nested getParameters call below receives the level one
        // higher than this object's, and the caller's value is unchanged.
        compression++;

        setValue(map, ParamQuestionCount, this._questionCount, d.getQuestionCount());
        setValue(map, ParamChoiceCount, this._choiceCount, d.getChoiceCount());
        setValue(map, ParamLetterCase, this._letterCase, d.getLetterCase());
        setValue(map, ParamFontGroupId, this._fontGroupId, d.getFontGroupId());
        setValue(map, ParamFontSize, this._fontSize, d.getFontSize());

        // Font, split colors and answer mode go straight into the map with put, while back and
        // fore colors pass through setValue.
        map.put(ParamFont, this._font.getParameters(compression, compatibility));

        setValue(map, ParamBackColor, this._backColor.getParameters(compression, compatibility));
        setValue(map, ParamForeColor, this._foreColor.getParameters(compression, compatibility));

        setValue(map, ParamChoiceDirection, this._choiceDirection);
        setValue(map, ParamModes, this._modes);

        map.put(ParamColorSplit1, this._colorSplit1.getParameters(compression, compatibility));
        map.put(ParamColorSplit2, this._colorSplit2.getParameters(compression, compatibility));

        setValue(map, ParamDisplayMode, this._displayMode);
        setValue(map, ParamDifficultyStep, this._difficultyStep);
        setValue(map, ParamHideTitleSlide, this._hideTitleSlide);

        map.put(ParamModeAnswer, _modeAnswer.getParameters(compression, compatibility));
    }

    @Override
    protected void parse(Map<String, String> map, int compression) {
        super.parse(map, compression);

        // Fields are restored only at compression level 1; at any other level they keep whatever
        // they held before this call.
        if (compression == 1) {
            // Each field falls back to the prototype's value when its key is absent, so a map
            // holding only QstCnt still yields a fully populated object.
            T d = getDefault();

            _questionCount = readValue(map, ParamQuestionCount, d.getQuestionCount(), Integer.class);
            _choiceCount = readValue(map, ParamChoiceCount, d.getChoiceCount(), Common.EChoicesCount.class);
            _letterCase = readValue(map, ParamLetterCase, d.getLetterCase(), Common.ELetterCase.class);
            _fontGroupId = readValue(map, ParamFontGroupId, d.getFontGroupId(), Integer.class);
            _fontSize = readValue(map, ParamFontSize, d.getFontSize(), Integer.class);

            // Nested objects parsed from the map are attached to this object's notifier; when
            // absent, a clone of the prototype's object is used instead of its reference, so later
            // edits here never reach the prototype.
            _font = map.containsKey(ParamFont) ?
                    Groupable.create(getNotifier(), map.get(ParamFont), ParametersFont.class) :
                    d.getFont().clone();

            _backColor = map.containsKey(ParamBackColor) ?
                    ParametersColor.create(getNotifier(), map.get(ParamBackColor)) :
                    d.getBackColor().clone();
            _foreColor = map.containsKey(ParamForeColor) ?
                    ParametersColor.create(getNotifier(), map.get(ParamForeColor)) :
                    d.getForeColor().clone();

            // Modes and display mode are read as raw ints, matching the packed values fill wrote.
            _modes = readValue(map, ParamModes, d.getModes(), Integer.class);

            _displayMode = readValue(map, ParamDisplayMode, d.getDisplayModeValue(), Integer.class);

            _choiceDirection = readValue(map, ParamChoiceDirection, d.getChoiceDirection(), Common.EChoiceDirection.class);

            _colorSplit1 = map.containsKey(ParamColorSplit1) ?
                    ParametersColor.create(getNotifier(), map.get(ParamColorSplit1)) :
                    d.getColorSplit1().clone();
            _colorSplit2 = map.containsKey(ParamColorSplit2) ?
                    ParametersColor.create(getNotifier(), map.get(ParamColorSplit2)) :
                    d.getColorSplit2().clone();

            _difficultyStep = readValue(map, ParamDifficultyStep, d.getDifficultyStep(), Common.EDifficultyStep.class);

            _hideTitleSlide = readValue(map, ParamHideTitleSlide, d.hideTitleSlide(), Boolean.class);

            // Unlike the other objects, the answer mode checks the looked-up value for null rather
            // than calling containsKey, so a key mapped to null also falls back to the prototype.
            String data = map.get(ParamModeAnswer);
            _modeAnswer = data != null ?
                    ParametersPlayMode.create(getNotifier(), data) :
                    (ParametersPlayMode) getDefault().getModeAnswer().clone();
        }
    }

    @Override
    public void copyFrom(IParametersPlaybackGame parameters, boolean notify) {
        Common.EGame game = getGame();
        Common.EGame otherGame = parameters.getGame();
        // Parameter sets of a different game are ignored entirely; the return happens before
        // super.copyFrom, so nothing at all is copied.
        if (game != otherGame) return;
        super.copyFrom(parameters, notify);

        // The cast throws ClassCastException if an object of the same game is not a
        // ParametersGameBase.
        ParametersGameBase other = (ParametersGameBase)parameters;
        this._questionCount = other.getQuestionCount();
        this._choiceCount = other.getChoiceCount();
        this._letterCase = other.getLetterCase();
        this._fontGroupId = other.getFontGroupId();
        this._fontSize = other.getFontSize();

        // The font is cloned and moved to this object's notifier, then wrapped in a new Groupable
        // carrying the other object's group type, custom type and group id. This object therefore
        // never shares the other's font instance.
        ParametersFont font = ((ParametersFont) other.getFont().getValue()).clone();
        font.setNotifier(getNotifier());
        this._font = Groupable.create(getNotifier(), other.getFont().getGroupableType(), other.getFont().getCustomGroupableType(), other.getFont().getGroupId(), font);

        // Colors are rebuilt from their color value and type with this object's notifier, rather
        // than sharing the other object's ParametersColor instances.
        this._backColor = ParametersColor.create(getNotifier(), other.getBackColor().getColor(), other.getBackColor().getColorType());
        this._foreColor = ParametersColor.create(getNotifier(), other.getForeColor().getColor(), other.getForeColor().getColorType());

        this._colorSplit1 = ParametersColor.create(getNotifier(), other.getColorSplit1().getColor(), other.getColorSplit1().getColorType());
        this._colorSplit2 = ParametersColor.create(getNotifier(), other.getColorSplit2().getColor(), other.getColorSplit2().getColorType());

        this._choiceDirection = other.getChoiceDirection();
        // Reads the other object's private packed ints directly, copying the bit patterns without
        // any EnumSet round trip.
        this._modes = other._modes;
        this._displayMode = other._displayMode;
        this._guid = other.getGuid();
        this._difficultyStep = other.getDifficultyStep();

        // An existing answer-mode object is reused and copied into; one is created with this
        // object's notifier only when none exists yet.
        if (_modeAnswer == null) _modeAnswer = ParametersPlayMode.create(getNotifier());
        _modeAnswer.copy(other.getModeAnswer(), false);
        this._hideTitleSlide = other._hideTitleSlide;
    }

    @Override
    public IParametersPlayMode getModeAnswer() {
        return _modeAnswer;
    }

    public void setModeAnswer(ParametersPlayMode modeAnswer) {
        this._modeAnswer = modeAnswer;
    }

    @Override
    public boolean hideTitleSlide() {
        return _hideTitleSlide;
    }

    /**
     * The value given here is exactly what hideTitleSlide() returns afterwards.
     */
    public void setTitleSlide(boolean value) {
        this._hideTitleSlide = value;
    }

    /**
     * Supplies the prototype that fill passes to setValue and that parse uses for missing keys.
     * parse clones its object-valued fields rather than holding references to them.
     */
    protected abstract T getDefault();
}
