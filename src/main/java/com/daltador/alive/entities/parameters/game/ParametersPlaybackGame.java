/*
 * Base for playback-game settings that are saved as a delimited key/value string. initialize reads
 * the string's version and records it, then parses only when that version is not above the
 * supported protocol 1. getParameters builds a fresh map, lets provideCompatibility and then fill
 * add entries, and turns the map into a string. Subclasses override the empty parse and fill
 * hooks. copyFrom here only notifies listeners.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersPlaybackGame;
import com.daltador.alive.entities.parameters.ParametersBase;

import java.util.HashMap;
import java.util.Map;

public abstract class ParametersPlaybackGame extends ParametersBase implements IParametersPlaybackGame {

    @Override
    public abstract Common.EGame getGame();

    //region ParametersBase
    private static final String KeyDelimiter = ":";
    private static final String PairDelimiter = "|";
    /**
     * A single parser shared by all instances, with ":" between a key and its value and "|"
     * between pairs.
     */
    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

    @Override
    protected ParametersParser getParser() {
        return _parser;
    }

    @Override
    protected void initialize(String parameters) {
        int actualProtocol = getParser().getParametersVersion(parameters);
        setVersion(actualProtocol);
        // A string from a newer protocol is not parsed, so the fields keep their current values,
        // but the version is still recorded.
        if (actualProtocol > getProtocol())
            return;
        Map<String, String> parsedParameters = getParser().parseParameters(parameters);
        parse(parsedParameters, actualProtocol);
    }

    @Override
    public String getParameters(int protocol, Common.ECompatibility compatibility) {
        Map<String, String> parsedParameters = new HashMap<>();
        // Compatibility entries go in before fill, so a key written by fill with the same name
        // replaces them.
        provideCompatibility(parsedParameters, protocol, compatibility);
        fill(parsedParameters, protocol, compatibility);
        return ParametersParser.generateString(getProtocol(), parsedParameters, protocol);
    }

    protected void fill(Map<String, String> parsedParameters, int protocol, Common.ECompatibility compatibility) {
    }

    protected void parse(Map<String, String> parameters, int protocol) {
    }

    @Override
    public int getProtocol() {
        return 1;
    }

    @Override
    protected void initializeDefault() {
    }
    //endregion

    //region Methods
    public void copyFrom(IParametersPlaybackGame source) {
        copyFrom(source, true);
    }

    public void copyFrom(IParametersPlaybackGame source, boolean updateUI) {
        // Subclasses copy their fields and then call up to here, so updateUI only controls whether
        // listeners are told.
        if (updateUI)
            notifyListeners();
    }
    //endregion
}
