/*
 * Hosts the account management screens as tabs selected by tag. It starts on the main account
 * management tab and routes the callbacks from FragmentSettingsAccountManagement to the change
 * password and trust and confirmation tabs. Closing or going back from a secondary tab returns to
 * the main tab, while closing the main tab is passed on to this container's own parent.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterAccountManagementSettings;

public class FragmentSettingsAccountManagementMain extends HPFragment
        implements ITabFragmentBaseCallback,
        FragmentSettingsAccountManagement.IFragmentSettingsAccountManagementCallback {
    /**
     * Tab tags are compared against fragment tags in onCloseFragment and onBackPressed to tell the
     * main tab from the secondary ones.
     */
    public static final String TAB_FRAGMENT_ACCOUNT_MANAGEMENT = "fragment_account_management";
    public static final String TAB_FRAGMENT_CHANGE_PASSWORD = "fragment_change_password";
    public static final String TAB_FRAGMENT_TRUST_AND_CONFIRMATION = "fragment_trust_and_confirmation";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On a restore the arguments are not consulted and the main tab is selected. On first
        // creation the main tab is selected only when the arguments open no tab.
        if (savedInstanceState != null || !openTabByArguments(getArguments())) {
             selectTab(TAB_FRAGMENT_ACCOUNT_MANAGEMENT);
        }
    }

    @Override
    protected TabFragmentAdapterAccountManagementSettings createTabAdapter() {
        return new  TabFragmentAdapterAccountManagementSettings(getChildFragmentManager());
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragment) {
        // A secondary tab closing returns the container to the main tab, while the main tab
        // closing closes the whole container through its parent.
        if(!TAB_FRAGMENT_ACCOUNT_MANAGEMENT.equals(fragment.getTag())) {
            selectTab(TAB_FRAGMENT_ACCOUNT_MANAGEMENT);
        } else {
            onBackClick();
        }
    }

    private void onBackClick() {
        ITabFragmentBaseCallback tabCallback = (ITabFragmentBaseCallback) getParentCallback();
        if(tabCallback != null) {
            tabCallback.onCloseFragment(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        FragmentTabsBase activeFragment = getCurrentTab();
        if (activeFragment != null) {
            // A secondary tab handles back first; if it does not consume the press, the container
            // returns to the main tab and reports the press consumed. On the main tab, or with no
            // tab, back falls through to the base class.
            if (!activeFragment.getTag().equals(FragmentSettingsAccountManagementMain.TAB_FRAGMENT_ACCOUNT_MANAGEMENT)) {
                if (!activeFragment.onBackPressed()) {
                    onCloseFragment(activeFragment);
                    return true;
                }
            }
        }
        return super.onBackPressed();
    }

    @Override
    public void openChangePassword() {
        selectTab(TAB_FRAGMENT_CHANGE_PASSWORD);
    }

    @Override
    public void openTrustAndConfirmation() {
        selectTab(TAB_FRAGMENT_TRUST_AND_CONFIRMATION);
    }
}
