/*
 * Reader-type set base: the default constructor tags the set with the READER global type flag, the
 * other constructors pass their source or field values straight to Set, and subclasses must report
 * their set type.
 */
package com.daltador.alive.entities;

public abstract class LRSet extends Set {

    protected LRSet() {
        super(Common.EGlobalType.READER.flag);
    }

    protected LRSet(SetBase source) {
        super(source);
    }

    public abstract Common.ESetType getSetType();

    protected LRSet(int globalType, int id, int parentId, int sortKey, int type, int state, String name, String description, String parameters,
                    String statistics, String creationDate, String lastModified, int version, String key, String tagDate, String tagApp) {
        super(globalType, id, parentId, sortKey, type, state, name, description, parameters, statistics, creationDate, lastModified,
                version, key, tagDate, tagApp);
    }
}
