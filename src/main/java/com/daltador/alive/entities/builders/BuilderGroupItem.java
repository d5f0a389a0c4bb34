/*
 * Builds LRGroupItem objects by wrapping a GroupItemBase; the integer overload ignores its
 * argument and always creates the same kind of item.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.GroupItemBase;
import com.daltador.alive.entities.LRGroupItem;

public class BuilderGroupItem extends BuilderEntity<GroupItemBase, LRGroupItem> {

    @Override
    public LRGroupItem getUnit(GroupItemBase base) {
        return new LRGroupItem(base);
    }

    @Override
    public LRGroupItem getUnit(int type) {
        return LRGroupItem.create();
    }
}
