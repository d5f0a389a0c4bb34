/*
 * Wraps one OverrideAttribute fixed at construction and exposes it read-only; the final field is
 * never reassigned.
 */
package com.daltador.alive.entities;

import com.daltador.alive.entities.interfaces.OverrideAttribute;

public class OverrideHolder {

    private final OverrideAttribute _attribute;

    public OverrideHolder(OverrideAttribute attribute) {
        _attribute = attribute;
    }

    //region Properties
    public OverrideAttribute getAttribute() {
        return _attribute;
    }
    //endregion
}
