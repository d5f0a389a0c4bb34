/*
 * Creates the notice history fragment for the tag "notice" and returns null for any other tag.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentNoticeHistory;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterNotice extends TabFragmentAdapterBase {
    public TabFragmentAdapterNotice(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // A null tag throws NullPointerException, and the match on "notice" is exact and
        // case-sensitive.
        switch (tag){
            case "notice":
                result = new FragmentNoticeHistory();
                break;
            default:
                result = null;
                break;
        }

        // Arguments are attached only when a fragment was created.
        if (result != null) {
            result.setArguments(arguments);
        }

        return result;
    }
}
