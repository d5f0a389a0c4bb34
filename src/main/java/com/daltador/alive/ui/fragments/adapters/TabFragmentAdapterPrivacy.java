/*
 * Chooses by tag between the privacy fragment, built by its newInstance factory, and a new
 * full-screen progress fragment. It follows the same pattern as the profile and noble adapters.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentPrivacy;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterPrivacy extends TabFragmentAdapterBase {
    public TabFragmentAdapterPrivacy(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // A null tag throws NullPointerException, and other unmatched tags give null.
        switch (tag){
            case "privacy_fragment":
                result = FragmentPrivacy.newInstance();
                break;
            case "full_screen_fragment":
                result = new FragmentFullScreenProgress();
                break;
            default:
                result = null;
                break;
        }

        // Setting arguments after newInstance means the caller's Bundle replaces any arguments the
        // factory attached. For an unmatched tag the Bundle is ignored.
        if (result != null) {
            result.setArguments(arguments);
        }

        return result;
    }
}
