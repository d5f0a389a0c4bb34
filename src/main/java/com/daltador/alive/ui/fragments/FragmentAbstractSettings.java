/*
 * Abstract fragment base; subclasses must implement the package-private bindSettings.
 */
package com.daltador.alive.ui.fragments;

public abstract class FragmentAbstractSettings extends HPFragment {

    abstract void bindSettings();

}
