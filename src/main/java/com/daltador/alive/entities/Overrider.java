/*
 * Override entity that, like LinkPreset, keeps its parameter text parsed into a MembersArray keyed
 * by six codes and regenerates text from it on demand. The init callback reads the stored version,
 * records it, and parses version-1 text through initializeByProtocolFirst for subclasses. It then
 * clears the raw text, while newer text is kept unread and returned unchanged. Cloning is left to
 * subclasses, and copyFrom copies the base fields before the parameter text.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.proxy.IProxyEntity;

import java.util.HashMap;
import java.util.Map;

public abstract class Overrider extends OverriderBase implements IEntity, IProxyEntity, INotifier {

    protected Overrider(int globalType) {
        super(globalType);
        // The callback runs initializeParameters on the members being built; both constructors
        // install the same one.
        _members = new MembersArray<EParameters>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields pairs) {
                initializeParameters(pairs);
            }
        });
    }

    public Overrider(OverriderBase source) {
        super(source);
        _members = new MembersArray<EParameters>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields pairs) {
                initializeParameters(pairs);
            }
        });
    }

    protected enum EParameters {
        Flags,
        Category,
        Course,
        Playlist,
        Common,
        Guid
    }

    private boolean _isWriteMode;

    public boolean isWriteMode() {
        return _isWriteMode;
    }

    public void setWriteMode(boolean value) {
        _isWriteMode = value;
    }

    @Override
    public int getCustomType() {
        // Reports the stored overrider type as the custom type.
        return getOverriderTypeBase();
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
    }

    protected Map<String, String> getParameters(int version, Common.ECompatibility compatibility) {
        Map<String, String> result = new HashMap<>();
        provideCompatibility(result, version, compatibility);
        return result;
    }

    protected abstract Overrider cloneOverrider();


    protected void provideCompatibility(Map<String, String> pairs, int version, Common.ECompatibility compatibility) {

    }

    protected void initializeByProtocolFirst(Map<String, String> result, MembersArray<EParameters>.Fields pairs) {
    }

    @Override
    public final String getParametersString(Common.ECompatibility compatibility) {
        return getParametersString(1, compatibility);
    }

    public final String getParametersString(int version, Common.ECompatibility compatibility) {
        // Unlike LinkPreset, generation goes through ParametersParser.Default.generateParameters
        // with only the protocol, and the version argument reaches getParameters alone.
        return isMembersCreated() && !_hasNewerParameters
                ? ParametersParser.Default.generateParameters(getProtocol(), getParameters(version, compatibility))
                : getStringParameters();
    }

    /**
     * Copies parent id, sort key, type, state, name, statistics, last-modified date and version,
     * then sets the parameter text last from the source's getParametersString, so an Overrider
     * source gives regenerated text.
     */
    public void copyFrom(OverriderBase source) {
        setParentId(source.getParentId());
        setSortKey(source.getSortKey());
        setOverriderTypeBase(source.getOverriderTypeBase());
        setStateFlag(source.getStateValue());
        setName(source.getName());
        setStatistics(source.getStatistics());
        setDateLastModifiedString(source.getDateLastModifiedString());
        setVersion(source.getVersion());
        initializeStringParameters(source.getParametersString());
    }

    @Override
    public Overrider clone() {
        // The actual copy is made by the subclass through cloneOverrider.
        return cloneOverrider();
    }

    protected Boolean isMembersCreated() {
        return _members.isCreated();
    }

    private void initializeParameters(MembersArray<EParameters>.Fields pairs) {
        // There is no fallback for negative versions here: the version is recorded as read, and
        // anything not newer than the protocol other than 1, such as 0 or -1, throws.
        int version = ParametersParser.Default.getParametersVersion(getStringParameters());
        setParametersVersion(version);

        // Newer parameters are not read, and their text is kept as stored.
        _hasNewerParameters = version > getProtocol();
        if (_hasNewerParameters) {
            // предыдущая версия не сможет обработать более поздние параметры
        } else {
            switch (version) {
                case 1:
                    initializeByProtocolFirst(ParametersParser.Default.parseParameters(getStringParameters()), pairs);
                    break;
                default:
                    throw new IllegalArgumentException("parameters version");
            }
            // Cleared only after a version-1 parse; getParametersString then rebuilds the text
            // from members.
            removeParameters();
        }
    }

    protected <T> T getP(EParameters code) {
        // Unchecked cast to whatever type the caller expects.
        return _members.getCast(code);
    }

    protected <T> void setP(EParameters code, T value) {
        _members.put(code, value);
    }

    @Override
    protected void replaceParameters() {
        _members.reset();
    }

    private final MembersArray<EParameters> _members; // данные в зависимости от ProtocolVersion

    private boolean _hasNewerParameters;
}
