/*
 * Reader group whose group type is stored as the ordinal of EGroupType. create and cloneGroup
 * build a defaulted group before setting the type, the id and the copied state.
 */
package com.daltador.alive.entities;

public class LRGroup extends Group implements IEntity {
    public static final int ProtocolVersion = 1;

    protected LRGroup() {
        super(Common.EGlobalType.READER.flag);
    }

    public LRGroup(GroupBase base) {
        super(base);
    }

    public Common.EGroupType getGroupType() {
        // Reordering EGroupType changes what stored values mean; a value outside the enum throws
        // ArrayIndexOutOfBoundsException.
        return Common.EGroupType.values()[getGroupTypeBase()];
    }

    public void setGroupType(Common.EGroupType value) {
        setGroupTypeBase(value.ordinal());
    }

    @Override
    protected Group cloneGroup() {
        LRGroup target = create(getGroupType());
        target.changeId(getId());
        target.copyFrom(this);
        return target;
    }

    public static LRGroup create(Common.EGroupType groupType) {
        LRGroup group = ItemBase.build(new LRGroup());
        group.setGroupType(groupType);
        return group;
    }
}
