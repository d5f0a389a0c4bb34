/*
 * Base for custom statistics stored with '&' between key and value and '$' between pairs.
 * initialize records the version, ignores strings newer than protocol 1 and passes the parsed
 * pairs to parse. getParameters lets fill build the map, passing compatibility through, and stamps
 * protocol 1. The hooks are empty here, so subclasses supply all content and call super first.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.util.HashMap;
import java.util.Map;

public abstract class ParametersStatisticCustomBase extends ParametersBase
{
	private static final String PairDelimiter = "$";
	private static final String KeyDelimiter = "&";
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

	@Override
	protected ParametersParser getParser()
	{
		return _parser;
	}

	@Override
	public String getParameters(int depth, Common.ECompatibility compatibility)
	{
		// There is no provideCompatibility call here, so a subclass that needs compatibility
		// entries has to add them in fill.
		Map<String, String> pairs = new HashMap<String, String>();

		fill(pairs, depth, compatibility);

		return ParametersParser.generateString(getProtocol(), pairs, depth);
	}

	@Override
	protected void initialize(String parameters)
	{
		int version = getParser().getParametersVersion(parameters);
		setVersion(version);

		if (version > getProtocol())
			return;

		Map<String, String> pairs = getParser().parseParameters(parameters);

		parse(pairs, version);
	}

	protected void parse(Map<String, String> pairs, int version)
	{
	}

	protected void fill(Map<String, String> pairs, int depth, Common.ECompatibility compatibility)
	{
	}

	@Override
	protected void initializeDefault()
	{
	}

	@Override
	public int getProtocol()
	{
		return 1;
	}
}
