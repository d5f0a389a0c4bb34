/*
 * Abstract group entity whose parameter text is parsed into a single member, a ParametersGroup
 * stored under the key "Params". initializeParameters parses protocol-1 text, but unlike Folder it
 * neither clears the raw string nor flags newer versions. Statistics are wrapped lazily, in an Ex
 * variant when a child profile exists, and setStatistics drops the cached wrapper. Subclasses
 * supply cloning through cloneGroup.
 */
package com.daltador.alive.entities;

import android.text.TextUtils;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.interfaces.IParametersGroup;
import com.daltador.alive.entities.parameters.ParametersGroup;
import com.daltador.alive.entities.parameters.ParametersStatistics;
import com.daltador.alive.entities.parameters.ParametersStatisticsEx;

import java.util.HashMap;
import java.util.Map;

public abstract class Group extends GroupBase implements IEntity, INotifier, Cloneable {
    // Constants

    private static final String Params = "Params";

    // Fields

    @SuppressWarnings("FieldCanBeLocal")
    private ParametersStatistics _parametersStatistics;
    private final MembersArray<EParameters> _members;

    // Classes
    protected enum EParameters {
        Params
    }

    // Constructors

    protected Group(int gtype) {
        super(gtype);
        _members = new MembersArray<>(EParameters.class,
                new MembersArray.IActionInit<EParameters>() {
                    @Override
                    public void execute(MembersArray<EParameters>.Fields members) {
                        initializeParameters(members);
                    }
                });
    }

    protected Group(GroupBase groupBase) {
        super(groupBase);
        _members = new MembersArray<>(EParameters.class,
                new MembersArray.IActionInit<EParameters>() {
                    @Override
                    public void execute(MembersArray<EParameters>.Fields members) {
                        initializeParameters(members);
                    }
                });
    }

    public ParametersStatistics getPStatistics() {
        return getStat();
    }

    public IParametersGroup getParameters() {
        // Cast of the Params member; null if it was never stored.
        return (IParametersGroup) getP(EParameters.Params);
    }

    @Override
    public int getCustomType() {
        return getGroupTypeBase();
    }


    protected <T> T getP(EParameters param) {
        return _members.getCast(param);
    }

    protected void setP(EParameters param, Object value) {
        _members.put(param, value);
    }

    protected Boolean isMembersCreated() {
        return _members.isCreated();
    }


    /**
     * Empty statistics text uses the factory without text; the result is cached until
     * setStatistics.
     */
    private ParametersStatistics getStat() {
        if (_parametersStatistics == null) {
            if (ChildProfileHelper.hasProfile())
                _parametersStatistics = TextUtils.isEmpty(getStatistics()) ? ParametersStatisticsEx.create(this) :
                        ParametersStatisticsEx.create(this, getStatistics());
            else
                _parametersStatistics = TextUtils.isEmpty(getStatistics()) ? ParametersStatistics.create(this) :
                        ParametersStatistics.create(this, getStatistics());
        }

        return _parametersStatistics;
    }

    @Override
    public void setStatistics(String value) {
        super.setStatistics(value);
        // Cleared so the next getStat rebuilds from the new text.
        _parametersStatistics = null;
    }

    // Methods
    @Override
    protected void initializeDefault() {
        super.initializeDefault();
    }

    private void initializeParameters(MembersArray<EParameters>.Fields members) {
        int version = ParametersParser.Default.getParametersVersion(getStringParameters());
        setParametersVersion(version);

        // A version above the protocol stores no member; any version up to the protocol other than
        // 1 throws.
        if (version <= getProtocol()) {
            switch (version) {
                case 1:
                    initializeByProtocolFirst(ParametersParser.Default.parseParameters(getStringParameters()), members);
                    break;
                default:
                    throw new IllegalArgumentException("parameters version");
            }
        }
    }

    protected Map<String, String> getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> map = new HashMap<>();
        // The hook runs first, so any entry it writes under "Params" is replaced on the next line.
        provideCompatibility(map, generation, compatibility);
        // The group parameters serialize one generation deeper, so generation 1 writes them with
        // 2.
        map.put(Params, getParameters().getParameters(generation + 1, compatibility));
        return map;
    }

    @Override
    public final String getParametersString(Common.ECompatibility compatibility) {
        return GetParametersString(1, compatibility);
    }


    public final String GetParametersString(int generation, Common.ECompatibility compatibility) {
        // With members present, the text is regenerated through Default.generateParameters rather
        // than taken from the stored string.
        if (isMembersCreated())
            return ParametersParser.Default.generateParameters(getProtocol(), getParameters(generation, compatibility));

        return getStringParameters();
    }

    protected void provideCompatibility(Map<String, String> mapParameters, int generation, Common.ECompatibility compatibility) {
    }


    protected void initializeByProtocolFirst(Map<String, String> mapParams, MembersArray<EParameters>.Fields members) {
        // A missing key gives the group parameters empty text.
        String array = mapParams.containsKey(Params) ? mapParams.get(Params) : "";
        members.put(EParameters.Params, ParametersGroup.create(this, array));
    }

    public void copyFrom(GroupBase groupBase) {
        // The group type is copied before the EntityBase fields.
        setGroupTypeBase(groupBase.getGroupTypeBase());
        super.copyFrom(groupBase);
    }

    // Clone

    @SuppressWarnings("SameReturnValue")
    @Override
    public Group clone() {
        return cloneGroup();
    }


    protected abstract Group cloneGroup();

    // Notification

    @Override
    public void notifyListeners(Object sender, INotifier.NotifierArgs args) {
        // add changes support
    }
}
