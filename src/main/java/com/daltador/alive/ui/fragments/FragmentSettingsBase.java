/*
 * Hosts the settings tab as a container of child fragments. Each child is picked by a string tag
 * through selectTab and built by a TabFragmentAdapterSettings over the child fragment manager. A
 * fresh creation logs the tab event and shows the main child. Children ask to switch through
 * onChangeFragment and to leave through onCloseFragment. Tab reselection, back and close requests
 * all fall back to the main child whenever another child is on screen, so the main child acts as
 * the root of this tab.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterSettings;

public class FragmentSettingsBase extends FragmentMainTab implements FragmentSettingsMain.IMainSettingsCallback, ITabFragmentBaseCallback, FragmentSettingsTutorials.IFragmentTutorialsCallback {

    // Constants
	public static final String TAB_FRAGMENT_MAIN = "mainSettings";
    /**
     * Children pass these tags through onChangeFragment; of them, only TAB_FRAGMENT_MAIN is
     * compared here, against the current child's tag.
     */
    public static final String TAB_FRAGMENT_SETTINGS = "settings";
    public static final String TAB_FRAGMENT_PROFILE = "profile";
    public static final String TAB_FRAGMENT_PERSONAL_DATA_EDIT = "personal_data_edit";
    public static final String TAB_FRAGMENT_PERSONAL_PROFILE = "personal_profile";
    public static final String TAB_FRAGMENT_NOTIFICATIONS = "notifications";
    public static final String TAB_FRAGMENT_POWER = "power";
    public static final String TAB_FRAGMENT_ABOUT = "about";
    public static final String TAB_FRAGMENT_CHAT_SETTINGS = "chatSettings";
    public static final String TAB_FRAGMENT_ACCOUNT_MANAGEMENT = "accountManagement";
    public static final String TAB_FRAGMENT_OTHERS = "others";
    public static final String TAB_FRAGMENT_TRANSACTION = "transaction";
    public static final String TAB_FRAGMENT_REWARDS = "rewards";
    public static final String TAB_FRAGMENT_LANGUAGES = "languages";
    public static final String TAB_FRAGMENT_EARNINGS = "earnings";
    public static final String TAB_FRAGMENT_CLUB = "club";
    public static final String TAB_FRAGMENT_BLOCK = "block";
    public static final String TAB_FRAGMENT_VOIP = "voip";
    public static final String TAB_FRAGMENT_LICENSE_AGREEMENT = "license_agreement";
    public static final String TAB_FRAGMENT_EDIT_PROFILE = "editProfile";
    public static final String TAB_FRAGMENT_TUTORIALS = "tutorials";

	/**
	 * Actions handled by the activity; getActivityCallback casts to this type, so a host activity
	 * that does not implement it fails with ClassCastException.
	 */
	public interface IAccountSettingsCallback extends HPFragment.IHPAccountActivityCallback {
		void onOpenDevOptions();
		void onAccountLogout();
	}


	@Override
	public IAccountSettingsCallback getActivityCallback() {
		return (IAccountSettingsCallback) super.getActivityCallback();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs only on a fresh creation; after a restore, the child that was showing is left in
		// place and the show event is not logged from here.
		if(savedInstanceState == null) {
			FlurryService.logEvent("Show Tab Settings");
			openMainFragment();
		}

		return inflater.inflate(R.layout.fragment_parent, container, false);
	}


	@Override
	protected void onTabActivated(Bundle data) {
		super.onTabActivated(data);
		FlurryService.logEvent("Show Tab Settings");
	}


	@Override
	public boolean onTabNavigation() {
		// Reselecting the tab while a non-main child is shown returns to the main child and
		// consumes the action; on the main child the base class decides.
		if(!TAB_FRAGMENT_MAIN.equals(getCurrentTab().getTag())) {
			openMainFragment();
			return true;
		}

		return super.onTabNavigation();
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	private void openMainFragment() {
		selectTab(TAB_FRAGMENT_MAIN, null, true);
	}


	@Override
	public void onChangeFragment(String strTabId) {
		selectTab(strTabId);
	}


	@Override
	protected TabFragmentAdapterSettings createTabAdapter() {
		return new TabFragmentAdapterSettings(getChildFragmentManager());
	}


	@Override
	public void onDeveloperSettings() {
		getActivityCallback().onOpenDevOptions();
	}


	@Override
	public boolean onBackPressed() {
		// A non-main child gets the back press first; if it does not consume it, the main child is
		// shown, and either way the press is consumed here.
		FragmentTabsBase fragmentTab = getCurrentTab();
		if(fragmentTab != null && !TAB_FRAGMENT_MAIN.equals(fragmentTab.getTag())) {
			if(!fragmentTab.onBackPressed()) {
				openMainFragment();
			}

			return true;
		} else {
			return super.onBackPressed();
		}
	}


	@Override
	public void onCloseFragment(FragmentTabsBase fragment) {
		// A close request from the main child itself is ignored, since it is already the root.
		if(!TAB_FRAGMENT_MAIN.equals(fragment.getTag())) {
			openMainFragment();
		}
	}
}
