/*
 * Switches the conversations screen by tag between the conversation list and a full-screen
 * progress fragment. It overrides the commitTransaction hook from TabFragmentAdapterBase to commit
 * with commitAllowingStateLoss.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.ui.fragments.FragmentDialoguesBase;
import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterDialogues extends TabFragmentAdapterBase {
    public TabFragmentAdapterDialogues(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // Unknown tags give null, and a null tag throws NullPointerException.
        switch (tag) {
            case "tabConversations":
                result = new FragmentDialoguesBase();
                break;
            case "tabProgress":
                result = new FragmentFullScreenProgress();
                break;
            default:
                result = null;
        }

        if (result != null) {
            result.setArguments(arguments);
        }

        return result;
    }

    @Override
    protected void commitTransaction(@NonNull FragmentTransaction transaction) {
        // commitAllowingStateLoss does not throw IllegalStateException after the activity has
        // saved its state. In that case the change can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
