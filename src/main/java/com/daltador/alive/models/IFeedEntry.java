/*
 * Base model that also exposes a long sort key.
 */
package com.daltador.alive.models;

public interface IFeedEntry extends IModelBase {
	long getSortKey();
}
