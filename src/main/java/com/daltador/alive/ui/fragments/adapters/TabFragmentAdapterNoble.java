/*
 * Chooses by tag between the noble center, built by its newInstance factory, and a new full-screen
 * progress fragment.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentNobleCenter;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterNoble extends TabFragmentAdapterBase {
    public TabFragmentAdapterNoble(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // A null tag throws NullPointerException, and other unknown tags give null.
        switch (tag) {
            case "noble_center_fragment":
                result = FragmentNobleCenter.newInstance();
                break;
            // The privacy and profile adapters use the same "full_screen_fragment" tag for this
            // progress fragment, and each creates its own instance.
            case "full_screen_fragment":
                result = new FragmentFullScreenProgress();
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
