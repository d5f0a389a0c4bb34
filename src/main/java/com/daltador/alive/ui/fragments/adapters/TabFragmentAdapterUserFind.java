/*
 * Creates fragments for finding users: a search page, a result page whose factory also receives
 * the caller's bundle, and a full-screen progress page, matched by "user_find_fragment",
 * "user_find_result_fragment" and "full_screen_fragment" respectively.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.live.FragmentUserFind;
import com.daltador.alive.ui.fragments.live.FragmentUserFindResult;

public class TabFragmentAdapterUserFind extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterUserFind(FragmentManager fragmentManager)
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
			case "user_find_fragment":
				fragmentBase = FragmentUserFind.newInstance();
				break;
			case "user_find_result_fragment":
				// The bundle goes to the factory here and is set again as arguments below, so the
				// result fragment ends with this bundle as its arguments whatever the factory did
				// with it.
				fragmentBase = FragmentUserFindResult.newInstance(bundle);
				break;
			case "full_screen_fragment":
				fragmentBase = new FragmentFullScreenProgress();
				break;
		}

		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
