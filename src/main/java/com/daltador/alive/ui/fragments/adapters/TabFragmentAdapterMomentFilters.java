/*
 * Returns null for every non-null tag, including "tabMomentFilter", whose case only breaks out of
 * the switch. A null tag throws NullPointerException at the switch.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterMomentFilters extends TabFragmentAdapterBase {
    public TabFragmentAdapterMomentFilters(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        switch (tag) {
            case "tabMomentFilter":
                break;
        }

        return null;
    }
}
