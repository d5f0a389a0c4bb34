/*
 * Creates the post details fragment for the tag "postDetails". The tag selects only the fragment
 * class, and the arguments Bundle is the only other input passed to it here.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.moment.FragmentPostDetails;

public class TabFragmentAdapterPostDetails extends TabFragmentAdapterBase {
    public TabFragmentAdapterPostDetails(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // Unknown tags give null, and a null tag throws NullPointerException.
        switch (tag) {
            case "postDetails":
                result = new FragmentPostDetails();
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
