/*
 * Holds a string key and a string value, serialized with ':' inside a pair and '?' between pairs.
 * Besides the usual factories that build from serialized text, a three-argument create builds an
 * empty instance and then writes key and value straight into the fields. There is no setter for
 * the key, and the value setter ignores null or empty input. So a value can only be emptied
 * through that factory or by reading serialized text.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.util.HashMap;
import java.util.Map;

public class ParametersPair  extends ParametersBase {
    private static final String KeyDelimiter = ":";
    private static final String PairDelimiter = "?";

    private static final String ParamKey = "Key";
    private static final String ParamValue = "Value";

    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

    private ParametersPair() { }

    /**
     * Both fields are set directly after build has run with an empty string, so null or empty
     * arguments are stored as given, unlike with setValue.
     */
    public static ParametersPair create(INotifier informer, String pFolderName, String pParameters) {
        ParametersPair parameters = ParametersPair.create(informer);
        parameters._key = pFolderName;
        parameters._value = pParameters;

        return parameters;
    }

    public static ParametersPair create(INotifier informer) { return create(informer, ""); }
    public static ParametersPair create(INotifier informer, String serializedValue) {
        ParametersPair parameters = new ParametersPair();
        return build(parameters, informer, serializedValue);
    }

    private String _key;
    private String _value;

    public String getKey() { return _key; }
    public String getValue() { return _value; }
    /**
     * Null or empty input is ignored and the previous value stays; for example, setValue("") on
     * the value "abc" leaves "abc".
     */
    public void setValue(String pValue) { if (pValue != null && !pValue.isEmpty()) _value = pValue; }

    @Override
    protected ParametersParser getParser() { return _parser; }

    /**
     * Only the key counts: a pair with key "" and value "x" is empty.
     */
    public boolean isEmpty() { return _key == null || _key.isEmpty(); }

    @Override
    protected void initializeDefault() {
        _key = "";
        _value = "";
    }

    @Override
    public String getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> pairs = new HashMap<>();
        provideCompatibility(pairs, generation, compatibility);
        // An empty string is the fourth argument for both fields, the same value that
        // initializeDefault sets and that readValue receives as its default.
        setValue(pairs, ParamKey, _key, "");
        setValue(pairs, ParamValue, _value, "");
        return ParametersParser.generateString(getProtocol(), pairs, generation);
    }

    @Override
    protected void initialize(String serializedValue) {
        int version = getParser().getParametersVersion(serializedValue);
        setVersion(version);
        // A version above 1 is recorded, but key and value are left as they were.
        if (version > getProtocol()) return;
        Map<String, String> pairs = getParser().parseParameters(serializedValue);
        switch (version) {
            case 1:
                _key = readValue(pairs, ParamKey, "", String.class);
                _value = readValue(pairs, ParamValue, "", String.class);
        }
    }

    @Override
    public int getProtocol() { return 1; }
}
