/*
 * Data-layer entries that expose their id, redeclared from IEntry, and a Common.EType base type.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.entities.Common;

public interface IStatusSupport extends IEntry {
    @Override
    int
    getId();

    Common.EType
    getBaseType();
}
