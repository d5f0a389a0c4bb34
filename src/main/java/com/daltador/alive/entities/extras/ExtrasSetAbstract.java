/*
 * Base for keyed extras sets serialized as key:value pairs separated by '?', with one static
 * parser shared by all subclasses. Subclasses supply parse to load pairs and fill to write them.
 * getParameters collects compatibility pairs first, then the subclass's, and generates text tagged
 * with protocol 1.
 */
package com.daltador.alive.entities.extras;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.parameters.ParametersBase;

import java.util.HashMap;
import java.util.Map;

public abstract class ExtrasSetAbstract<T> extends ParametersBase
{

    private static final String KeyDelimiter = ":";
    private static final String PairDelimiter = "?";
    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

    @Override
    protected ParametersParser getParser()
    {
        return _parser;
    }

    @Override
    public String getParameters(int p_indent, Common.ECompatibility p_comp)
    {
        Map<String, String> pairs = new HashMap<>();
        // Compatibility pairs go in first, so fill overwrites any that share a key with an item.
        provideCompatibility(pairs, p_indent, p_comp);
        fill(pairs, p_indent, p_comp);
        return ParametersParser.generateString(getProtocol(), pairs, p_indent);
    }

    @Override
    public int getProtocol()
    {
        return 1;
    }

    /**
     * Keyed by extra name; a HashMap, so iteration order is unspecified.
     */
    protected final Map<String, T> _items = new HashMap<>();

    protected void fill(Map<String, String> p_pairs, int p_indent, Common.ECompatibility p_comp)
    {
    }

    protected void parse(Map<String, String> p_pairs, int p_version)
    {
    }

    @Override
    protected void initialize(String p_data)
    {
        setVersion(getParser().getParametersVersion(p_data));
        // Data written by a newer protocol than this code knows is not parsed, leaving the set
        // empty.
        if (getVersion() <= getProtocol())
        {
            parse(getParser().parseParameters(p_data), getVersion());
        }
    }

    @Override
    protected void initializeDefault()
    {
    }

    public boolean isEmpty()
    {
        return _items.size() == 0;
    }

    public void removeExtra(String p_key)
    {
        _items.remove(p_key);
    }

    public boolean containsExtra(String p_key)
    {
        return _items.containsKey(p_key);
    }

    public void Clear()
    {
        _items.clear();
    }


}
