/*
 * Creates fragments for the VIP center screen: "vip_center_fragment" gets the center page from its
 * factory and "full_screen_fragment" a full-screen progress page, and either is given the caller's
 * bundle as arguments.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.FragmentVipCenter;

public class TabFragmentAdapterVip extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterVip(FragmentManager fragmentManager)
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
			case "vip_center_fragment":
				fragmentBase = FragmentVipCenter.newInstance();
				break;
			case "full_screen_fragment":
				fragmentBase = new FragmentFullScreenProgress();
				break;
		}

		// Only matched names reach setArguments; a null tabName has already thrown
		// NullPointerException in the switch, and an unknown one returns null.
		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
