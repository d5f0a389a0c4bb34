/*
 * Supplies the fragments for the help-creation tabs by mapping each tab tag to a new fragment of
 * the matching type and handing it the tab's arguments.
 */
package com.daltador.alive.hellpal.fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;

public class TabFragmentAdapterCreateHelp extends TabFragmentAdapterBase {

    public TabFragmentAdapterCreateHelp(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle args) {
        // An unknown tag leaves this null, so no arguments are set and null is returned to the
        // base adapter.
        FragmentTabsBase fragment = null;

        switch (tag) {
            case "tab_fragment_categories":
                fragment = new FragmentChooseCategory();
                break;
            case "tab_fragment_sub_categories":
                fragment = new FragmentChooseSubCategory();
                break;
            case "tab_fragment_details":
                fragment = new FragmentHelpDetails();
                break;
            case "tab_fragment_preview":
                fragment = new FragmentHelpPreview();
                break;
        }

        if (fragment != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }
}
