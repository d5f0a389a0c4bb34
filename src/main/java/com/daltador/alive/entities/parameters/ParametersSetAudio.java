/*
 * Base for audio-set parameters that share a '|'/':' parser and one template. initialize records
 * the version, skips strings newer than protocol 1 and hands the parsed pairs to parse.
 * getParameters lets provideCompatibility and then fill populate a map before stamping protocol 1.
 * Subclasses override parse and fill, calling super first, and supply getType.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.SetAudio;
import com.daltador.alive.entities.interfaces.IParametersSetAudio;

import java.util.HashMap;
import java.util.Map;

public abstract class ParametersSetAudio extends ParametersBase implements IParametersSetAudio
{
	private static final String PairDelimiter = "|";
	private static final String KeyDelimiter = ":";
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

	@Override
	protected ParametersParser getParser()
	{
		return _parser;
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

	@Override
	public String getParameters(int depth, Common.ECompatibility compatibility)
	{
		Map<String, String> pairs = new HashMap<String, String>();

		provideCompatibility(pairs, depth, compatibility);

		fill(pairs, depth);

		return ParametersParser.generateString(getProtocol(), pairs, depth);
	}

	/**
	 * Hook that receives the parsed pairs and their version. It is empty here, so a subclass
	 * without fields, like ParametersSetAudioNone, reads nothing.
	 */
	protected void parse(Map<String, String> pairs, int version)
	{
	}

	/**
	 * Hook where a subclass adds its own keys, after the compatibility entries are already in the
	 * map.
	 */
	protected void fill(Map<String, String> pairs, int depth)
	{
	}

	@Override
	public int getProtocol()
	{
		return 1;
	}

	@Override
	public abstract SetAudio.EType getType();

	@Override
	protected void initializeDefault()
	{

	}
}
