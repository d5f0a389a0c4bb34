/*
 * Turns element data into LRElement objects, either by wrapping an existing ElementBase or by
 * creating a new element from an integer category code. Only protocol version 1 and below can be
 * wrapped; a higher version throws UnsupportedOperationException.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ElementBase;
import com.daltador.alive.entities.LRElement;

public class BuilderElement extends BuilderEntity<ElementBase, LRElement> {
    private static final String GenerateElementException = "Element Builder can't generate element with more fresh protocol version (%d) then current (%d)";

    @Override
    public LRElement getUnit(ElementBase base) {
        if (base.getVersion() > 1)
            throw new UnsupportedOperationException(String.format(GenerateElementException, base.getVersion(), 1));
        return new LRElement(base);
    }

    @Override
    public LRElement getUnit(int baseType) {
        return LRElement.create(Common.EElementCategory.fromInt(baseType));
    }
}
