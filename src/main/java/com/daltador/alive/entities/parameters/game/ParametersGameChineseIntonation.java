/*
 * Parameter set for the Chinese intonation game. A single prototype, built once when the class
 * loads, supplies the defaults that the base classes consult through getDefault(). The class adds
 * a shuffle-tones flag, which fill writes after all inherited entries and parse reads at level 1.
 * copyFrom copies it only after the base classes have copied theirs. The static create methods
 * build an instance from a notifier and a serialization string via build.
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

import java.util.Map;

public class ParametersGameChineseIntonation extends ParametersGameBaseExtended<ParametersGameChineseIntonation> implements IParametersGameChineseIntonation {
    private static final ParametersGameChineseIntonation PROTOTYPE;
    private static final String ParamShuffleTones = "ShfflTones";

    private boolean _shuffleTones;

    static  {
        PROTOTYPE = new ParametersGameChineseIntonation();
        // The prototype uses -1 for both question count and font size.
        PROTOTYPE.setQuestionCount(-1);
        PROTOTYPE.setQuestionOrder(Common.EQuestionOrder.RANDOM);
        PROTOTYPE.setChoiceCount(Common.EChoicesCount.TWO);
        PROTOTYPE.setChoiceDirection(Common.EChoiceDirection.HPRIZONTAL);
        PROTOTYPE.setLetterCase(Common.ELetterCase.ORIGINAL);
        PROTOTYPE.setModeQuestion(new ParametersPlayMode(PlayMode.WORD, PlayMode.TRANSCRIPTION));
        PROTOTYPE.setModeAnswer(new ParametersPlayMode(PlayMode.WORD));
        PROTOTYPE.setFont(Groupable.create(null, ParametersFont.Default.clone()));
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
        PROTOTYPE.setSubtitleFont(Groupable.create(null, ParametersFont.Default.clone()));
        // Modes start with every bit of EModes.ALL set, so isAllowQuestion, isAllowCorrectAnswer
        // and isAllowWrongAnswer are all true by default.
        PROTOTYPE.setModes(Common.EModes.ALL.flag);
        PROTOTYPE.setDisplayModeValue(Common.EDisplayMode.NORMAL.flag);
        PROTOTYPE.setSubtitlesDisplayModeValue(Common.EDisplayMode.NORMAL.flag);
        PROTOTYPE.setAnswerTime(0);
    }

    @Override
    public boolean isShuffleTones() {
        return _shuffleTones;
    }

    @Override
    public void setShuffleTones(boolean shuffleTones) {
        _shuffleTones = shuffleTones;
    }

    @Override
    protected void fill(Map<String, String> map, int level, Common.ECompatibility compatibility) {
        super.fill(map, level, compatibility);
        // Written after super.fill, so this key follows the base and extended entries in any
        // ordered map.
        setValue(map, ParamShuffleTones, _shuffleTones);
    }

    @Override
    protected void parse(Map<String, String> map, int version) {
        super.parse(map, version);
        if (version == 1) {
            // The fallback is PROTOTYPE._shuffleTones, which is false because the static block
            // never assigns it.
            this._shuffleTones = readValue(map, ParamShuffleTones, PROTOTYPE._shuffleTones, Boolean.class);
        }
    }

    @Override
    public void copyFrom(IParametersPlaybackGame parameters, boolean notify) {
        // The same game check appears at every level of copyFrom; the cast to the interface below
        // runs only after it passes.
        if (getGame() != parameters.getGame()) return;
        super.copyFrom(parameters, notify);
        _shuffleTones = ((IParametersGameChineseIntonation) parameters).isShuffleTones();
    }

    @Override
    protected ParametersGameChineseIntonation getDefault() {
        // Returns the shared prototype itself, not a copy.
        return PROTOTYPE;
    }

    @Override
    public Common.EGame getGame() {
        return Common.EGame.CHINESE_INTONATION;
    }

    /**
     * Builds through the inherited build helper; the one-argument overload below passes an empty
     * serialization string.
     */
    public static ParametersGameChineseIntonation create(INotifier notifier, String serialization) {
        return build(new ParametersGameChineseIntonation(), notifier, serialization);
    }

    public static ParametersGameChineseIntonation create(INotifier notifier) {
        return create(notifier, "");
    }
}
