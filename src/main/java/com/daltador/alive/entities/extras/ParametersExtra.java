/*
 * Base for a single extra object whose parameters are serialized as key:value pairs separated by
 * '|'. initialize reads the version, parses only when it is not newer than getProtocol, and passes
 * the pairs to the subclass's parse. getParameters runs the other way, gathering compatibility
 * pairs and then the subclass's fill output into a generated string.
 */
package com.daltador.alive.entities.extras;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.parameters.ParametersBase;

import java.util.HashMap;
import java.util.Map;

public abstract class ParametersExtra extends ParametersBase
{

    private static final String KeyDelimiter = ":";
    /**
     * '|' separates pairs here, distinct from the '?' used by the extras sets.
     */
    private static final String PairDelimiter = "|";

    public ParametersExtra()
    {
    }

    /**
     * One parser shared by every subclass instance.
     */
    private static final ParametersParser PARSER = new ParametersParser(KeyDelimiter, PairDelimiter);

    @Override
    protected ParametersParser getParser()
    {
        return PARSER;
    }

    @Override
    protected void initialize(String p_data)
    {
        setVersion(getParser().getParametersVersion(p_data));
        if (getVersion() <= getProtocol())
        {
            parse(getParser().parseParameters(p_data), getVersion());
        }
    }

    @Override
    public String getParameters(int p_indent, Common.ECompatibility p_comp)
    {
        Map<String, String> pairs = new HashMap<>();
        provideCompatibility(pairs, p_indent, p_comp);
        fill(pairs, p_indent, p_comp);
        return ParametersParser.generateString(getProtocol(), pairs, p_indent);
    }

    /**
     * Shortcut for build with empty text, for subclasses creating a fresh extra that has no stored
     * data.
     */
    protected static <T extends ParametersExtra> T build(T result, INotifier p_notifier)
    {
        return build(result, p_notifier, "");
    }

    protected void fill(Map<String, String> p_pairs, int p_indent, Common.ECompatibility p_comp)
    {
    }

    @Override
    public int getProtocol()
    {
        return 1;
    }

    protected void parse(Map<String, String> p_pairs, int p_version)
    {
    }

    @Override
    protected void initializeDefault()
    {
    }
}
