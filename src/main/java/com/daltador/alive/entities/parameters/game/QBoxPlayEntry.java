/*
 * Holds two show modes and an audio type as PlayMode values and converts them to and from a
 * versioned parameter string. getParameters puts each mode's Flag into a key map beside
 * compatibility data and renders it for protocol 1. initialize reads the version first, then the
 * three flags, rebuilding each PlayMode with PlayMode.newMode. The create overloads pass a new
 * instance, the notifier and the string to the inherited build.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.PlayMode;
import com.daltador.alive.entities.parameters.ParametersBase;

import java.util.HashMap;
import java.util.Map;

public class QBoxPlayEntry extends ParametersBase {
    private static final String ParamQBoxShow1 = "shw1";
    private static final String ParamQBoxShow2 = "shw2";
    private static final String ParamQBoxAudioType = "aud";
    private static final String KeyDelimiter = ":";
    private static final String PairDelimiter = "|";
    /**
     * One parser shared by every instance, built with ":" and "|" as its delimiter arguments;
     * getParser hands it to initialize.
     */
    private static final ParametersParser PARSER = new ParametersParser(KeyDelimiter, PairDelimiter);

    /**
     * Null after the no-argument constructor until initialize, initializeDefault or the copying
     * create sets it; getParameters reads Flag from all three.
     */
    private PlayMode _qBoxShow1;
    private PlayMode _qBoxShow2;
    private PlayMode _qBoxAudioType;

    public QBoxPlayEntry() {

    }

    public QBoxPlayEntry(PlayMode qBoxShow1, PlayMode qBoxShow2, PlayMode qBoxAudioType) {
        _qBoxShow1 = qBoxShow1;
        _qBoxShow2 = qBoxShow2;
        _qBoxAudioType = qBoxAudioType;
    }

    public PlayMode getQBoxShow1() {
        return _qBoxShow1;
    }

    public PlayMode getQBoxShow2() {
        return _qBoxShow2;
    }

    public PlayMode getQBoxAudioType() {
        return _qBoxAudioType;
    }

    @Override
    protected ParametersParser getParser() {
        return PARSER;
    }

    @Override
    public String getParameters(int protocolVersion, Common.ECompatibility compatibility) {
        HashMap<String, String> params = new HashMap<>();
        provideCompatibility(params, protocolVersion, compatibility);
        // NONE's flag is the default here and also the fallback in initialize, so writing and
        // reading each key use the same default.
        setValue(params, ParamQBoxShow1, _qBoxShow1.Flag, PlayMode.NONE.Flag);
        setValue(params, ParamQBoxShow2, _qBoxShow2.Flag, PlayMode.NONE.Flag);
        setValue(params, ParamQBoxAudioType, _qBoxAudioType.Flag, PlayMode.NONE.Flag);
        return ParametersParser.generateString(getProtocol(), params, protocolVersion);
    }

    @Override
    protected void initialize(String parameters) {
        // The version is checked before any key is parsed, so a string newer than protocol 1 is
        // not parsed and every field keeps its value.
        setVersion(getParser().getParametersVersion(parameters));
        if (getVersion() <= getProtocol()) {
            Map<String, String> params = getParser().parseParameters(parameters);
            // Only version 1 has a layout; a lower version passes the check but matches no case,
            // so version 0, for example, leaves all three fields unchanged.
            switch (getVersion()) {
                case 1:
                    _qBoxShow1 = PlayMode.newMode(readValue(params, ParamQBoxShow1, PlayMode.NONE.Flag, Integer.class));
                    _qBoxShow2 = PlayMode.newMode(readValue(params, ParamQBoxShow2, PlayMode.NONE.Flag, Integer.class));
                    _qBoxAudioType = PlayMode.newMode(readValue(params, ParamQBoxAudioType, PlayMode.NONE.Flag, Integer.class));
            }
        }
    }

    @Override
    protected void initializeDefault() {
        _qBoxShow1 = PlayMode.NONE;
        _qBoxShow2 = PlayMode.NONE;
        _qBoxAudioType = PlayMode.NONE;
    }

    @Override
    public int getProtocol() {
        return 1;
    }

    public static QBoxPlayEntry create(INotifier errorNotifier) {
        return create(errorNotifier, "");
    }

    public static QBoxPlayEntry create(INotifier errorNotifier, String parameters) {
        return build(new QBoxPlayEntry(), errorNotifier, parameters);
    }

    /**
     * The copied modes overwrite whatever build assigned for the empty string.
     */
    public static QBoxPlayEntry create(INotifier errorNotifier, QBoxPlayEntry param) {
        QBoxPlayEntry entry = create(errorNotifier);
        entry._qBoxAudioType = param._qBoxAudioType;
        entry._qBoxShow1 = param._qBoxShow1;
        entry._qBoxShow2 = param._qBoxShow2;
        return entry;
    }
}
