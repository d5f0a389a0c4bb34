/*
 * Contract for list-item models: a type code, a list position that callers set, and createInstance
 * for making a fresh copy of the same kind.
 */
package com.daltador.alive.common.models;

public interface IModelPrototype {

    int getPositionInList();
    void setPositionInList(int pos);
    IModelPrototype createInstance();
    int getType();

}
