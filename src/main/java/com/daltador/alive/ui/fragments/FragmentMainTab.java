/*
 * Abstract HPFragment subtype that adds no members, giving subclasses a shared base type.
 */
package com.daltador.alive.ui.fragments;

public abstract class FragmentMainTab extends HPFragment {
}
