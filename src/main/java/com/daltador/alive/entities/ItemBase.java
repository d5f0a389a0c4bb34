/*
 * Root of the entity hierarchy, holding an id, version, tag key, global type and state bitmask,
 * plus a deleted flag kept apart from the bitmask. setStateFlag moves the deleted bit into the
 * flag and getStateValue folds it back, so the stored state never carries that bit. build runs the
 * overridable initializeDefault on a fresh instance, which is how the create factories get their
 * defaults.
 */
package com.daltador.alive.entities;

import java.util.EnumSet;

public abstract class ItemBase {
    public abstract Common.EType getBaseType();

    /**
     * Bit 20 of a state value, 1048576 = 1 << 20, marks deletion.
     */
    protected final int FlagDeleted = 1048576;
    protected static final int DraftIdMax = -20;
    protected static final int EmptyId = -1;
    protected static final int DefaultSortKey = 1;
    protected static final int DefaultVersion = 1;
    protected static final int DefaultId = -1;

    private int _id;
    private int _version;
    private String _tagKey = "";
    private boolean _isDeleted;
    private int _globalType;
    protected int _state;

    protected ItemBase(int globalType) {
        _globalType = globalType;
    }

    protected ItemBase(int globalType, int id, int version, int stateValue, String tagKey) {
        _globalType = globalType;
        _id = id;
        _version = version;
        // A null tag key is stored as an empty string here and in setTagKey, and the field starts
        // as "", so getTagKey does not return null.
        _tagKey = tagKey != null ? tagKey : "";
        setStateFlag(stateValue);
    }

    public int getId() {
        return _id;
    }

    protected void setId(int value) {
        _id = value;
    }

    public int getVersion() {
        return _version;
    }

    protected void setVersion(int value) {
        _version = value;
    }

    public String getTagKey() {
        return _tagKey;
    }

    public void setTagKey(String value) {
        _tagKey = value != null ? value : "";
    }

    public boolean isNew() {
        return _id == EmptyId;
    }

    public boolean isDraft() {
        // Ids from -19 to -2 count as neither new nor draft; -1 is new, and -20 and below are
        // drafts.
        return _id <= DraftIdMax;
    }

    public EnumSet<Common.EState> getState() {
        return Common.EState.fromInt(_state);
    }

    public int getStateFlags() {
        return _state;
    }

    public void setState(EnumSet<Common.EState> value) {
        _state = Common.EState.toInt(value);
    }

    public boolean isDeleted() {
        return _isDeleted;
    }

    public void setIsDeleted(boolean value) {
        _isDeleted = value;
    }

    public boolean isSystem() {
        return getState().contains(Common.EState.SYSTEM);
    }

    protected int getStateValue() {
        int state = _state;
        return isDeleted() ? state | FlagDeleted : state;
    }

    public EnumSet<Common.EGlobalType> getGlobalType() {
        return Common.EGlobalType.fromInt(_globalType);
    }

    protected static <T extends ItemBase> T build(T entity) {
        entity.initializeDefault();
        return entity;
    }

    protected void initializeDefault() {
        _id = DefaultId;
        _version = DefaultVersion;
        _state = 0;
        // Global type and tag key are not reset and keep the constructor's values.
        _isDeleted = false;
    }

    public void setStateFlag(int state) {
        if (state < 0)
            state = 0;
        // The bit marks the item deleted, but its absence never clears an existing deleted flag;
        // for example, 1048581 stores 5 and sets deleted.
        if ((state & FlagDeleted) == FlagDeleted) {
            setIsDeleted(true);
            state &= ~FlagDeleted;
        }
        _state = state;
    }
}
