/*
 * Creates the profile settings screen's two fragments: "tab_fragment_profile" gives the profile
 * view and "tab_fragment_edit_profile" the edit form, each given the caller's bundle as arguments;
 * other names return null.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentSettingsEditProfile;
import com.daltador.alive.ui.fragments.FragmentSettingsProfile;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterSettingsProfile extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterSettingsProfile(FragmentManager fm)
	{
		super(fm);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle)
	{
		FragmentTabsBase fragmentBase = null;

		// The main settings adapter builds the same edit-profile fragment under "editProfile", so
		// the name to pass depends on which adapter the caller holds; a null name throws
		// NullPointerException.
		switch(tabName)
		{
			case "tab_fragment_profile":
				fragmentBase = new FragmentSettingsProfile();
				break;
			case "tab_fragment_edit_profile":
				fragmentBase = new FragmentSettingsEditProfile();
				break;
		}

		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
