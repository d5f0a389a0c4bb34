/*
 * Declares the callback a host implements to switch settings fragments or open developer settings.
 */
package com.daltador.alive.ui.fragments;

public class FragmentSettingsMain extends HPFragment {

    public interface IMainSettingsCallback extends FragmentTabsBase.IHPFragmentCallback {
        void onChangeFragment(String nameFragment);
        void onDeveloperSettings();
    }
}
