/*
 * Word statistics made of three ParametersStatWordGame counters, for text, pictures and video.
 * Each is stored as a nested string under its own key in the '&'/'$' format of
 * ParametersStatisticCustomBase. initializeDefault creates three fresh counters, parse rebuilds
 * them from a version-1 string, and fill writes their strings one depth deeper. copyFrom and reset
 * change the existing counter objects in place.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.interfaces.ICustomStatistics;
import com.daltador.alive.entities.interfaces.IParametersStatisticWord;

import java.util.Map;

public class ParametersStatisticWord extends ParametersStatisticCustomBase implements IParametersStatisticWord
{
	private static final String ParamText = "Txt";
	private static final String ParamPictures = "Pic";
	private static final String ParamVideo = "Vid";

	private ParametersStatWordGame _text;
	private ParametersStatWordGame _pictures;
	private ParametersStatWordGame _video;

	public static ParametersStatisticWord create(INotifier notifier, String parameters)
	{
		return build(new ParametersStatisticWord(), notifier, parameters);
	}

	public static ParametersStatisticWord create(INotifier notifier)
	{
		return create(notifier, "");
	}

	// region Properties

	@Override
	public int getStatKey()
	{
		// The numeric value of Common.EStatKey.WORD identifies this kind of statistic.
		return Common.EStatKey.WORD.value;
	}

	@Override
	public ParametersStatWordGame getText()
	{
		return _text;
	}

	@Override
	public ParametersStatWordGame getPictures()
	{
		return _pictures;
	}

	@Override
	public ParametersStatWordGame getVideo()
	{
		return _video;
	}

	// endregion

	@Override
	protected void initializeDefault()
	{
		super.initializeDefault();

		_text = ParametersStatWordGame.create(getNotifier());
		_pictures = ParametersStatWordGame.create(getNotifier());
		_video = ParametersStatWordGame.create(getNotifier());
	}

	@Override
	protected void fill(Map<String, String> pairs, int depth, Common.ECompatibility compatibility)
	{
		super.fill(pairs, depth, compatibility);

		// Each child string is built at depth + 1 and set with an empty string as the reference
		// value.
		int nextDepth = depth + 1;
		setValue(pairs, ParamText, _text.getParameters(nextDepth, compatibility), "");
		setValue(pairs, ParamPictures, _pictures.getParameters(nextDepth, compatibility), "");
		setValue(pairs, ParamVideo, _video.getParameters(nextDepth, compatibility), "");
	}

	@Override
	protected void parse(Map<String, String> pairs, int version)
	{
		super.parse(pairs, version);

		if (version == 1)
		{
			// A missing key becomes an empty string, which gives the same result as
			// create(notifier). Version 1 replaces all three counters with new objects, so
			// references taken earlier through getText and the other getters no longer track this
			// statistic.
			String text = pairs.containsKey(ParamText) ? pairs.get(ParamText) : "";
			_text = ParametersStatWordGame.create(getNotifier(), text);

			String pictures = pairs.containsKey(ParamPictures) ? pairs.get(ParamPictures) : "";
			_pictures = ParametersStatWordGame.create(getNotifier(), pictures);

			String video = pairs.containsKey(ParamVideo) ? pairs.get(ParamVideo) : "";
			_video = ParametersStatWordGame.create(getNotifier(), video);
		}
	}

	@Override
	public void copyFrom(ICustomStatistics statisticEntry)
	{
		// Entries of other statistic kinds are ignored. Otherwise counters are copied value by
		// value into this object's existing children.
		if (statisticEntry instanceof IParametersStatisticWord)
		{
			ParametersStatisticWord wordEntry = (ParametersStatisticWord) statisticEntry;
			_text.copyFrom(wordEntry.getText());
			_pictures.copyFrom(wordEntry.getPictures());
			_video.copyFrom(wordEntry.getVideo());
		}
	}

	@Override
	public void reset()
	{
		// Zeros each counter in place through ParametersStatWordGame.reset.
		_text.reset();
		_pictures.reset();
		_video.reset();
	}
}
