/*
 * Holds one setting, the folder state, and turns it into a delimited string and back. In that
 * string a colon sits between key and value, and a vertical bar sits between pairs. Only the
 * create factories call the private constructor; they pass a fresh object, the notifier and the
 * serialized text to build. getParameters writes the state, and initialize reads it back for
 * version 1 only. copy takes the state from another group and, in its short form, notifies
 * listeners.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersGroup;

import java.util.HashMap;
import java.util.Map;

public class ParametersGroup extends ParametersBase implements IParametersGroup {
    private static final String KeyDelimiter = ":";
    private static final String PairDelimiter = "|";

    protected static final String ParamState = "State";

    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

    private ParametersGroup() { }

    public static ParametersGroup create(INotifier informer) { return create(informer, ""); }
    public static ParametersGroup create(INotifier informer, String serializedValue) {
        ParametersGroup parameters = new ParametersGroup();
        return build(parameters, informer, serializedValue);
    }

    private Common.EFolderState _state;

    @Override
    public Common.EFolderState getState() { return _state; }
    @Override
    public void setState(Common.EFolderState value) { _state = value; }

    /**
     * A null state gives false, since only EXPANDED matches.
     */
    public boolean isExpanded() { return _state == Common.EFolderState.EXPANDED; }

    @Override
    protected ParametersParser getParser() { return _parser; }

    @Override
    public String getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> pairs = new HashMap<>();
        provideCompatibility(pairs, generation, compatibility);
        // EXPANDED goes in as the fourth argument, the same value that initializeDefault sets and
        // that readValue receives as its default.
        setValue(pairs, ParamState, _state, Common.EFolderState.EXPANDED);
        return ParametersParser.generateString(getProtocol(), pairs, generation);
    }

    @Override
    protected void initialize(String serializedValue) {
        int version = getParser().getParametersVersion(serializedValue);
        setVersion(version);
        // A string newer than protocol 1 still has its version recorded but leaves _state
        // untouched; for example, version 2 returns here.
        if (version > getProtocol()) return;
        Map<String, String> pairs = getParser().parseParameters(serializedValue);
        // Only version 1 is read; any other version at or below the protocol matches no case, so
        // _state keeps its value.
        switch (version) {
            case 1:
                _state = readValue(pairs, ParamState, Common.EFolderState.EXPANDED, Common.EFolderState.class);
                break;
        }
    }

    @Override
    protected void initializeDefault() { _state = Common.EFolderState.EXPANDED; }

    /**
     * The short form passes true and so notifies listeners, unlike the short form of
     * ParametersPlay.copy.
     */
    void  copy(ParametersGroup pGroup) { copy(pGroup, true); }
    void copy(ParametersGroup pGroup, boolean pNotify) {
        // A null source changes nothing and sends no notification.
        if (pGroup == null) return;
        _state = pGroup.getState();
        if (pNotify) notifyListeners();
    }

    @Override
    public int getProtocol() { return 1; }
}
