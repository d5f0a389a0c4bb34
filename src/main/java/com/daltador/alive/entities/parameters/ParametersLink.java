/*
 * Abstract base for link settings made of a string key and an integer sub-id. They are serialized
 * with '#' between key and value and '!' between pairs. getParameters and initialize are fixed
 * here and hand the field work to the overridable fill and parse hooks. A subclass adds its own
 * fields by overriding both hooks and calling the super versions first, as ParametersLinkTitle
 * does. Subclasses supply the parameter type and clone.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersLink;

import java.util.HashMap;
import java.util.Map;

public abstract class ParametersLink extends ParametersBase implements IParametersLink {
    private static final String KeyDelimeter = "#";
    private static final String PairDelimeter = "!";

    protected static final String ParamKey = "Key";
    protected static final String ParamSubId = "SubId";

    private static final ParametersParser _parser = new ParametersParser(KeyDelimeter, PairDelimeter);

    /**
     * The field initializers give an empty key and a sub-id of 0, while initializeDefault and a
     * missing SubId value give -1.
     */
    private String _key = "";
    private int _subId;

    @Override
    public String getKey() { return _key; }
    @Override
    public void setKey(String pValue) { _key = pValue; }

    @Override
    public int getSubId() { return _subId; }
    @Override
    public void setSubId(int pValue) { _subId = pValue; }

    @Override
    protected ParametersParser getParser() { return _parser; }

    @Override
    public  String getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> pairs = new HashMap<>();
        provideCompatibility(pairs, generation, compatibility);
        // fill is overridable, so subclass fields land in the same map after the compatibility
        // entries.
        fill(pairs, generation);
        return ParametersParser.generateString(getProtocol(), pairs, generation);
    }

    @Override
    protected void initialize(String serializedValue) {
        int version = getParser().getParametersVersion(serializedValue);
        setVersion(version);
        // A version above 1 is recorded, but no field is read.
        if (version > getProtocol()) return;
        Map<String, String> pairs = getParser().parseParameters(serializedValue);
        // parse receives the version so that each override can switch on it.
        parse(pairs, version);

    }

    @Override
    protected void initializeDefault() {
        _key = "";
        _subId = -1;
    }

    @Override
    public abstract EParamType getParamType();

    @Override
    public abstract Object clone();

    protected void fill(Map<String, String> pairs, int generation) {
        setValue(pairs, ParamKey, getKey());
        setValue(pairs, ParamSubId, getSubId());
    }

    protected void parse(Map<String, String> pairs, int version) {
        // Versions other than 1 match no case and leave key and sub-id unchanged.
        switch (version) {
            case 1:
                _key = readValue(pairs, ParamKey, "", String.class);
                _subId = readValue(pairs, ParamSubId, -1, Integer.class);
                break;
        }
    }

    @Override public int getProtocol() { return 1; }

    @Override
    public void copyFrom(IParametersLink pParam) {
        _key = pParam.getKey();
        _subId = pParam.getSubId();
        notifyListeners();
    }
}
