/*
 * Holds play settings: a play type, a flag marking the default preset game, and two integer icon
 * codes. They are serialized with ':' inside pairs and '|' between pairs. A static Default
 * instance has play type NONE, the flag set, and both icons taken from the value of
 * EIconType.NONE. When writing, setValue gets the matching Default value as its fourth argument;
 * when parsing version 1, readValue gets it as its fallback; and initializeDefault copies every
 * field from it. copy moves all four fields, while copyFrom moves only the play type.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersPlay;

import java.util.HashMap;
import java.util.Map;

public class ParametersPlay extends ParametersBase  implements IParametersPlay {
    private static final String KeyDelimiter = ":";
    private static final String PairDelimiter = "|";

    private static final String StrPlayType = "PType";
    private static final String StrIsDefaultPresetGame = "DPGame";
    private static final String StrIconType = "IType";
    private static final String StrIconGameType = "IGType";

    public static final String TPlayType = "PT";

    /**
     * Filled in the static block below by the four-argument constructor, which takes no notifier
     * and does not go through build.
     */
    public static final ParametersPlay Default;

    private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

    static {
            Default = new ParametersPlay(
                    Common.EPlayType.NONE,
            true,
            Common.EIconType.NONE, Common.EIconType.NONE);
    }

    public static ParametersPlay create(INotifier informer) { return create(informer, ""); }
    public static ParametersPlay create(INotifier informer, String serializedValue) {
        ParametersPlay parameters = new ParametersPlay();
        return build(parameters, informer, serializedValue);
    }

    //region Public properties
    private Common.EPlayType _playType;
    private boolean _isDefaultPresetGame;
    /**
     * The icon fields keep the int value of an EIconType rather than the enum, so setIconType and
     * setIconGameType accept any int.
     */
    private int _iconType;
    private int _iconGameType;

    @Override
    public int getIconType() { return _iconType; }
    @Override
    public void setIconType(int pIconType) { _iconType = pIconType; }

    @Override
    public int getIconGameType() { return _iconGameType; }
    @Override
    public void setIconGameType(int pIconType) { _iconGameType = pIconType; }

    @Override
    public boolean isDefaultPresetGame() { return _isDefaultPresetGame; }
    @Override
    public void setIsDefaultPresetGame(boolean pValue) { _isDefaultPresetGame = pValue; }

    @Override
    public Common.EPlayType getPlayType() { return _playType; }
    @Override
    public void setPlayType(Common.EPlayType value) { _playType = value; }
    //endregion

    @Override
    public void copyFrom(IParametersPlay pPlay) {
        // Only the play type is taken from the source; the preset flag and both icon codes keep
        // their values, and no listeners are notified. A null source throws NullPointerException.
        _playType = pPlay.getPlayType();
    }

    public ParametersPlay() { }
    /**
     * Neither icon argument may be null, because its value field is read directly.
     */
    public ParametersPlay(Common.EPlayType pPlayType, boolean pIsDefaultPresetGame, Common.EIconType pIconType, Common.EIconType pGameIconType) {
        _playType = pPlayType;
        _isDefaultPresetGame = pIsDefaultPresetGame;
        _iconType = pIconType.value;
        _iconGameType = pGameIconType.value;
    }

    @Override
    protected ParametersParser getParser() { return _parser; }

    @Override
    public String getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> pairs = new HashMap<>();
        provideCompatibility(pairs, generation, compatibility);
        // Each field is written with the matching field of Default as the fourth argument.
        setValue(pairs, StrIconGameType, _iconGameType, Default.getIconGameType());
        setValue(pairs, StrIconType, _iconType, Default.getIconType());
        setValue(pairs, StrPlayType, _playType, Default.getPlayType());
        setValue(pairs, StrIsDefaultPresetGame, _isDefaultPresetGame, Default.isDefaultPresetGame());

        return ParametersParser.generateString(getProtocol(), pairs, generation);
    }

    @Override
    protected void initialize(String serializedValue) {
        int version = getParser().getParametersVersion(serializedValue);
        setVersion(version);
        // The same version rule as the other parameter classes, with the comparison reversed: a
        // version above 1 is recorded, but no field is read.
        if (getProtocol() >= version) {
            Map<String, String> pairs = getParser().parseParameters(serializedValue);
            switch (version)
            {
                case 1:
                    _playType = readValue(pairs, StrPlayType, Default.getPlayType(), Common.EPlayType.class);
                    _isDefaultPresetGame = readValue(
                            pairs, StrIsDefaultPresetGame, Default.isDefaultPresetGame(), Boolean.class);
                    _iconType = readValue(pairs, StrIconType, Default.getIconType(), Integer.class);
                    _iconGameType = readValue(pairs, StrIconGameType, Default.getIconGameType(), Integer.class);

                    break;
            }
        }

    }

    /**
     * Copies all four fields from Default without notifying listeners.
     */
    @Override
    protected void initializeDefault() { copy(Default, false); }

    /**
     * Unlike ParametersGroup, the short form passes false and does not notify.
     */
    void copy(ParametersPlay pParam) { copy(pParam, false); }
    void copy(ParametersPlay pParam, boolean pNotify) {
        if (pParam == null) return;
        _playType = pParam.getPlayType();
        _isDefaultPresetGame = pParam.isDefaultPresetGame();
        _iconType = pParam.getIconType();
        _iconGameType = pParam.getIconGameType();
        if (pNotify) notifyListeners();
    }

    @Override
    public int getProtocol() { return 1; }
}
