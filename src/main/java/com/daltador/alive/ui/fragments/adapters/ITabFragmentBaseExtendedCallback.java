/*
 * Tab callback that further adds a back-click hook for a given tab fragment.
 */
package com.daltador.alive.ui.fragments.adapters;

import androidx.annotation.NonNull;

import com.daltador.alive.ui.fragments.FragmentTabsBase;

public interface ITabFragmentBaseExtendedCallback extends ITabFragmentBaseCallback {
     void onBackClick(@NonNull FragmentTabsBase tabBase);
}
