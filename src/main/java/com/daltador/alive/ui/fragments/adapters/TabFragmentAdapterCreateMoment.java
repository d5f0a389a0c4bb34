/*
 * Builds the two tabs of the moment creation screen from their tags: the create form and the
 * phrasebooks list.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentMomentsCreate;
import com.daltador.alive.ui.fragments.FragmentPhrasebooks;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterCreateMoment extends TabFragmentAdapterBase {
    public TabFragmentAdapterCreateMoment(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // An unrecognised tag returns null, and a null tag throws NullPointerException at the
        // switch.
        switch (tag) {
            case "tabFragmentCreateMoment":
                result = new FragmentMomentsCreate();
                break;
            case "tabFragmentPhrasebooks":
                result = new FragmentPhrasebooks();
                break;
            default:
                result = null;
        }

        if (result != null) {
            result.setArguments(arguments);
            // Retaining the instance keeps the same fragment object across configuration changes
            // such as rotation instead of recreating it. No other adapter in this package sets
            // this.
            result.setRetainInstance(true);
        }

        return result;
    }
}
