/*
 * Holds the pinyin game's settings, adding no fields to the shared base class and supplying only
 * the game identity and the defaults. A static PROTOTYPE, filled once when the class loads, is
 * what getDefault returns. The create methods pass a new instance, a notifier and a serial string
 * (empty when none is given) to build.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.PlayMode;
import com.daltador.alive.entities.parameters.Groupable;
import com.daltador.alive.entities.parameters.ParametersColor;
import com.daltador.alive.entities.parameters.ParametersFont;
import com.daltador.alive.entities.parameters.ParametersPlayMode;

public class ParametersGamePinyin extends ParametersGameBaseExtended<ParametersGamePinyin>
{
	/**
	 * These defaults match the choice game's except for the question play mode, which combines
	 * WORD, TRANSCRIPTION and WITHOUT_DM while answers use WORD alone.
	 */
	private static final ParametersGamePinyin PROTOTYPE = new ParametersGamePinyin();
	static
	{
		PROTOTYPE.setQuestionCount(-1);
		PROTOTYPE.setQuestionOrder(Common.EQuestionOrder.RANDOM);
		PROTOTYPE.setChoiceCount(Common.EChoicesCount.TWO);
		PROTOTYPE.setChoiceDirection(Common.EChoiceDirection.HPRIZONTAL);
		PROTOTYPE.setLetterCase(Common.ELetterCase.ORIGINAL);
		PROTOTYPE.setModeQuestion(new ParametersPlayMode(PlayMode.WORD, PlayMode.TRANSCRIPTION, PlayMode.WITHOUT_DM));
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
		PROTOTYPE.setModes(Common.EModes.ALL.flag);
		PROTOTYPE.setDisplayModeValue(Common.EDisplayMode.NORMAL.flag);
		PROTOTYPE.setSubtitlesDisplayModeValue(Common.EDisplayMode.NORMAL.flag);
		PROTOTYPE.setAnswerTime(0);
	}

	@Override
	protected ParametersGamePinyin getDefault()
	{
		return PROTOTYPE;
	}
		
	@Override
	public Common.EGame getGame()
	{
		return Common.EGame.PINYIN;
	}
	
	public static ParametersGamePinyin create(INotifier notifier, String serial)
	{
		return ParametersGamePinyin.build(
				new ParametersGamePinyin(), notifier, serial);
	}
	
	public static ParametersGamePinyin create(INotifier notifier)
	{
		return ParametersGamePinyin.create(notifier, "");
	}
}
