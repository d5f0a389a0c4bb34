/*
 * Describes a list item by a fixed type code, a position the list assigns through
 * setPositionInList, and an optional tag. createInstance makes a prototype copy that carries over
 * only the type, so the copy's position starts at 0 and its tag at null.
 */
package com.daltador.alive.common.models;

public class AdvancedModel implements IModelPrototype {

    private int _type;
    private int _positionInList;
    private Object _tag;

    public AdvancedModel(int type) {
        _type = type;
    }

    @Override
    public int getPositionInList() {
        return _positionInList;
    }

    public Object getTag() {
        return _tag;
    }
    public AdvancedModel setTag(Object tag) {
        _tag = tag;
        return this;
    }

    @Override
    public int getType() {
        return _type;
    }

    @Override
    public void setPositionInList(int pos) {
        _positionInList = pos;
    }

    @Override
    public AdvancedModel createInstance() {
        return new AdvancedModel(_type);
    }

}
