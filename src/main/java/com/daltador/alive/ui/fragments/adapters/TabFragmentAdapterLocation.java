/*
 * Creates the single location fragment for TAB_FRAGMENT_LOCATION and returns null for any other
 * tag.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentLocation;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterLocation extends TabFragmentAdapterBase {
    /**
     * Public so callers can pass exactly the tag this adapter recognises. The switch compares
     * against this constant's value.
     */
    public final static String TAB_FRAGMENT_LOCATION = "tab_fragment_location";

    public TabFragmentAdapterLocation(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // A null tag throws NullPointerException before the default branch is reached.
        switch (tag) {
            case TAB_FRAGMENT_LOCATION:
                result = new FragmentLocation();
                break;
            default:
                result = null;
                break;
        }

        if (result != null) {
            result.setArguments(arguments);
        }
        return result;
    }
}
