/*
 * Holds an ordered list of play modes. It is serialized with '#' inside pairs and '!' between
 * pairs, using index keys "0", "1" and so on, each mapped to that mode's Flag number. A static
 * Default lists WORD then MEDIA, and initializeDefault and reset copy it in. copy, setMode and
 * setModes clear the list and refill it, and reset does the same through copy. They therefore need
 * _playModes to exist already. The varargs constructor, initializeDefault and initialize for
 * version 1 create it; the no-argument constructor leaves it null. Only copy with pNotify true
 * notifies listeners.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.PlayMode;
import com.daltador.alive.entities.interfaces.IParametersPlayMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParametersPlayMode extends ParametersBase  implements IParametersPlayMode {
    private static final String KeyDelimiter = "#";
    private static final String PairDelimiter = "!";

    public static final ParametersPlayMode Default;

    public static final String TPlayMode = "Mode";

    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

    static {
        PlayMode[] playModes = { PlayMode.WORD, PlayMode.MEDIA };
        // Built with the varargs constructor, which fills the list directly without a notifier or
        // build.
        Default = new ParametersPlayMode(playModes);
    }

    public static ParametersPlayMode create(INotifier informer) {
        return create(informer, "");
    }
    public static ParametersPlayMode create(INotifier informer, String serializedValue) {
        ParametersPlayMode parameters = new ParametersPlayMode();
        return build(parameters, informer, serializedValue);
    }

    //region Public properties
    private PlayModesList _playModes;

    @Override
    public int getSubModesCount() { return _playModes.size(); }
    @Override
    public PlayModesList getSubModes() { return _playModes; }
    //endregion

    public ParametersPlayMode() { }
    public  ParametersPlayMode(PlayMode... pPlayModes) { _playModes = new PlayModesList(pPlayModes); }

    @Override
    protected ParametersParser getParser() { return _parser; }

    @Override
    public String getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> pairs = new HashMap<>();

        provideCompatibility(pairs, generation, compatibility);

        // For example, modes [WORD, MEDIA] give the pairs "0" to WORD's Flag and "1" to MEDIA's
        // Flag, and initialize reads them back in that order.
        for (int ind = 0; ind < getSubModesCount(); ind++)
            pairs.put(String.valueOf(ind), String.valueOf(_playModes.get(ind).Flag));

        return ParametersParser.generateString(getProtocol(), pairs, generation);
    }

    @Override
    protected void initialize(String serializedValue) {
        int version = getParser().getParametersVersion(serializedValue);
        setVersion(version);
        if (getProtocol() >= version) {
            Map<String, String> pairs = getParser().parseParameters(serializedValue);

            switch (version) {
                case 1:
                    int ind = 0;
                    // A fresh list replaces the old one only for version 1; other versions keep
                    // the previous list.
                    _playModes = new PlayModesList();
                    // Reading stops at the first missing index, so keys "0" and "2" without "1"
                    // give one mode. A non-numeric flag makes Integer.parseInt throw
                    // NumberFormatException.
                    while (pairs.containsKey(String.valueOf(ind))) {
                        String sFlags = pairs.get(String.valueOf(ind));
                        _playModes.add(PlayMode.newMode(Integer.parseInt(sFlags)));
                        ind++;
                    }
                    break;
            }
        }
    }

    @Override
    protected void initializeDefault() {
        // The list must exist before copy runs, because copy clears it rather than creating it.
        _playModes = new PlayModesList();
        copy(Default, false);
    }

    void copy(IParametersPlayMode pParam) { copy(pParam, false); }
    public void copy(IParametersPlayMode pParam, boolean pNotify) {
        if (pParam == null) return;
        // The same PlayMode references are added, not copies. Passing this object ends with an
        // empty list, because the source list is cleared before it is read.
        _playModes.clear();
        for (PlayMode mode : pParam.getSubModes())
            _playModes.add(mode);
        if (pNotify) notifyListeners();
    }

    @Override
    public void reset() { copy(Default); }

    @Override
    public void setMode(PlayMode pMode) {
        // Neither setMode nor setModes notifies listeners.
        _playModes.clear();
        _playModes.add(pMode);
    }

    @Override
    public void setModes(List<PlayMode> pModes){
        // Null or empty input is ignored, so the current modes stay.
        if (pModes == null || pModes.size() == 0) return;
        _playModes.clear();
        for (PlayMode mode : pModes)
            _playModes.add(mode);
    }

    @Override
    public PlayMode getMode(int index) {
        PlayMode result = PlayMode.NONE;

        // An out-of-range index gives PlayMode.NONE instead of throwing; for example, index 2 with
        // two modes returns NONE.
        if ((index < 0) || (index >= getSubModesCount())) return result;

        result = _playModes.get(index);

        return result;
    }

    @Override
    public String getModeString() { return _playModes.toString(); }

    @Override
    public boolean equals(PlayModesList pOtherSubModes) {
        if (pOtherSubModes == null) return false;

        return  _playModes.equals(pOtherSubModes);
    }

    @Override
    public boolean contains(PlayMode pMode) { return _playModes.contains(pMode); }

    @Override
    public IParametersPlayMode clone() {
        try {
            ParametersPlayMode underClone = create(null);
            underClone.copy(this);
            return underClone;
        }
        catch (Exception ex) { return null; }
    }

    @Override
    public void copyFrom(IParametersPlayMode pPlayMode) {
        // A null source is ignored; otherwise copy runs without notifying listeners.
        if (pPlayMode == null) return;
        copy(pPlayMode);
    }

    @Override
    public int getProtocol() { return 1; }
}
