/*
 * Creates tab fragments by tag. Only the gift transfer tag is mapped: it yields a
 * FragmentGiftTransfer that receives the given arguments.
 */
package com.daltador.alive.wallet.transfer;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;

class TabFragmentAdapterGiftTransfer extends TabFragmentAdapterBase {

    public static final String TAB_FRAGMENT_GIFT_TRANSFER = "tab_fragment_gift_transfer";

    TabFragmentAdapterGiftTransfer(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle args) {
        FragmentTabsBase fragment = null;
        // A switch on a null String throws NullPointerException. Any unknown tag leaves fragment
        // null, which is returned without setting arguments.
        switch (tag) {
            case TAB_FRAGMENT_GIFT_TRANSFER:
                fragment = new FragmentGiftTransfer();
                break;
        }
        if (fragment != null)
            fragment.setArguments(args);

        return fragment;
    }


}
