/*
 * Extends the base game settings with options for the question box and the quiz. These cover its
 * position, font, colors, letter case and display mode, the number of attempts and whether repeats
 * are allowed. They also cover an ordered list of play entries with its ordering rule, a delay
 * before choices appear, and single play modes for each choice's title, subtitle and audio.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.PlayMode;
import com.daltador.alive.entities.parameters.Groupable;
import com.daltador.alive.entities.parameters.ParametersColor;
import com.daltador.alive.entities.parameters.ParametersFont;

import java.util.EnumSet;
import java.util.List;

public interface IParametersGameQuiz extends IParametersGameBase {

    Common.EQBoxPosition getQBoxPosition();

    void setQBoxPosition(Common.EQBoxPosition val);

    ParametersColor getQBoxForeColor();

    /**
     * As with the base font, the question box font is reachable both as a Groupable wrapper and by
     * a settable group id.
     */
    Groupable<ParametersFont> getQBoxFont();

    int getQBoxFontGroupId();

    void setQBoxFontGroupId(int val);

    ParametersColor getQBoxColorSplit1();

    ParametersColor getQBoxColorSplit2();

    Common.ELetterCase getQBoxLetterCase();

    void setQBoxLetterCase(Common.ELetterCase letterCase);

    /**
     * Display mode is read as an EnumSet or an int value but written as varargs, so a call can
     * pass any number of modes, including none.
     */
    EnumSet<Common.EDisplayMode> getQBoxDisplayMode();

    void setQBoxDisplayMode(Common.EDisplayMode... displayModes);

    int getQBoxDisplayModeValue();

    int getQuestionAttempts();

    void setQuestionAttempts(int attempts);

    boolean isQuestionAllowRepeat();

    void setQuestionAllowRepeat(boolean allowRepeat);

    /**
     * The entries are set as a whole list, and getQBoxPlayEntriesOrder holds their ordering rule
     * as a separate setting.
     */
    List<QBoxPlayEntry> getQBoxPlayEntries();

    void setQBoxPlayEntries(List<QBoxPlayEntry> playEntries);

    Common.EQBoxPlayEntriesOrder getQBoxPlayEntriesOrder();

    void setQBoxPlayEntriesOrder(Common.EQBoxPlayEntriesOrder playEntriesOrder);

    int getChoicesShowDelay();

    void setChoicesShowDelay(int choicesShowDelay);

    /**
     * Each choice part takes one PlayMode, not a PlayModesList sequence.
     */
    PlayMode getChoiceTitleType();

    void setChoiceTitleType(PlayMode choiceTitleType);

    PlayMode getChoiceSubtitleType();

    void setChoiceSubtitleType(PlayMode choiceSubtitleType);

    PlayMode getChoiceAudioType();

    void setChoiceAudioType(PlayMode choiceAudioType);
}
