/*
 * Builds the fragment for a page of the main settings area from its tab name, covering the
 * personal main page, languages, chats, profile, tutorials, notifications, account management,
 * about, other settings, VoIP, profile editing, audio packs, the block list, the license,
 * recharge, the personal profile, password change, trust and confirmation, personal data editing
 * and the personal settings list. Names are plain string literals, so a caller's name must match
 * one exactly, including case. Every created fragment receives the caller's bundle as its
 * arguments; an unmatched name returns null.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentBlockList;
import com.daltador.alive.ui.fragments.FragmentLicenseAgree;
import com.daltador.alive.ui.fragments.FragmentPhrasebooksAudioPacks;
import com.daltador.alive.ui.fragments.FragmentSettingsAboutMain;
import com.daltador.alive.ui.fragments.FragmentSettingsAccountManagementMain;
import com.daltador.alive.ui.fragments.FragmentSettingsChangePassword;
import com.daltador.alive.ui.fragments.FragmentSettingsChatsMain;
import com.daltador.alive.ui.fragments.FragmentSettingsEditProfile;
import com.daltador.alive.ui.fragments.FragmentSettingsLanguages;
import com.daltador.alive.ui.fragments.FragmentSettingsNotifications3;
import com.daltador.alive.ui.fragments.FragmentSettingsOtherMain;
import com.daltador.alive.ui.fragments.FragmentSettingsProfileMain;
import com.daltador.alive.ui.fragments.FragmentSettingsTrustAndConfirmation;
import com.daltador.alive.ui.fragments.FragmentSettingsTutorials;
import com.daltador.alive.ui.fragments.FragmentSettingsVoip;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.live.FragmentRecharge;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalEdit;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalMain;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalProfile;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalSetting;

public class TabFragmentAdapterSettings extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterSettings(FragmentManager fm)
	{
		super(fm);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle)
	{
		FragmentTabsBase fragmentBase = null;
		// A null tabName throws NullPointerException here; the switch has no default, so an
		// unmatched name falls out with fragmentBase still null.
		switch(tabName)
		{
			case "mainSettings":
				fragmentBase = new FragmentPersonalMain();
				break;

			case "languages":
				fragmentBase = new FragmentSettingsLanguages();
				break;
			case "chatSettings":
				fragmentBase = new FragmentSettingsChatsMain();
				break;
			case "profile":
				fragmentBase = new FragmentSettingsProfileMain();
				break;
			case "tutorials":
				fragmentBase = new FragmentSettingsTutorials();
				break;
			case "notifications":
				fragmentBase = new FragmentSettingsNotifications3();
				break;
			case "accountManagement":
				fragmentBase = new FragmentSettingsAccountManagementMain();
				break;
			case "about":
				fragmentBase = new FragmentSettingsAboutMain();
				break;
			case "others":
				fragmentBase = new FragmentSettingsOtherMain();
				break;
			case "voip":
				fragmentBase = new FragmentSettingsVoip();
				break;

			// The settings-profile adapter builds this same fragment type under the different name
			// "tab_fragment_edit_profile".
			case "editProfile":
				fragmentBase = new FragmentSettingsEditProfile();
				break;

			case "phrasebooks_audio_packs":
				fragmentBase = new FragmentPhrasebooksAudioPacks();
				break;

			case "block":
				fragmentBase = new FragmentBlockList();
				break;

			case "license_agreement":
				fragmentBase = new FragmentLicenseAgree();
				break;

			// The name "transaction" opens the recharge fragment, so callers must use this tag,
			// not the class name, to reach it.
			case "transaction":
				fragmentBase = new FragmentRecharge();
				break;

			case "personal_profile":
				fragmentBase = new FragmentPersonalProfile();
				break;

			case "fragment_change_password":
				fragmentBase = new FragmentSettingsChangePassword();
				break;

            case "fragment_trust_and_confirmation":
                fragmentBase = new FragmentSettingsTrustAndConfirmation();
                break;

			case "personal_data_edit":
				fragmentBase = new FragmentPersonalEdit();
				break;
			// "settings" builds the personal settings list, a different fragment from the personal
			// main page that "mainSettings" builds.
			case "settings":
				fragmentBase = new FragmentPersonalSetting();
				break;
		}

		// Setting arguments on the new, not yet added fragment is allowed by Android, and the
		// bundle then stays with the fragment across recreation.
		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
