/*
 * Creates fragments for the room-center screen: "room_tab_fragment" gets a room-tab fragment from
 * its factory and "full_screen_fragment" a full-screen progress page, and either receives the
 * caller's bundle as arguments.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentRoomTab;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterRoomCenter extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterRoomCenter(FragmentManager fragmentManager)
	{
		super(fragmentManager);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle)
	{
		FragmentTabsBase fragmentBase = null;
		switch(tabName)
		{
			case "room_tab_fragment":
				fragmentBase = FragmentRoomTab.newInstance();
				break;
			case "full_screen_fragment":
				fragmentBase = new FragmentFullScreenProgress();
				break;
		}

		// setArguments replaces the fragment's argument bundle, so any arguments the factory set
		// give way to the caller's bundle; unknown names skip this and return null.
		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
