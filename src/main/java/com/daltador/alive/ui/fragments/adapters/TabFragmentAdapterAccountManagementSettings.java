/*
 * Tab adapter for account management settings that maps three tags to the account management,
 * change password and trust-and-confirmation fragments.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentSettingsAccountManagement;
import com.daltador.alive.ui.fragments.FragmentSettingsChangePassword;
import com.daltador.alive.ui.fragments.FragmentSettingsTrustAndConfirmation;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterAccountManagementSettings extends TabFragmentAdapterBase {

    public TabFragmentAdapterAccountManagementSettings(FragmentManager manager) {
        super(manager);
    }

    /**
     * Builds a fresh fragment on every call and gives it the extra bundle as its arguments; an
     * unrecognized tag falls through the switch and returns null without touching extra.
     */
    @Nullable
    @Override
    protected FragmentTabsBase instantiateFragment(@NonNull String tag, @NonNull Bundle extra) {
        FragmentTabsBase fragment = null;
        switch (tag) {
            case "fragment_account_management":
                fragment = new FragmentSettingsAccountManagement();
                break;
            case "fragment_change_password":
                fragment = new FragmentSettingsChangePassword();
                break;
            case "fragment_trust_and_confirmation":
                fragment = new FragmentSettingsTrustAndConfirmation();
                break;
        }
        if (fragment != null) {
            fragment.setArguments(extra);
        }
        return fragment;
    }
}
