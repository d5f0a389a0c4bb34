/*
 * Marker type for wallet list entries, adding nothing to IModelBase.
 */
package com.daltador.alive.models;

public interface IWalletListEntry extends IModelBase {
}
