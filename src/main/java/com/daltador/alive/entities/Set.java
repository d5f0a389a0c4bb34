/*
 * Abstract base for set entities that keep typed parameters in a MembersArray keyed by
 * EParameters. Each constructor registers the same callback. That callback reads the stored
 * parameter string, records its version and, for version 1, fills the members through
 * initializeByProtocolFirst, a hook that subclasses extend. getParametersString works the other
 * way: once members exist and the stored version is not newer than getProtocol(), it rebuilds the
 * string from getParameters; otherwise it returns the stored string. Statistics are parsed lazily
 * and cached until setStatistics clears the cache. Extras are kept in two containers that are
 * created on first write.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.extras.ExtrasSet;
import com.daltador.alive.entities.extras.ExtrasSetBasic;
import com.daltador.alive.entities.extras.ParametersExtra;
import com.daltador.alive.entities.interfaces.IStatisticsSupport;
import com.daltador.alive.entities.parameters.ParametersStatistics;
import com.daltador.alive.entities.parameters.ParametersStatisticsEx;

import java.util.HashMap;
import java.util.Map;

public abstract class Set extends SetBase implements IEntity, INotifier, IStatisticsSupport {

    /**
     * Cache filled by getStat. Null means the statistics have not been parsed yet, or that
     * setStatistics has cleared them.
     */
    private ParametersStatistics _pStatistics;
    private final MembersArray<EParameters> _members;
    /**
     * Set by initializeParameters. While it is true, getParametersString returns the stored text
     * unchanged instead of rebuilding it.
     */
    private boolean _hasNewerParameters;

    protected Set(int globalType) {
        super(globalType);
        // The anonymous callback passes parsing on to initializeParameters. All three constructors
        // register an identical one.
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields fields) {
                initializeParameters(fields);
            }
        });
    }

    protected Set(SetBase entry) {
        super(entry);
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields fields) {
                initializeParameters(fields);
            }
        });
    }

    @SuppressWarnings("unused")
    protected Set(int globalType, int id, int parentId, int sortKey, int setType, int state, String name, String title, String parameters, String statistics, String creationDate, String lastModified, int version, String tag, String locale, String meaning) {
        super(globalType, id, parentId, sortKey, setType, state, name, title, parameters, statistics, creationDate, lastModified, version, tag, locale, meaning);
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields fields) {
                initializeParameters(fields);
            }
        });
    }

    @Override
    public int getCustomType() {
        return getSetTypeBase();
    }

    //region Statistics

    @Override
    public ParametersStatistics getPStatistics() {
        return getStat();
    }

    private ParametersStatistics getStat() {
        if (_pStatistics == null)
            _pStatistics = createStat();
        return _pStatistics;
    }

    protected ParametersStatistics createStat() {
        // The choice between the extended and the plain statistics type is made once per cached
        // object, when ChildProfileHelper.hasProfile() is checked. A later change is seen only
        // after setStatistics clears the cache.
        return ChildProfileHelper.hasProfile()
                ? ParametersStatisticsEx.create(this, getStatistics())
                : ParametersStatistics.create(this, getStatistics());
    }

    @Override
    public String statisticToString() {
        // Serializes the cached statistics at generation 1 with no compatibility mode.
        return getStat().getParameters(1, Common.ECompatibility.NONE);
    }

    //endregion

    protected <T> T getP(EParameters parameters) {
        //noinspection unchecked
        return (T) _members.getCast(parameters);
    }

    protected Boolean isMembersCreated() {
        return _members.isCreated();
    }

    protected void setP(EParameters parameters, Object value) {
        _members.put(parameters, value);
    }

    @Override
    protected void replaceParameters() {
        _members.reset();
    }

    /**
     * Called by MembersArray when members are first needed. Unknown newer versions leave fields
     * empty and keep the raw string as stored; a known but unhandled version throws. After a parse
     * the raw string is removed, since getParametersString() rebuilds it from members.
     */
    private void initializeParameters(MembersArray<EParameters>.Fields fields) {
        // The version is read from the stored string with the shared default parser before
        // anything is parsed.
        int version = ParametersParser.Default.getParametersVersion(getStringParameters());
        setParametersVersion(version);
        // Example: with getProtocol() returning 1 and a stored version of 2, the flag becomes
        // true, no parsing happens and removeParameters is not called.
        _hasNewerParameters = version > getProtocol();
        if (version <= getProtocol()) {
            switch (version) {
                case 1:
                    Map<String, String> collection = ParametersParser.Default.parseParameters(getStringParameters());
                    initializeByProtocolFirst(collection, fields);
                    break;
                // Reached for any version at or below getProtocol() other than 1, for example 0.
                default:
                    throw new IllegalArgumentException("parameters version");
            }
            removeParameters();
        }
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
    }

    @Override
    public void setStatistics(String value) {
        super.setStatistics(value);
        // Dropping the cache makes the next getPStatistics call parse the new string.
        _pStatistics = null;
    }

    protected Map<String, String> getParameters(int generation, Common.ECompatibility compatibility) {
        // Nested extras are serialized one generation deeper: a call with generation 1 gives the
        // extras generation 2.
        int nextGeneration = generation + 1;
        Map<String, String> collection = new HashMap<>();
        provideCompatibility(collection, generation, compatibility);
        ExtrasSet extras = getExtras();
        // The keys Extra and ExtrasBasic must match the ones initializeByProtocolFirst reads. A
        // container that does not exist writes no key.
        if (extras != null)
            collection.put("Extra", extras.getParameters(nextGeneration, compatibility));
        ExtrasSetBasic extrasBasic = getExtrasBasic();
        if (extrasBasic != null)
            collection.put("ExtrasBasic", extrasBasic.getParameters(nextGeneration, compatibility));
        return collection;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public final String getParametersString(Common.ECompatibility compatibility) {
        // If members were never created, the stored string is returned without going through
        // getParameters.
        if (isMembersCreated() && !_hasNewerParameters)
            return ParametersParser.Default.generateParameters(getProtocol(), getParameters(1, compatibility));
        else
            return getStringParameters();
    }

    protected void initializeByProtocolFirst(Map<String, String> collection, MembersArray<EParameters>.Fields fields) {
        String value = collection.get("Extra");
        if (value != null)
            fields.put(EParameters.Extras, ExtrasSet.create(null, value));
        value = collection.get("ExtrasBasic");
        if (value != null)
            fields.put(EParameters.ExtrasBasic, ExtrasSetBasic.create(null, value));
    }

    /**
     * Empty hook; subclasses may add entries to the map before the other values are added.
     */
    protected void provideCompatibility(Map<String, String> collection, int generation, Common.ECompatibility compatibility) {

    }

    public void copyFrom(SetBase entry) {
        setTitle(entry.getTitle());
        super.copyFrom(entry);
    }

    //region Extras

    private ExtrasSet getExtras() {
        return getP(EParameters.Extras);
    }

    private ExtrasSetBasic getExtrasBasic() {
        return getP(EParameters.ExtrasBasic);
    }

    public <T extends ParametersExtra> T getExtras(Class<T> clazz, String key) {
        // Delegates with a null default, so a missing extra returns null.
        return getExtra(clazz, key, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends ParametersExtra> T getExtra(Class<T> clazz, String key, T defaultValue) {
        ExtrasSet extras = getExtras();
        if (extras == null)
            return defaultValue;

        // The lookup uses both class and key, and a null result gives defaultValue. The cast to T
        // is unchecked.
        ParametersExtra result = extras.getExtra(clazz, key);
        return result != null ? (T) result : defaultValue;
    }

    public String getExtra(String key, String defaultValue) {
        ExtrasSetBasic extras = getExtrasBasic();
        if (extras == null)
            return defaultValue;

        // A missing key, or a stored null, returns defaultValue.
        String result = extras.getExtra(key);
        return result != null ? result : defaultValue;
    }

    public void setExtra(String key, ParametersExtra param) {
        ExtrasSet extras = getExtras();
        // The new container is registered with setP before setExtra is called on it, so the first
        // value goes into the object the members hold.
        if (extras == null) {
            extras = new ExtrasSet();
            setP(Set.EParameters.Extras, extras);
        }
        extras.setExtra(key, param);
    }

    public void setExtra(String key, String value) {
        ExtrasSetBasic extras = getExtrasBasic();
        if (extras == null) {
            extras = new ExtrasSetBasic();
            setP(Set.EParameters.ExtrasBasic, extras);
        }
        extras.setExtra(key, value);
    }

    @Override
    public void notifyListeners(Object sender, NotifierArgs e) {
    }

    //endregion

    protected enum EParameters {
        /**
         * Keys of the member array. This class itself reads and writes only Extras and
         * ExtrasBasic, and SetAudio uses Type and Params.
         */
        Options,
        Type,
        Params,
        Extras,
        ExtrasBasic;
    }
}
