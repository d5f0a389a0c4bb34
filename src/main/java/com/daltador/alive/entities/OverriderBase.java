/*
 * Compound entity of base type OVERRIDE that adds an int overrider type to the fields of
 * CompoundEntityBase. The full constructor forwards everything else to the parent, the copy
 * constructor copies the type from the source's field, and initializeDefault resets it to 0.
 * toString shows the entity's name.
 */
package com.daltador.alive.entities;

public class OverriderBase extends CompoundEntityBase {


    protected OverriderBase(int globalType) {
        super(globalType);
    }

    public OverriderBase(int globalType, int id, int parentId, int sortKey, int overriderType,
                         int state, String name, String parameters, String statistics,
                         String creationDate, String lastModified, int version, String tag) {
        super(globalType, id, parentId, sortKey, state, name, parameters, statistics,
                creationDate, lastModified, version, tag);
        _overriderTypeBase = overriderType;
    }

    protected OverriderBase(OverriderBase source) {
        super(source);
        initialize(source);
    }

    @Override
    public Common.EType getBaseType() {
        return Common.EType.OVERRIDE;
    }

    private int _overriderTypeBase;

    public int getOverriderTypeBase() {
        return _overriderTypeBase;
    }

    protected void setOverriderTypeBase(int value) {
        _overriderTypeBase = value;
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        _overriderTypeBase = 0;
    }

    private void initialize(OverriderBase source) {
        // Reads the source's private field directly, which Java allows because both objects are
        // OverriderBase instances.
        _overriderTypeBase = source._overriderTypeBase;
    }

    @Override
    public int getProtocol() {
        return 1;
    }

    @Override
    public String toString() {
        return getName();
    }

}
