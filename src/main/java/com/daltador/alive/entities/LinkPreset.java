/*
 * Link that parses its parameter text into a MembersArray and regenerates the text from it. The
 * MembersArray init callback runs initializeParameters, which reads the text's version and hands
 * version-1 pairs to initializeByProtocolFirst for subclasses to fill members. It then clears the
 * raw text. Text written by a newer protocol is left untouched and returned as is by
 * getParametersString, while parsed members are serialized through getParameters and
 * provideCompatibility.
 */
package com.daltador.alive.entities;

import android.text.TextUtils;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Сведения о связи с Пресетом
 */
public abstract class LinkPreset extends LinkBase implements INotifier {


    /** Версия протокола для текущего класса */
    public static final int ProtocolVersion = 1;
    protected enum EParameters { Params }
    protected void provideCompatibility(Map<String, String> pairs, int version, Common.ECompatibility compatibility) {
    }

    protected LinkPreset(Common.EGlobalType globalType) {
        super( globalType.flag);
        // Both constructors install the same init callback, so members are filled from whatever
        // parameter text the link holds when MembersArray runs it.
        _members = new MembersArray<EParameters>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields members) {
                initializeParameters(members);
            }
        });
    }

    public LinkPreset(LinkBase sourse) {
        super(sourse);
        _members = new MembersArray<EParameters>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields members) {
                initializeParameters(members);
            }
        });
    }

    public void copyFrom(LinkPreset source) {
        super.copyFrom(source);
    }

    private void initializeParameters(MembersArray<EParameters>.Fields members) {
        int version = ParametersParser.Default.getParametersVersion(getStringParameters());
        // A negative version or empty text falls back to the class protocol, so empty text takes
        // the version 1 path.
        if (version < 0 || TextUtils.isEmpty(getStringParameters())) {
            version = getProtocol();
        }
        // Newer versions are left unparsed, and their text is kept as stored.
        _hasNewerParameters = version > getProtocol();
        if (_hasNewerParameters) {
            // предыдущая версия не сможет обработать более поздние параметры
        }
        else {
            switch (version) {
                case ProtocolVersion:
                    initializeByProtocolFirst(ParametersParser.Default.parseParameters(getStringParameters()), members);
                    break;
                // Any version that is not newer than the protocol and is not 1, such as 0, throws.
                default:
                    throw new IllegalArgumentException("parameters version");
            }
            // The raw text is cleared only after a successful parse; on the newer-version path it
            // is kept.
            removeParameters();
        }
    }


    protected void initializeByProtocolFirst(Map<String, String> pairs, MembersArray<EParameters>.Fields members) {
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
    }

    private final MembersArray<EParameters> _members;
    private boolean _hasNewerParameters;
    @Override
    public void notifyListeners(Object sender, NotifierArgs args) {
    }

    /**
     * Unchecked cast: the caller's target type must match the object stored for the code.
     */
    protected <T> T getP(EParameters code) {
        return _members.getCast(code);
    }

    protected <T> T getPAs(Class<T> tClass, EParameters code) {
        return _members.getAs(tClass, code);
    }

    protected void setP(EParameters code, Object value) {
        _members.put(code, value);
    }

    protected Map<String, String> getParameters(int baseVersion, Common.ECompatibility compatibility) {
        // Starts from an empty map and lets the compatibility hook add entries; subclasses can add
        // their own keys to the result.
        Map<String, String> result = new HashMap<>();
        provideCompatibility(result, baseVersion, compatibility);
        return result;
    }

    @Override
    protected void replaceParameters() {
        // Discards the parsed members.
        _members.reset();
    }

    @Override
    public final String getParametersString(Common.ECompatibility compatibility) {
        // Fixes the base version at 1 for the plain string form.
        return getParametersString(1, compatibility);
    }

    public final String getParametersString(int baseVersion, Common.ECompatibility compatibility) {
        // Regenerates only when members exist and the text was not from a newer protocol;
        // otherwise the stored text is returned, which keeps newer text intact and gives the
        // unparsed text if members were never created.
        return _members.isCreated() && !_hasNewerParameters
                ? ParametersParser.generateString(getProtocol(), getParameters(baseVersion, compatibility), baseVersion)
                : getStringParameters();
    }

}
