/*
 * Holds the choice game's settings: the shared ones handled by the base class plus an int bit mask
 * of constraints. Defaults come from a static PROTOTYPE, which initializeDefault copies in without
 * notifying. fill writes the mask under the key "Constr" after the base fields, and parse reads it
 * back for layer 1 only. copyFrom moves the mask between instances only when both report the
 * CHOICE game.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.PlayMode;
import com.daltador.alive.entities.interfaces.IParametersGameChoice;
import com.daltador.alive.entities.interfaces.IParametersPlaybackGame;
import com.daltador.alive.entities.parameters.Groupable;
import com.daltador.alive.entities.parameters.ParametersColor;
import com.daltador.alive.entities.parameters.ParametersFont;
import com.daltador.alive.entities.parameters.ParametersPlayMode;

import java.util.EnumSet;
import java.util.Map;

public class ParametersGameChoice extends ParametersGameBaseExtended<ParametersGameChoice> implements IParametersGameChoice
{
	/**
	 * Default values for new instances, set once by the static block below when the class loads
	 * and read by getDefault and initializeDefault. Its constraint mask is never set here, so it
	 * stays at the int default of zero.
	 */
	private static final ParametersGameChoice PROTOTYPE = new ParametersGameChoice();
	static
	{
		PROTOTYPE.setQuestionCount(-1);
		PROTOTYPE.setQuestionOrder(Common.EQuestionOrder.RANDOM);
		PROTOTYPE.setChoiceCount(Common.EChoicesCount.TWO);
		PROTOTYPE.setChoiceDirection(Common.EChoiceDirection.HPRIZONTAL);
		PROTOTYPE.setLetterCase(Common.ELetterCase.ORIGINAL);
		PROTOTYPE.setModeQuestion(new ParametersPlayMode(PlayMode.WORD));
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
		PROTOTYPE.setSubtitleLetterCase(Common.ELetterCase.ORIGINAL);
		PROTOTYPE.setSubtitleForeColor(ParametersColor.DefaultWord.clone());
		PROTOTYPE.setSubtitleColorSplit1(ParametersColor.DefaultSplit1.clone());
		PROTOTYPE.setSubtitleColorSplit2(ParametersColor.DefaultSplit2.clone());
		PROTOTYPE.setSubtitleFontGroupId(0);
		PROTOTYPE.setSubtitleFont(Groupable.create(null, ParametersFont.Default.clone()));
		PROTOTYPE.setModes(Common.EModes.ALL.flag);
		PROTOTYPE.setDisplayModeValue(Common.EDisplayMode.NORMAL.flag);
		PROTOTYPE.setSubtitlesDisplayModeValue(Common.EDisplayMode.NORMAL.flag);
		PROTOTYPE.setAnswerTime(0);
	}
	
	public static final String PGameChoice = "GameChoice ";
	private static final String Paramconstraint = "Constr";
	/**
	 * Bit mask of EConstraint flags, where each set bit is one active constraint; it is saved as a
	 * single int.
	 */
	private int _Constraints;

	public static ParametersGameChoice create(INotifier notifier, String serial)
	{
		return ParametersGameChoice.build(new ParametersGameChoice(), notifier, serial);
	}

	public static ParametersGameChoice create(INotifier notifier)
	{
		return ParametersGameChoice.create(notifier, "");
	}
	
	@Override
	public Common.EGame getGame()
	{
		return Common.EGame.CHOICE;
	}
	
	@Override
	public EnumSet<Common.EConstraint> getConstraints()
	{
		return Common.EConstraint.fromInt(_Constraints);
	}

	@Override
	protected void fill(Map<String, String> ss, int layer, Common.ECompatibility compatibility)
	{
		super.fill(ss, layer, compatibility);
		setValue(ss, Paramconstraint, _Constraints);
	}

	@Override
	protected void parse(Map<String, String> ss, int layer)
	{
		super.parse(ss, layer);
		switch (layer)
		{
			case 1:
				// Only layer 1 carries the mask, so on other layers the current value is kept. A
				// missing key yields the prototype's mask, which is zero.
				_Constraints = readValue(ss, Paramconstraint, PROTOTYPE._Constraints, Integer.class);
			default:
				break;
		}
	}
	
	@Override
	protected void initializeDefault()
	{
		super.initializeDefault();
		copyFrom(PROTOTYPE, false);
	}
	
	@Override
	public void copyFrom(IParametersPlaybackGame other)
	{
		copyFrom(other, true);
	}
	
	@Override
	public void copyFrom(IParametersPlaybackGame other, boolean notify)
	{
		// Parameters of another game are ignored, and the cast below relies on this check having
		// passed.
		if (getGame() != other.getGame())
		{
			return;
		}
		
		super.copyFrom(other, notify);
		ParametersGameChoice op = (ParametersGameChoice)other;
		_Constraints = op._Constraints;		
	}
	
	@Override
	public void addConstraint(EnumSet<Common.EConstraint> value)
	{
		for (Common.EConstraint constraint : value)
		{
			// OR sets the flag's bits, so adding a flag that is already set, or passing an empty
			// set, leaves the mask unchanged.
			_Constraints |= constraint.flag;
		}
	}

	@Override
	public void removeConstraint(EnumSet<Common.EConstraint> value)
	{
		for (Common.EConstraint constraint : value)
		{
			// AND with the complement clears only this flag's bits, so removing a flag that is not
			// set changes nothing.
			_Constraints &= ~constraint.flag;
		}
	}
	
	@Override
	public boolean isConstraint(Common.EConstraint constraint)
	{
		// True only if every bit of the flag is set: with a mask of 0b101, a flag of 0b100 gives
		// true and a flag of 0b010 gives false.
		return (_Constraints & constraint.flag) == constraint.flag;
	}
	
	@Override
	protected ParametersGameChoice getDefault()
	{
		return PROTOTYPE;
	}
}
