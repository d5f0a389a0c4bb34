/*
 * Holds the quiz-game settings and converts them to and from a key/value map: how choices are
 * shown and voiced, the choice delay, question repetition and attempts, and the question box's
 * position, style, display-mode bitmask and list of play entries. A static prototype holds the
 * defaults. getDefault hands the prototype to the base class, and parse and fill use it for
 * fallback and comparison values. fill adds this class's keys after the base class's keys. Nested
 * colors, fonts and entries are encoded through their own getParameters at the next protocol
 * level, and parse reads them back only for protocol 1. copyFrom copies another quiz's settings
 * and rebuilds the colors, font and entries under this object's notifier.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.PlayMode;
import com.daltador.alive.entities.interfaces.IParametersPlaybackGame;
import com.daltador.alive.entities.parameters.Groupable;
import com.daltador.alive.entities.parameters.ParametersColor;
import com.daltador.alive.entities.parameters.ParametersFont;
import com.daltador.alive.entities.parameters.ParametersPlayMode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class ParametersGameQuiz extends ParametersGameBase<ParametersGameQuiz> implements IParametersGameQuiz {

    /**
     * Shared default instance, built with no notifier and an empty parameter string. The static
     * block below then overwrites its fields one by one. Every quiz returns this same object from
     * getDefault, so changing it at runtime changes the defaults for all quizzes.
     */
    private static final ParametersGameQuiz PROTOTYPE = ParametersGameQuiz.create(null);

    static {
        // Gives every setting an explicit default, including the base-class ones. The question-box
        // letter case, colors, font group and font get the same values as the subtitle ones, so
        // falling back to either gives equal results.
        PROTOTYPE.setQuestionCount(-1);
        PROTOTYPE.setQuestionOrder(Common.EQuestionOrder.RANDOM);
        PROTOTYPE.setChoiceCount(Common.EChoicesCount.FOUR);
        PROTOTYPE.setChoiceDirection(Common.EChoiceDirection.HPRIZONTAL);
        PROTOTYPE.setLetterCase(Common.ELetterCase.ORIGINAL);
        PROTOTYPE.setFont(Groupable.create(null,ParametersFont.Default.clone()));
        PROTOTYPE.setFontSize(-1);
        PROTOTYPE.setBackColor(ParametersColor.DefaultBack.clone());
        PROTOTYPE.setForeColor(ParametersColor.DefaultWord.clone());
        PROTOTYPE.setFontGroupId(0);
        PROTOTYPE.setGuid("");
        PROTOTYPE.setDifficultyStep(Common.EDifficultyStep.ONE);
        PROTOTYPE.setColorSplit1(ParametersColor.DefaultSplit1.clone());
        PROTOTYPE.setColorSplit2(ParametersColor.DefaultSplit2.clone());
        PROTOTYPE.setSubtitleForeColor(ParametersColor.DefaultWord.clone());
        PROTOTYPE.setSubtitleLetterCase(Common.ELetterCase.ORIGINAL);
        PROTOTYPE.setSubtitleColorSplit1(ParametersColor.DefaultSplit1.clone());
        PROTOTYPE.setSubtitleColorSplit2(ParametersColor.DefaultSplit2.clone());
        PROTOTYPE.setSubtitleFontGroupId(0);
        PROTOTYPE.setSubtitleFont(Groupable.create(null,ParametersFont.Default.clone()));
        PROTOTYPE.setModes(Common.EModes.ALL.flag);
        PROTOTYPE.setDisplayModeValue(Common.EDisplayMode.NORMAL.flag);
        PROTOTYPE.setSubtitlesDisplayModeValue(Common.EDisplayMode.NORMAL.flag);
        PROTOTYPE.setAnswerTime(10);
        PROTOTYPE.setChoiceTitleType(PlayMode.WORD);
        PROTOTYPE.setChoiceSubtitleType(PlayMode.WORD);
        PROTOTYPE.setChoicesShowDelay(0);
        PROTOTYPE.setQuestionAllowRepeat(true);
        PROTOTYPE.setQuestionAttempts(0);
        PROTOTYPE.setChoiceAudioType(PlayMode.WORD);
        PROTOTYPE.setQBoxLetterCase(Common.ELetterCase.ORIGINAL);
        PROTOTYPE.setQBoxColorSplit1(ParametersColor.DefaultSplit1.clone());
        PROTOTYPE.setQBoxColorSplit2(ParametersColor.DefaultSplit2.clone());
        PROTOTYPE.setQBoxForeColor(ParametersColor.DefaultWord.clone());
        PROTOTYPE.setQBoxFontGroupId(0);
        PROTOTYPE.setQBoxFont(Groupable.create(null,ParametersFont.Default.clone()));
        PROTOTYPE.setQBoxPosition(Common.EQBoxPosition.ABOVE);
        PROTOTYPE.setQBoxPlayEntriesOrder(Common.EQBoxPlayEntriesOrder.RESERVE);
        PROTOTYPE.setQBoxDisplayMode(Common.EDisplayMode.NORMAL);

        // Assigned directly because this class has no default setter for it. An empty list means a
        // default quiz has no question-box play entries.
        PROTOTYPE._qBoxPlayEntries = new ArrayList<QBoxPlayEntry>();

        // The answer mode starts with the audio type that PlayMode marks as default.
        PROTOTYPE.setModeAnswer(new ParametersPlayMode(PlayMode.AUDIO_TYPE_DEFAULT));
    }

    //region Keys
    private static final String ParamChoiceSubtitleType = "ChoiceSubtitle";
    /**
     * The wire key "ChoiceSlide" stores the choice title type, so the key name and the field name
     * differ.
     */
    private static final String ParamChoiceSlideType = "ChoiceSlide";
    private static final String ParamChoiceAudioType = "ChoiceAudio";
    private static final String ParamChoicesShowDelay = "ChoicesShowDelay";
    private static final String ParamQuestionAllowRepeat = "QuestionAllowRepeat";
    private static final String ParamQuestionAttempts = "QuestionAttempts";
    private static final String ParamQBoxPosition = "QBoxPosition";
    private static final String ParamQBoxLetterCase = "QBoxLCase";
    private static final String ParamQBoxForeColor = "QBoxForeClr";
    private static final String ParamQBoxColorSplit1 = "QBoxSplit1";
    private static final String ParamQBoxColorSplit2 = "QBoxSplit2";
    private static final String ParamQBoxFontGroupId = "QBoxFontGroup";
    private static final String ParamQBoxFont = "QBoxFont";
    private static final String ParamQBoxDisplayMode = "QBoxDispMode";
    private static final String ParamQBoxItemsOrder = "QBoxPlayEntriesOrder";
    /**
     * Prefix for the indexed entry keys. Entry i is stored under this prefix followed by i in
     * decimal, for example "QBPE0" and then "QBPE1".
     */
    private static final String ParamQBoxPlayEntries = "QBPE";
    //endregion

    //region Fields
    private PlayMode _choiceTitleType;
    private PlayMode _choiceSubtitleType;
    private PlayMode _choiceAudioType;
    private int _choicesShowDelay;
    private boolean _isQuestionAllowRepeat;
    private int _questionAttempts;
    private Common.EQBoxPosition _qBoxPosition;
    private Common.ELetterCase _qBoxLetterCase;
    private ParametersColor _qBoxForeColor;
    private int _qBoxFontGroupId;
    private Groupable<ParametersFont> _qBoxFont;
    private ParametersColor _qBoxColorSplit1;
    private ParametersColor _qBoxColorSplit2;
    /**
     * Bitmask made by OR-ing EDisplayMode flags. It is kept as an int so it can be serialized and
     * copied as a plain number.
     */
    private int _qBoxDisplayMode;
    private Common.EQBoxPlayEntriesOrder _qBoxPlayEntriesOrder;
    /**
     * Ordered list of question-box play entries. Its position in the list decides the index in
     * each entry's serialized key.
     */
    private List<QBoxPlayEntry> _qBoxPlayEntries;
    //endregion

    //region IParametersGameQuiz

    @Override
    public Common.EGame getGame() {
        // Fixed game id. copyFrom compares it with the source's id so that it only copies from
        // another quiz.
        return Common.EGame.QUIZ;
    }

    @Override
    public PlayMode getChoiceTitleType() {
        return this._choiceTitleType;
    }

    @Override
    public void setChoiceTitleType(PlayMode titleType) {
        this._choiceTitleType = titleType;
    }

    @Override
    public PlayMode getChoiceSubtitleType() {
        return _choiceSubtitleType;
    }

    @Override
    public void setChoiceSubtitleType(PlayMode choiceType) {
        this._choiceSubtitleType = choiceType;
    }

    @Override
    public PlayMode getChoiceAudioType() {
        return _choiceAudioType;
    }

    @Override
    public void setChoiceAudioType(PlayMode _choiceAudioType) {
        this._choiceAudioType = _choiceAudioType;
    }

    @Override
    public int getChoicesShowDelay() {
        return _choicesShowDelay;
    }

    @Override
    public void setChoicesShowDelay(int choicesShowDelay) {
        this._choicesShowDelay = choicesShowDelay;
    }

    @Override
    public boolean isQuestionAllowRepeat() {
        return _isQuestionAllowRepeat;
    }

    @Override
    public void setQuestionAllowRepeat(boolean isQuestionRepeatAllow) {
        this._isQuestionAllowRepeat = isQuestionRepeatAllow;
    }

    @Override
    public int getQuestionAttempts() {
        return _questionAttempts;
    }

    @Override
    public void setQuestionAttempts(int questionAttempts) {
        this._questionAttempts = questionAttempts;
    }

    @Override
    public Common.EQBoxPosition getQBoxPosition() {
        return _qBoxPosition;
    }

    @Override
    public void setQBoxPosition(Common.EQBoxPosition qBoxPosition) {
        this._qBoxPosition = qBoxPosition;
    }

    @Override
    public Common.ELetterCase getQBoxLetterCase() {
        return _qBoxLetterCase;
    }

    @Override
    public void setQBoxLetterCase(Common.ELetterCase qBoxLetterCase) {
        this._qBoxLetterCase = qBoxLetterCase;
    }

    @Override
    public ParametersColor getQBoxForeColor() {
        return _qBoxForeColor;
    }

    public void setQBoxForeColor(ParametersColor qBoxForeColor) {
        this._qBoxForeColor = qBoxForeColor;
    }

    @Override
    public ParametersColor getQBoxColorSplit1() {
        return _qBoxColorSplit1;
    }

    public void setQBoxColorSplit1(ParametersColor qBoxColorSplit1) {
        this._qBoxColorSplit1 = qBoxColorSplit1;
    }

    @Override
    public ParametersColor getQBoxColorSplit2() {
        return _qBoxColorSplit2;
    }

    public void setQBoxColorSplit2(ParametersColor qBoxColorSplit2) {
        this._qBoxColorSplit2 = qBoxColorSplit2;
    }

    @Override
    public int getQBoxFontGroupId() {
        return _qBoxFontGroupId;
    }

    @Override
    public void setQBoxFontGroupId(int qBoxFontGroupId) {
        this._qBoxFontGroupId = qBoxFontGroupId;
    }

    @Override
    public Groupable<ParametersFont> getQBoxFont() {
        return this._qBoxFont;
    }

    protected void setQBoxFont(Groupable<ParametersFont> qBoxFont) {
        this._qBoxFont = qBoxFont;
    }

    @Override
    public EnumSet<Common.EDisplayMode> getQBoxDisplayMode() {
        // Decodes the stored bitmask back into a set of modes each time it is called. Changing the
        // returned set does not change this object.
        return Common.EDisplayMode.fromInt(_qBoxDisplayMode);
    }

    @Override
    public int getQBoxDisplayModeValue() {
        return this._qBoxDisplayMode;
    }

    @Override
    public void setQBoxDisplayMode(Common.EDisplayMode... displayModes) {
        // Starts from zero and ORs in the flag of each given mode. A null or empty argument leaves
        // no mode set, and passing the same mode twice has no extra effect.
        this._qBoxDisplayMode = 0;
        if (displayModes != null) {
            for (Common.EDisplayMode displayMode : displayModes) {
                this._qBoxDisplayMode |= displayMode.flag;
            }
        }
    }

    @Override
    public Common.EQBoxPlayEntriesOrder getQBoxPlayEntriesOrder() {
        return _qBoxPlayEntriesOrder;
    }

    @Override
    public void setQBoxPlayEntriesOrder(Common.EQBoxPlayEntriesOrder qBoxPlayEntriesOrder) {
        this._qBoxPlayEntriesOrder = qBoxPlayEntriesOrder;
    }

    @Override
    public List<QBoxPlayEntry> getQBoxPlayEntries() {
        // Returns the list held in the field, not a copy, so adding or removing through the result
        // changes these settings.
        return _qBoxPlayEntries;
    }

    @Override
    public void setQBoxPlayEntries(List<QBoxPlayEntry> qBoxPlayEntries) {
        // Stores the caller's list reference as it is, so later changes the caller makes to that
        // list show up here.
        this._qBoxPlayEntries = qBoxPlayEntries;
    }
    //endregion

    //region Construction
    public static ParametersGameQuiz create(INotifier notifier, String parameters) {
        // Creates an empty instance and passes it to the base build step together with the
        // notifier and the serialized string.
        return build(new ParametersGameQuiz(), notifier, parameters);
    }

    public static ParametersGameQuiz create(INotifier notifier) {
        // An empty string gives an instance built with no stored values.
        return create(notifier,"");
    }
    //endregion

    //region Methods
    @Override
    protected ParametersGameQuiz getDefault() {
        // Lets the base class read its defaults from the shared prototype.
        return PROTOTYPE;
    }

    @Override
    protected void fill(Map<String, String> parsedParameters, int protocol, Common.ECompatibility compatibility) {
        // The base class writes its keys first, then this method adds the quiz keys to the same
        // map.
        super.fill(parsedParameters, protocol, compatibility);
        // Nested objects (colors, font, entries) are serialized one protocol level deeper than
        // this object.
        int nextProtocol = protocol + 1;
        ParametersGameQuiz prototype = PROTOTYPE;

        // Each setValue call gets the current value and the prototype's value, so the prototype
        // serves as the comparison default for these keys.
        setValue(parsedParameters, ParamChoicesShowDelay, this._choicesShowDelay, prototype.getChoicesShowDelay());
        setValue(parsedParameters, ParamChoiceSlideType, this._choiceTitleType, prototype.getChoiceTitleType());
        setValue(parsedParameters, ParamChoiceSubtitleType, this._choiceSubtitleType, prototype.getChoiceSubtitleType());
        setValue(parsedParameters, ParamChoiceAudioType, this._choiceAudioType, prototype.getChoiceAudioType());
        setValue(parsedParameters, ParamQuestionAllowRepeat, this._isQuestionAllowRepeat, prototype.isQuestionAllowRepeat());
        setValue(parsedParameters, ParamQuestionAttempts, this._questionAttempts, prototype.getQuestionAttempts());
        setValue(parsedParameters, ParamQBoxPosition, this._qBoxPosition, prototype.getQBoxPosition());
        // Colors and the font are always written as nested strings, with no default value passed
        // in.
        parsedParameters.put(ParamQBoxColorSplit1, this._qBoxColorSplit1.getParameters(nextProtocol, compatibility));
        parsedParameters.put(ParamQBoxColorSplit2, this._qBoxColorSplit2.getParameters(nextProtocol, compatibility));
        parsedParameters.put(ParamQBoxFont, this._qBoxFont.getParameters(nextProtocol, compatibility));
        setValue(parsedParameters, ParamQBoxForeColor, this._qBoxForeColor.getParameters(nextProtocol, compatibility));
        setValue(parsedParameters, ParamQBoxDisplayMode, this._qBoxDisplayMode);
        setValue(parsedParameters, ParamQBoxLetterCase, this._qBoxLetterCase, prototype.getSubtitleLetterCase());
        setValue(parsedParameters, ParamQBoxItemsOrder, this._qBoxPlayEntriesOrder, prototype.getQBoxPlayEntriesOrder());
        setValue(parsedParameters, ParamQBoxFontGroupId, this._qBoxFontGroupId, prototype.getSubtitleFontGroupId());

        List<QBoxPlayEntry> entries = this.getQBoxPlayEntries();
        // A null entry list writes no entry keys. Otherwise entries are written as "QBPE0",
        // "QBPE1" and so on, in list order, with no gaps.
        if (entries != null)
            for (int i = 0; i < entries.size(); i++)
                parsedParameters.put(this.createQBoxPlayEntryKey(i), entries.get(i).getParameters(nextProtocol, compatibility));
    }

    /**
     * Builds the indexed entry key, for example 2 gives "QBPE2". fill and parse both use it, so
     * the two stay in step.
     */
    private String createQBoxPlayEntryKey(int num) {
        return String.format("%s%d", ParamQBoxPlayEntries, num);
    }

    @Override
    protected void parse(Map<String, String> parameters, int protocol) {
        super.parse(parameters, protocol);
        // Quiz fields are read only for protocol 1. For any other protocol they keep whatever
        // values they already had.
        if (protocol == 1) {
            ParametersGameQuiz prototype = ParametersGameQuiz.PROTOTYPE;
            // Play modes are stored as their integer Flag. The prototype's flag is the fallback,
            // and PlayMode.newMode turns the number back into a mode.
            this._choiceSubtitleType = PlayMode.newMode(readValue(parameters, ParamChoiceSubtitleType, prototype._choiceSubtitleType.Flag, Integer.class));
            this._choiceAudioType = PlayMode.newMode(readValue(parameters, ParamChoiceAudioType, prototype._choiceAudioType.Flag, Integer.class));
            this._choiceTitleType = PlayMode.newMode(readValue(parameters, ParamChoiceSlideType, prototype._choiceTitleType.Flag, Integer.class));
            this._choicesShowDelay = readValue(parameters, ParamChoicesShowDelay, prototype.getChoicesShowDelay(), Integer.class);
            this._isQuestionAllowRepeat = readValue(parameters, ParamQuestionAllowRepeat, prototype.isQuestionAllowRepeat(), Boolean.class);
            this._questionAttempts = readValue(parameters, ParamQuestionAttempts, prototype.getQuestionAttempts(), Integer.class);
            // Each nested style value is parsed from its own stored string when the key is
            // present. Otherwise it is a clone of the prototype's subtitle value, so this object
            // never shares a color or font instance with the prototype.
            this._qBoxForeColor = parameters.containsKey(ParamQBoxForeColor) ? ParametersColor.create(getNotifier(), parameters.get(ParamQBoxForeColor)) : prototype.getSubtitleForeColor().clone();
            this._qBoxColorSplit1 = parameters.containsKey(ParamQBoxColorSplit1) ? ParametersColor.create(getNotifier(), parameters.get(ParamQBoxColorSplit1)) : prototype.getSubtitleColorSplit1().clone();
            this._qBoxColorSplit2 = parameters.containsKey(ParamQBoxColorSplit2) ? ParametersColor.create(getNotifier(), parameters.get(ParamQBoxColorSplit2)) : prototype.getSubtitleColorSplit2().clone();
            this._qBoxFont = parameters.containsKey(ParamQBoxFont) ? Groupable.create(getNotifier(), parameters.get(ParamQBoxFont), ParametersFont.class) : prototype.getSubtitleFont().clone();
            this._qBoxDisplayMode = readValue(parameters, ParamQBoxDisplayMode, prototype._qBoxDisplayMode, Integer.class);
            this._qBoxLetterCase = readValue(parameters, ParamQBoxLetterCase, prototype.getSubtitleLetterCase(), Common.ELetterCase.class);
            this._qBoxFontGroupId = readValue(parameters, ParamQBoxFontGroupId, prototype.getSubtitleFontGroupId(), Integer.class);
            this._qBoxPlayEntriesOrder = readValue(parameters, ParamQBoxItemsOrder, prototype.getQBoxPlayEntriesOrder(), Common.EQBoxPlayEntriesOrder.class);
            this._qBoxPosition = readValue(parameters, ParamQBoxPosition, prototype.getQBoxPosition(), Common.EQBoxPosition.class);

            // Replaces the old list instead of adding to it, so parsing twice does not produce
            // duplicate entries.
            this._qBoxPlayEntries = new ArrayList<>();
            int index = 0;
            String key;
            // Reads consecutive indexed keys and stops at the first missing one. With QBPE0, QBPE1
            // and QBPE3 present, two entries are loaded and QBPE3 is ignored.
            while (parameters.containsKey(key = this.createQBoxPlayEntryKey(index))) {
                this._qBoxPlayEntries.add(QBoxPlayEntry.create(getNotifier(), parameters.get(key)));
                index++;
            }
        }
    }

    @Override
    public void copyFrom(IParametersPlaybackGame source, boolean updateUi) {
        // A source for a different game is ignored completely, neither the base-class fields nor
        // the quiz fields are copied, which keeps the cast below valid.
        if (this.getGame() != source.getGame())
            return;

        super.copyFrom(source, updateUi);
        // Cast is valid because the source reports the same game as this quiz.
        IParametersGameQuiz correctSource = ((IParametersGameQuiz)source);

        this.setChoicesShowDelay(correctSource.getChoicesShowDelay());
        this._choiceAudioType = correctSource.getChoiceAudioType();
        this._choiceTitleType = correctSource.getChoiceTitleType();
        this._choiceSubtitleType = correctSource.getChoiceSubtitleType();
        this._isQuestionAllowRepeat = correctSource.isQuestionAllowRepeat();
        this._questionAttempts = correctSource.getQuestionAttempts();
        this._qBoxPosition = correctSource.getQBoxPosition();
        this._qBoxPlayEntriesOrder = correctSource.getQBoxPlayEntriesOrder();
        // New color objects are built from the source's color and color type under this object's
        // notifier, so the two objects share no color instance.
        this._qBoxForeColor = ParametersColor.create(getNotifier(), correctSource.getQBoxForeColor().getColor(), correctSource.getQBoxForeColor().getColorType());
        this._qBoxColorSplit1 = ParametersColor.create(getNotifier(), correctSource.getQBoxColorSplit1().getColor(), correctSource.getQBoxColorSplit1().getColorType());
        this._qBoxColorSplit2 = ParametersColor.create(getNotifier(), correctSource.getQBoxColorSplit2().getColor(), correctSource.getQBoxColorSplit2().getColorType());
        // The font is cloned and given this object's notifier, then wrapped in a new Groupable
        // with the source's grouping type, custom type and group id.
        ParametersFont font = correctSource.getQBoxFont().getValue().clone();
        font.setNotifier(getNotifier());
        this._qBoxFont = Groupable.create(getNotifier(), correctSource.getQBoxFont().getGroupableType(), correctSource.getQBoxFont().getCustomGroupableType(), correctSource.getQBoxFont().getGroupId(), font);
        this._qBoxLetterCase = correctSource.getQBoxLetterCase();
        this._qBoxFontGroupId = correctSource.getQBoxFontGroupId();
        this._qBoxDisplayMode = correctSource.getQBoxDisplayModeValue();

        // A new list of entries is built from the source's entries with this notifier, so later
        // changes to either object's list do not affect the other.
        this._qBoxPlayEntries = new ArrayList<>();
        for (QBoxPlayEntry entry : correctSource.getQBoxPlayEntries()) {
            this._qBoxPlayEntries.add(QBoxPlayEntry.create(getNotifier(), entry));
        }
    }
    //endregion
}
