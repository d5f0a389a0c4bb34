/*
 * Returns null from instantiateFragment for every tag, null included, because no switch runs. The
 * constructor only passes the FragmentManager to TabFragmentAdapterBase.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterDev extends TabFragmentAdapterBase {
    public TabFragmentAdapterDev(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        return null;
    }
}
