/*
 * Minimal list model contract: a view type and a long entry id.
 */
package com.daltador.alive.models;

public interface IModelBase {
	int getViewType();
	long getEntryId();
}
