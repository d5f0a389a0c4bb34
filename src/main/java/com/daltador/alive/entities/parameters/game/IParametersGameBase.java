/*
 * Declares the common settings contract for game playback parameters, building on
 * IParametersPlaybackGame. It covers the answer choices, fonts and colors, difficulty, answer
 * permissions, letter case, question count and display and subtitle options. The more specific
 * game interfaces extend it.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.interfaces.IParametersPlayMode;
import com.daltador.alive.entities.interfaces.IParametersPlaybackGame;
import com.daltador.alive.entities.parameters.Groupable;
import com.daltador.alive.entities.parameters.ParametersColor;
import com.daltador.alive.entities.parameters.ParametersFont;

import java.util.EnumSet;

public interface IParametersGameBase extends IParametersPlaybackGame {

    Common.EChoicesCount getChoiceCount();

    void setChoiceCount(Common.EChoicesCount val);

    Common.EChoiceDirection getChoiceDirection();

    void setChoiceDirection(Common.EChoiceDirection val);

    IParametersPlayMode getModeAnswer();

    ParametersColor getBackColor();

    /**
     * The font is exposed both as a Groupable wrapper and, through the next members, as a group id
     * that can be read and set.
     */
    Groupable<ParametersFont> getFont();

    int getFontGroupId();

    void setFontGroupId(int val);

    int getFontSize();

    void setFontSize(int size);

    ParametersColor getForeColor();

    ParametersColor getColorSplit1();

    ParametersColor getColorSplit2();

    Common.EDifficultyStep getDifficultyStep();

    void setDifficultyStep(Common.EDifficultyStep difficultyStep);

    boolean isAllowCorrectAnswer();

    boolean isAllowWrongAnswer();

    void setAllowCorrectAnswer(boolean allowCorrectAnswer);

    void setAllowWrongAnswer(boolean allowWrongAnswer);

    boolean isAllowQuestion();

    void setAllowQuestion(boolean allowQuestion);

    Common.ELetterCase getLetterCase();

    void setLetterCase(Common.ELetterCase letterCase);

    int getQuestionCount();

    void setQuestionCount(int questionCount);

    /**
     * Display mode is offered as an EnumSet and also as an int through getDisplayModeFlag, while
     * the setter takes only the set.
     */
    EnumSet<Common.EDisplayMode> getDisplayMode();

    int getDisplayModeFlag();

    void setDisplayMode(EnumSet<Common.EDisplayMode> displayMode);

    /**
     * The subtitle members are read-only here; no setters are declared for them.
     */
    Groupable<ParametersFont> getSubtitleFont();

    int getSubtitleFontGroupId();

    ParametersColor getSubtitleForeColor();

    ParametersColor getSubtitleColorSplit1();

    ParametersColor getSubtitleColorSplit2();

    Common.ELetterCase getSubtitleLetterCase();

    EnumSet<Common.EDisplayMode> getSubtitlesDisplayMode();

    boolean hideTitleSlide();

    int getAnswerTime();
}
