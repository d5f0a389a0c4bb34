/*
 * Creates the main moment filter fragment for the tag "tabFragmentMomentFilterMain" and returns
 * null for any other tag.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentMomentFilterMain;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterMomentMainFilter extends TabFragmentAdapterBase {
    public TabFragmentAdapterMomentMainFilter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // Matching is exact and case-sensitive, and a null tag throws NullPointerException.
        switch (tag) {
            case "tabFragmentMomentFilterMain":
                result = new FragmentMomentFilterMain();
                break;
            default:
                result = null;
                break;
        }

        // Only a created fragment receives the arguments. For unknown tags the Bundle is ignored.
        if (result != null) {
            result.setArguments(arguments);
        }

        return result;
    }
}
