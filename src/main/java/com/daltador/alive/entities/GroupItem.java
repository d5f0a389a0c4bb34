/*
 * Abstract group item whose single parameter, Item, is held in a MembersArray keyed by
 * EParameters. Both constructors give MembersArray an init callback that reads the stored
 * parameter string and records its version. For version 1 the callback passes the parsed map to
 * initializeByProtocolFirst for subclasses to fill, then calls removeParameters. Serialization
 * runs the other way: getParameters builds a map, subclasses add entries by overriding it or
 * provideCompatibility, and ParametersParser turns the map into a string stamped with
 * getProtocol(). Cloning is delegated to cloneGroupItem.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

public abstract class GroupItem extends GroupItemBase implements IEntity, INotifier {
    private String _itemContent;

    protected abstract void initialize(GroupItemBase source);
    protected abstract GroupItem cloneGroupItem();

    protected GroupItem(int globalType) {
        super(globalType);
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields members) {
                initializeParameters(members);
            }
        });
    }

    protected GroupItem(GroupItemBase source) {
        super(source);
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>() {
            @Override
            public void execute(MembersArray<EParameters>.Fields members) {
                initializeParameters(members);
            }
        });
        // The member array must already exist here, because subclass initialize implementations
        // store Item through setP.
        initialize(source);
    }

    protected String getItemContent() {
        return _itemContent;
    }

    protected void setItemContent(String value) {
        _itemContent = value;
    }

    public void setItem(Object value) {
        setP(EParameters.Item, value);
    }

    @Override
    public int getCustomType() {
        // The custom type of a group item is its parent's raw type value.
        return getParentTypeBase();
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
    }

    //region Parameters

    protected Map<String, String> getParameters(int protocol, Common.ECompatibility compatibility) {
        Map<String, String> parameters = new HashMap<>();
        provideCompatibility(parameters, protocol, compatibility);
        return parameters;
    }

    protected void provideCompatibility(Map<String, String> parameters, int protocol, Common.ECompatibility compatibility) {

    }

    @Override
    public String getParametersString(Common.ECompatibility compatibility) {
        // Defaults the map-building protocol to 1; the version written into the string still comes
        // from getProtocol().
        return getParametersString(1, compatibility);
    }

    public String getParametersString(int protocol, Common.ECompatibility compatibility) {
        return ParametersParser.Default.generateParameters(getProtocol(), getParameters(protocol, compatibility));
    }

    protected void initializeByProtocolFirst(Map<String, String> parameters, MembersArray<EParameters>.Fields members) {
    }
    //endregion

    //region Compare & Clone

    public void copyFrom(GroupItem source) {
        // Parent type and id are set explicitly before the inherited copyFrom copies the remaining
        // state.
        setParentTypeBase(source.getParentTypeBase());
        setParentId(source.getParentId());
        super.copyFrom(source);
    }

    @Override
    public GroupItem clone() {
        return cloneGroupItem();
    }

    //endregion Compare & Clone

    public <T> T getItem() {
        return getP(EParameters.Item);
    }

    //region Parameters

    protected enum EParameters {
        Item
    }

    @SuppressWarnings("unchecked")
    protected <T> T getP(EParameters code) {
        // The cast is unchecked: the caller's target type decides T, and a mismatch surfaces as
        // ClassCastException at the call site, not here.
        return (T) _members.getCast(code);
    }

    protected void setP(EParameters code, Object value) {
        _members.put(code, value);
    }
    //endregion

    @Override
    protected void replaceParameters() {
        _members.reset();
    }

    //region MembersArray

    private final MembersArray<EParameters> _members;

    private void initializeParameters(MembersArray<EParameters>.Fields members) {
        int paramsVersion = ParametersParser.Default.getParametersVersion(getStringParameters());
        setParametersVersion(paramsVersion);
        // Versions above getProtocol() are not parsed at all; any version up to it other than 1,
        // for example 0, throws IllegalArgumentException.
        if (paramsVersion <= getProtocol()) {
            switch (paramsVersion) {
                case 1:
                    initializeByProtocolFirst(ParametersParser.Default.parseParameters(getStringParameters()), members);
                    break;
                default:
                    throw new IllegalArgumentException("parameters version");
            }
        }
        // Runs on every path that does not throw, including when the version was too new to parse.
        removeParameters();
    }

    //endregion
}
