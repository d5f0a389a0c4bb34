/*
 * Chooses by tag between the profile fragment, built by FragmentProfile.newInstance, and a new
 * full-screen progress fragment. Any other tag produces nothing.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentProfile;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterProfile extends TabFragmentAdapterBase {
    public TabFragmentAdapterProfile(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // A null tag throws NullPointerException before any case is compared.
        switch (tag){
            case "profile_fragment":
                result = FragmentProfile.newInstance();
                break;
            case "full_screen_fragment":
                result = new FragmentFullScreenProgress();
                break;
            default:
                result = null;
                break;
        }

        // The arguments are set after creation, so they override any the factory set. They are
        // dropped when the tag matched nothing.
        if (result != null) {
            result.setArguments(arguments);
        }

        return result;
    }
}
