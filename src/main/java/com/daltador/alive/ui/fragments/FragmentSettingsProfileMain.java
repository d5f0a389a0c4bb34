/*
 * Hosts the profile settings tabs, which come from TabFragmentAdapterSettingsProfile. Once the
 * view is created, it opens the tab named in the arguments. When restoring state, or when the
 * arguments open no tab, it opens the profile tab instead. Back presses go to the current tab
 * first and otherwise return to the profile tab. Close requests from tabs are forwarded to the
 * parent callback when one is attached.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterSettingsProfile;

public class FragmentSettingsProfileMain extends HPFragment
        implements ITabFragmentBaseCallback {

    /**
     * Tag of the root tab, which back navigation returns to.
     */
    public static final String TAB_FRAGMENT_PROFILE = "tab_fragment_profile";
    public static final String TAB_FRAGMENT_EDIT_PROFILE = "tab_fragment_edit_profile";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike the other-settings host, the tab is chosen in onViewCreated rather than onCreate,
        // after the layout exists.
        if (savedInstanceState != null || !openTabByArguments(getArguments()))
            selectTab(TAB_FRAGMENT_PROFILE);
    }

    @Override
    public boolean onBackPressed() {
        FragmentTabsBase currentTab = getCurrentTab();
        // With no current tab, the base class decides how back is handled.
        if (currentTab == null)
            return super.onBackPressed();

        // If the tab does not handle back, a non-root tab returns to the profile tab; from the
        // profile tab this returns false, and when the tab consumed back this returns true.
        if (!currentTab.onBackPressed()) {
            if (TAB_FRAGMENT_PROFILE.equals(currentTab.getTag()))
                return false;
            selectTab(TAB_FRAGMENT_PROFILE);
            return true;
        }
        return true;
    }

    @Override
    protected TabFragmentAdapterSettingsProfile createTabAdapter() {
        return new TabFragmentAdapterSettingsProfile(getChildFragmentManager());
    }

    @Override
    public void onCloseFragment(FragmentTabsBase tabFragment) {
        // A null parent drops the close request.
        ITabFragmentBaseCallback parent = (ITabFragmentBaseCallback) getParentCallback();
        if (parent != null)
            parent.onCloseFragment(tabFragment);
    }
}
