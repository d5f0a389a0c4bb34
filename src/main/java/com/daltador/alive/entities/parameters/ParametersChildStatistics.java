/*
 * Pairs a child profile id with a ParametersStatistics object and stores both in one parameter
 * string using '#' and '!' delimiters, with the statistics text nested under the stat key.
 * initialize reads the pair back from text, and the three-argument create builds an instance from
 * values already in memory.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.util.HashMap;
import java.util.Map;

public class ParametersChildStatistics extends ParametersBase {
	
	//Parsers
	private static final String KeyDelimiter = "#";
	private static final String PairDelimiter = "!";
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);
	
	//Tags
	private static final String TChildProfile = "pid";
	private static final String TStatistic = "stat";
	
	private ParametersStatistics _statistics;
	private int _childId;		
	
	public int getChildId() {
		return _childId;
	}
	
	public void setChildId(int value) {
		_childId = value;
	}
	
	public ParametersStatistics getStatistics() {
		return _statistics;
	}
	
	protected ParametersParser getParser() {
		return _parser;
	}
	
	public ParametersChildStatistics() {
		super();
	}

	public String getParameters(int fullness, Common.ECompatibility mode) {
		Map<String, String> values = new HashMap<String, String>();
		provideCompatibility(values, fullness, mode);
		values.put(TChildProfile, String.valueOf(_childId));
		// The nested statistics are written at fullness + 1, one level deeper than this object's
		// own text.
		values.put(TStatistic, _statistics.getParameters(fullness + 1, mode));
		setValue(values, TChildProfile, _childId, 0);
		return ParametersParser.generateString(getProtocol(), values, fullness);
	}

	protected void initialize(String parameters) {
		int version = getParser().getParametersVersion(parameters);
		setVersion(version);
		if (getProtocol() < version)
			return;
		Map<String, String> values = getParser().parseParameters(parameters);
		
		// Each field is replaced only when its key is present, so a missing pid or stat keeps the
		// current value. A non-numeric pid throws NumberFormatException.
		if (version == 1) {
			if (values.containsKey(TChildProfile))
				_childId = Integer.parseInt(values.get(TChildProfile));
			if (values.containsKey(TStatistic))
				_statistics = ParametersStatistics.create(getNotifier(), values.get(TStatistic));
		}
	}

	@Override
	protected void initializeDefault() {
		_childId = -1;
		_statistics = ParametersStatistics.create(getNotifier(), "");
	}

	public int getProtocol() {
		return 1;
	}
	
	/**
	 * Construct
	 */
	public static ParametersChildStatistics create(INotifier notifier, String parameters) {
		return build(new ParametersChildStatistics(), notifier, parameters);
	}
	
	/**
	 * Starts from an empty parameter string, then stores the given statistics object itself rather
	 * than a copy, so later changes to that object show through this instance.
	 */
	public static ParametersChildStatistics create(INotifier informer, int childId, ParametersStatistics statistics) {
		ParametersChildStatistics result = ParametersChildStatistics.create(informer, "");
		result._childId = childId;
		result._statistics = statistics;
		return result;
	}

}
