/*
 * Hosts the other-settings tabs, which come from TabFragmentAdapterOther on the child fragment
 * manager, and passes their requests up to its parent. On a fresh create it opens the tab named in
 * the arguments. When restoring state, or when the arguments open no tab, it selects the options
 * tab instead. Editor access, profile commits and tab-close requests from child tabs are forwarded
 * to the parent callback; with no parent attached they do nothing or return null. Back presses go
 * to the current tab first and then fall back to the options tab.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterOther;

public class FragmentSettingsOtherMain extends HPFragment
        implements FragmentSettingsOtherOptions.IFragmentSettingOtherOptionsCallback, ITabFragmentBaseCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // openTabByArguments is tried only on a fresh create; a restored state, or a false result,
        // falls through to selecting the options tab.
        if (savedInstanceState != null || !openTabByArguments(getArguments()))
            selectTab(FragmentSettingsOtherOptions.TAB_FRAGMENT_OTHERS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterOther(getChildFragmentManager());
    }

    @Override
    public void onOpenPhrasebookAudioPacks() {
        // Called from the options tab through its callback interface; the switch is made by tag.
        selectTab("phrasebooks_audio_packs");
    }

    @Override
    public EditorProfile getEditor() {
        // The parent is cast without a type check, so it must implement
        // IFragmentOtherSettingsCallBack; a null parent gives a null editor, which callers then
        // receive.
        IFragmentOtherSettingsCallBack parent = (IFragmentOtherSettingsCallBack) getParentCallback();
        return parent == null ? null : parent.getEditor();
    }

    @Override
    public void commitProfile() {
        IFragmentOtherSettingsCallBack parent = (IFragmentOtherSettingsCallBack) getParentCallback();
        if (parent == null)
            return;
        parent.commitProfile();
    }

    @Override
    public void onCloseFragment(FragmentTabsBase tab) {
        ITabFragmentBaseCallback parent = (ITabFragmentBaseCallback) getParentCallback();
        if (parent != null)
            parent.onCloseFragment(tab);
    }

    @Override
    public boolean onBackPressed() {
        // Back is offered to the current tab first. If that tab declines, any tab other than the
        // options tab returns to the options tab and consumes the press. On the options tab this
        // returns false so the host can handle it, and with no current tab the base class decides.
        FragmentTabsBase currentTab = getCurrentTab();
        if (currentTab != null) {
            if (currentTab.onBackPressed())
                return true;

            if (!FragmentSettingsOtherOptions.TAB_FRAGMENT_OTHERS.equals(currentTab.getTag())) {
                selectTab(FragmentSettingsOtherOptions.TAB_FRAGMENT_OTHERS);
                return true;
            }
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Contract the host of this fragment implements; it supplies the editor and the commit that
     * this fragment passes through to its tabs.
     */
    public interface IFragmentOtherSettingsCallBack extends IHPAccountActivityCallback {
        void onCloseFragment(FragmentTabsBase tab);

        EditorProfile getEditor();

        void commitProfile();
    }
}
