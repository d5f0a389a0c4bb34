/*
 * Builds LRGroup objects by wrapping a GroupBase or by creating one from a group type index.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.GroupBase;
import com.daltador.alive.entities.LRGroup;

public class BuilderGroup extends BuilderEntity<GroupBase, LRGroup> {


    @Override
    public LRGroup getUnit(GroupBase base) {
        return new LRGroup(base);
    }

    @Override
    public LRGroup getUnit(int type) {
        // The index is an ordinal into EGroupType; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return LRGroup.create(Common.EGroupType.values()[type]);
    }
}
