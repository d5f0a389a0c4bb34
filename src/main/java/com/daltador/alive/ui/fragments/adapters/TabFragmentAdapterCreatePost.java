/*
 * Creates no fragments itself and only restores which tab is current from saved state.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;

import java.util.Objects;

public class TabFragmentAdapterCreatePost extends TabFragmentAdapterBase {
    public TabFragmentAdapterCreatePost(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        // A null tag is rejected with NullPointerException, and any other tag yields null.
        Objects.requireNonNull(tag);

        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // A null bundle, or one without a "primaryFragment" string, leaves the current fragment
        // unchanged. Otherwise the stored tag is passed to setCurrentFragment.
        if (savedInstanceState != null) {
            String primaryFragmentTag = savedInstanceState.getString("primaryFragment", null);
            if (primaryFragmentTag != null) {
                setCurrentFragment(primaryFragmentTag);
            }
        }
    }
}
