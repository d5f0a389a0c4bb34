/*
 * Three integer counters (index, total and correct) kept as a string with '~' between key and
 * value and ']' between pairs. These delimiters differ from the '&' and '$' of
 * ParametersStatisticCustomBase, whose subclass ParametersStatisticWord embeds this string as a
 * value. initialize reads a version-1 string, getParameters writes the counters, and reset returns
 * them to zero.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.util.HashMap;
import java.util.Map;

public class ParametersStatWordGame extends ParametersBase
{
	private static final String KeyDelimiter = "~";
	private static final String PairDelimiter = "]";
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

	private static final String ParamIndex = "Ix";
	private static final String ParamTotal = "Tl";
	private static final String ParamCorrect = "Ct";

	private int _index;
	private int _total;
	private int _correct;

	public static ParametersStatWordGame create(INotifier notifier, String parameters)
	{
		return build(new ParametersStatWordGame(), notifier, parameters);
	}

	public static ParametersStatWordGame create(INotifier notifier)
	{
		return create(notifier, "");
	}

	// region Properties

	public int getIndex()
	{
		return _index;
	}

	public void setIndex(int value)
	{
		_index = value;
	}

	public int getTotal()
	{
		return _total;
	}

	public void setTotal(int value)
	{
		_total = value;
	}

	public int getCorrect()
	{
		return _correct;
	}

	public void setCorrect(int value)
	{
		_correct = value;
	}

	// endregion

	@Override
	protected ParametersParser getParser()
	{
		return _parser;
	}

	@Override
	public String getParameters(int depth, Common.ECompatibility compatibility)
	{
		Map<String, String> pairs = new HashMap<String, String>();

		// Each counter is passed with 0 as its reference value. Unlike ParametersPointer, no
		// compatibility entries are added here.
		setValue(pairs, ParamIndex, _index, 0);
		setValue(pairs, ParamTotal, _total, 0);
		setValue(pairs, ParamCorrect, _correct, 0);

		return ParametersParser.generateString(getProtocol(), pairs, depth);
	}

	@Override
	protected void initialize(String parameters)
	{
		int version = getParser().getParametersVersion(parameters);
		setVersion(version);

		// A string from a newer version, for example 2, only records its version and leaves the
		// counters unchanged.
		if (version > getProtocol())
			return;

		Map<String, String> pairs = getParser().parseParameters(parameters);

		if (version == 1)
		{
			// Missing keys read as 0. All three values are read before any field is assigned.
			int index = readValue(pairs, ParamIndex, 0, Integer.class);
			int total = readValue(pairs, ParamTotal, 0, Integer.class);
			int correct = readValue(pairs, ParamCorrect, 0, Integer.class);

			_index = index;
			_total = total;
			_correct = correct;
		}
	}

	@Override
	protected void initializeDefault()
	{
		_index = 0;
		_total = 0;
		_correct = 0;
	}

	@Override
	public int getProtocol()
	{
		return 1;
	}

	/**
	 * Copies the values into this object, which keeps its identity so holders of it see the new
	 * counts. entry must not be null.
	 */
	public void copyFrom(ParametersStatWordGame entry)
	{
		_index = entry._index;
		_total = entry._total;
		_correct = entry._correct;
	}

	/**
	 * Same as initializeDefault: all three counters become 0, and no notifyListeners call is made.
	 */
	public void reset()
	{
		initializeDefault();
	}
}
