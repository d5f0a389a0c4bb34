/*
 * Base model whose checked state can be set from outside.
 */
package com.daltador.alive.models;

public interface ICheckedModelBase extends IModelBase {
	void setChecked(boolean value);
}
