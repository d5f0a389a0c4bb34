/*
 * Fragment contract combining key-down handling with an integer type identifier.
 */
package com.daltador.alive.common.ui.interfaces;

public interface IFragmentBase extends IKeyDownHandler {
    abstract int getType();
}
