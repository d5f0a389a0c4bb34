/*
 * Creates fragments for the room-edit screen: "room_edit_fragment" gets a room-edit fragment from
 * its factory and "full_screen_fragment" a full-screen progress page, each then given the caller's
 * bundle as arguments.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentRoomEdit;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterRoomEdit extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterRoomEdit(FragmentManager fragmentManager)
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
			case "room_edit_fragment":
				fragmentBase = FragmentRoomEdit.newInstance();
				break;
			case "full_screen_fragment":
				fragmentBase = new FragmentFullScreenProgress();
				break;
		}

		// Because this call comes after the factory, its bundle replaces whatever arguments the
		// factory may have set; an unknown name reaches here as null and is returned unchanged.
		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
