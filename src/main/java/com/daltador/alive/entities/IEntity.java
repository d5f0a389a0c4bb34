/*
 * Common contract for reader entities such as LRGroupItem, LRGroup and LRElement: identity,
 * parent, state flags, version, tag key, sort key, and the string form of their parameters, which
 * getParametersString produces and initializeStringParameters takes in.
 */
package com.daltador.alive.entities;

import com.daltador.alive.entities.proxy.IProxyEntity;

import java.util.EnumSet;

public interface IEntity extends IProxyEntity {
    boolean isDeleted();
    EnumSet<Common.EState> getState();
    EnumSet<Common.EGlobalType> getGlobalType();
    int getCustomType();

    @Override int getParentId();
    void setParentId(int value);
    @Override int getId();

    @Override String getName();
    void setName(String value);

    int getVersion();
    String getTagKey();

    void setState(EnumSet<Common.EState> value);
    void setTagKey(String value);

    boolean isSystem();
    @Override int getSortKey();
    void setSortKey(int value);
    String getParametersString(Common.ECompatibility compatibility);
    void initializeStringParameters(String value);
}
