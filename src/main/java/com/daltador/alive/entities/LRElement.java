/*
 * Reader element built with the READER global-type flag, which decodes its raw category and parent
 * type through fromInt. Its factory and its clone both go through ItemBase.build, so defaults are
 * set before the category.
 */
package com.daltador.alive.entities;

public class LRElement extends Element implements IEntity {
    public static final int ElementVersion = 1;

    protected LRElement() {
        super(Common.EGlobalType.READER.flag);
    }

    public LRElement(ElementBase source) {
        super(source);
    }

    public LRElement(int globalType, int id, int parentId, int  sortKey, int category, int state, String name, String parameters, String statistics, String creationDate, String lastModified, int syncVersion, int setType, String tagKey) {
        super(globalType, id, parentId, sortKey, category, state, name, parameters, statistics, creationDate, lastModified, syncVersion, setType, tagKey);
    }

    public Common.EElementCategory getCategory() {
        return Common.EElementCategory.fromInt(getCategoryBase());
    }

    public Common.ESetType getParentType() {
        return Common.ESetType.fromInt(getParentTypeBase());
    }

    protected Element cloneElement() {
        // The clone starts from a defaulted element of the same category, then copies this
        // element's state over it.
        Element target = create(getCategory());
        target.copyFrom(this);
        return target;
    }

    public static LRElement create(Common.EElementCategory category) {
        LRElement element = ItemBase.build(new LRElement());
        element.setCategoryBase(category.value);
        return element;
    }
}
