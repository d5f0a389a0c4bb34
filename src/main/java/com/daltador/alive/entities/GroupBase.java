/*
 * Group entity level that adds an integer group type to the state inherited from
 * CompoundEntityBase. The full constructor sets the value, the copy constructor copies it, and
 * initializeDefault resets it to 0. Subclasses read it as a raw int and decode it; the base type
 * is GROUP and the protocol is 1.
 */
package com.daltador.alive.entities;

public class GroupBase extends CompoundEntityBase {
    private int _groupTypeBase;

    protected GroupBase(int globalType) {
        super(globalType);
    }

    public GroupBase(int globalType, int id, int parentId, int  sortKey, int groupType, int state, String name, String parameters, String statistics, String creationDate, String lastModified, int syncVersion, String tagKey) {
        super(globalType, id, parentId, sortKey, state, name, parameters, statistics, creationDate, lastModified, syncVersion, tagKey);
        _groupTypeBase = groupType;
    }

    protected GroupBase(GroupBase source) {
        super(source);
        // Only the group type is copied here; inherited fields are left to the super(source) call
        // above.
        Initialize(source);
    }

    public int getGroupTypeBase() {
        return _groupTypeBase;
    }

    protected void setGroupTypeBase(int value) {
        _groupTypeBase = value;
    }

    @Override
    public Common.EType getBaseType() {
        return Common.EType.GROUP;
    }

    @Override
    public int getProtocol() {
        return 1;
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        _groupTypeBase = 0;
    }

    private void Initialize(GroupBase source) {
        _groupTypeBase = source._groupTypeBase;
    }

    @Override
    public String toString() { return getName(); }
}
