/*
 * Maps a profile-moments tab name to a new fragment: "tabFreed" gives the profile feed, while
 * "tabFollowers" and "tabFollowing" both give a follows list, and the caller's bundle becomes the
 * new fragment's arguments.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentFollows;
import com.daltador.alive.ui.fragments.FragmentProfileFeed;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterProfileMoments extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterProfileMoments(FragmentManager fm)
	{
		super(fm);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle)
	{
		FragmentTabsBase fragmentBase = null;
		switch(tabName)
		{
			case "tabFreed":
				fragmentBase = new FragmentProfileFeed();
				break;
			// Both names fall through to the same fragment type, and this method passes it nothing
			// but the bundle, so the tab name itself does not reach the fragment from here.
			case "tabFollowers":
			case "tabFollowing":
				fragmentBase = new FragmentFollows();
				break;
		}

		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
