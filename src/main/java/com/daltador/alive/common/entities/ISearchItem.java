/*
 * Entry with an id that also carries search text and an integer place.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface ISearchItem extends IEntry {
    int getPlace();
    String getText();
}
