/*
 * Concrete element layer that adds a parent type code and a category code, reports ELEMENT as its
 * base type and returns protocol 1, the version Element parses. setTagKey is overridden as a
 * no-op, so the constructor's setTagKey("") call does nothing. The copy path's super.setTagKey("")
 * does reach the parent's setter.
 */
package com.daltador.alive.entities;

public class ElementBase extends CompoundEntityBase {

    private int _parentTypeBase;
    private int _categoryBase;

    protected ElementBase(int type) {
        super(type);
    }

    public ElementBase(int entityType, int id, int parentId, int sortCode, int categoryBase, int state, String name, String parameters, String statistics, String createDate, String changeDate, int version, int setType, String tag) {
        super(entityType, id, parentId, sortCode, state, name, parameters, statistics, createDate, changeDate, version, tag);

        // The setType argument is stored as the parent type code.
        _parentTypeBase = setType;
        _categoryBase = categoryBase;
        setTagKey("");
    }

    protected ElementBase(ElementBase source) {
        super(source);
        initialize(source);
    }

    @Override
    public Common.EType getBaseType() {
        return Common.EType.ELEMENT;
    }

    public int getParentTypeBase() {
        return _parentTypeBase;
    }

    public void setParentTypeBase(int parentTypeBase) {
        _parentTypeBase = parentTypeBase;
    }

    public int getCategoryBase() {
        return _categoryBase;
    }

    protected void setCategoryBase(int code) {
        _categoryBase = code;
    }

    protected void initialize(ElementBase source) {
        _parentTypeBase = source._parentTypeBase;
        _categoryBase = source._categoryBase;
        super.setTagKey("");
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        _parentTypeBase = 0;
        _categoryBase = 0;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * A no-op, so tag keys cannot be changed through this type. Only an explicit super.setTagKey
     * call reaches the inherited setter.
     */
    @Override
    public void setTagKey(String tagKey) {
    }

    @Override
    public int getProtocol() {
        return 1;
    }
}
