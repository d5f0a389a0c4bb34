/*
 * Group item entity level that adds a parent id and a raw parent type to EntityBase, both exposed
 * through IProxyEntity. initializeDefault leaves an item unattached, with parent id -1 and parent
 * type 0. The copy constructor copies both values, and the name drives toString and ordering.
 */
package com.daltador.alive.entities;

import com.daltador.alive.entities.proxy.IProxyEntity;

public class GroupItemBase extends EntityBase implements IProxyEntity {
    private int _parentType;
    private int _parentId;

    protected GroupItemBase(int globalType) {
        super(globalType);
    }

    public GroupItemBase(int globalType, int id, int parentId, int  sortKey, int parentType, int state, String name, String parameters, String creationDate, String lastModified, int syncVersion, String tagKey) {
        // The super call gets no parent id; parentId and parentType are stored only in this class.
        super(globalType, id, sortKey, state, name, parameters, creationDate, lastModified, syncVersion, tagKey);
        _parentType = parentType;
        _parentId = parentId;
    }

    protected GroupItemBase(GroupItemBase source) {
        super(source);
        initialize(source);
    }

    //region IProxyEntity

    @Override
    public int getParentId() {
        return _parentId;
    }

    public void setParentId(int value) {
        _parentId = value;
    }

    public int getParentTypeBase() {
        return _parentType;
    }

    protected void setParentTypeBase(int value) {
        _parentType = value;
    }

    @Override
    public Common.EType getBaseType() {
        return Common.EType.GROUP_ITEM;
    }

    @Override
    public int getProtocol() {
        return 1;
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        _parentType = 0;
        _parentId = -1;
    }

    //endregion IProxyEntity

    private void initialize(GroupItemBase source) {
        _parentType = source._parentType;
        _parentId = source._parentId;
    }

    //region other

    @Override
    public String toString() { return getName(); }

    @Override
    public int compareTo(String another) {
        //получаем результат сравнения текущего и переданного объекта
        return getName().compareTo(another);
    }

    //endregion other
}
