/*
 * Fragment callback that adds a hook for closing a given tab fragment.
 */
package com.daltador.alive.ui.fragments.adapters;

import androidx.annotation.NonNull;

import com.daltador.alive.ui.fragments.FragmentTabsBase;

public interface ITabFragmentBaseCallback extends FragmentTabsBase.IHPFragmentCallback {
    void onCloseFragment(@NonNull FragmentTabsBase tabBase);
}
