/*
 * Audio set of type GAME that carries an audio type, a title and two title flags under four keys,
 * in the '|'/':' format inherited from ParametersSetAudio. parse fills them from a version-1
 * string and fill writes them back. initializeDefault sets only the audio type.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.SetAudio;
import com.daltador.alive.entities.interfaces.IParametersSetAudioGame;

import java.util.Map;

public class ParametersSetAudioGame extends ParametersSetAudio implements IParametersSetAudioGame
{
	private static final String ParamType = "Type";
	private static final String ParamTitle = "Title";
	private static final String ParamAsTitle = "AsTitle";
	private static final String ParamIsTitleForAll = "IsTitleForAll";

	/**
	 * Separate from getType, which always reports SetAudio.EType.GAME.
	 */
	private Common.EAudioType _type;
	private String _title;
	private boolean _isTitle;
	private boolean _isTitleForAll;

	public static ParametersSetAudioGame create(INotifier notifier, String parameters)
	{
		return build(new ParametersSetAudioGame(), notifier, parameters);
	}

	public static ParametersSetAudioGame create(INotifier notifier)
	{
		return create(notifier, "");
	}

	// region Properties

	@Override
	public Common.EAudioType getAudioType()
	{
		return _type;
	}

	@Override
	public void setAudioType(Common.EAudioType value)
	{
		_type = value;
	}

	// endregion

	@Override
	public SetAudio.EType getType()
	{
		return SetAudio.EType.GAME;
	}

	@Override
	protected void parse(Map<String, String> pairs, int version)
	{
		super.parse(pairs, version);

		if (version == 1)
		{

			// Missing keys fall back to CORRECT_ANSWER, an empty title and false flags. All four
			// values are read before any field is assigned.
			Common.EAudioType type = readValue(pairs, ParamType, Common.EAudioType.CORRECT_ANSWER, Common.EAudioType.class);

			String title = readValue(pairs, ParamTitle, "", String.class);

			boolean isTitle = readValue(pairs, ParamAsTitle, false, Boolean.class);

			boolean isTitleForAll = readValue(pairs, ParamIsTitleForAll, false, Boolean.class);

			_type = type;
			_title = title;
			_isTitle = isTitle;
			_isTitleForAll = isTitleForAll;
		}
	}

	@Override
	protected void fill(Map<String, String> pairs, int depth)
	{
		super.fill(pairs, depth);

		// Each of the four fields is written with the three-argument setValue, which takes no
		// reference value.
		setValue(pairs, ParamType, _type);
		setValue(pairs, ParamTitle, _title);
		setValue(pairs, ParamAsTitle, _isTitle);
		setValue(pairs, ParamIsTitleForAll, _isTitleForAll);
	}

	@Override
	protected void initializeDefault()
	{
		// The title stays at Java's default null, and both flags stay false, unless parse assigns
		// them.
		super.initializeDefault();

		_type = Common.EAudioType.CORRECT_ANSWER;
	}

	@Override
	public String getTitle()
	{
		return _title;
	}

	@Override
	public boolean isTitle()
	{
		return _isTitle;
	}

	@Override
	public boolean isTitleForAll()
	{
		return _isTitleForAll;
	}
}
