/*
 * Creates the fragments of the about section by tag: the license agreement and the about-app page,
 * each getting the caller's extra as its arguments.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentLicenseAgree;
import com.daltador.alive.ui.fragments.FragmentSettingsAboutApp;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterAbout extends TabFragmentAdapterBase {
    public TabFragmentAdapterAbout(FragmentManager manager) {
        super(manager);
    }

    /**
     * Any other tag yields null, and the extra bundle is attached only when a fragment was
     * created.
     */
    @Nullable
    @Override
    protected FragmentTabsBase instantiateFragment(@NonNull String tag, @NonNull Bundle extra) {
        FragmentTabsBase fragment = null;
        switch (tag) {
            case "license_agreement":
                fragment = new FragmentLicenseAgree();
                break;
            case "about":
                fragment = new FragmentSettingsAboutApp();
                break;
        }
        if (fragment != null) {
            fragment.setArguments(extra);
        }
        return fragment;
    }
}
