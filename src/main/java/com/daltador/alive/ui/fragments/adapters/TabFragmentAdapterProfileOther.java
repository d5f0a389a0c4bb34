/*
 * Creates fragments for another user's profile screen: "personal_profile_other" gives the profile
 * page and "personal_profile_progress" a full-screen progress page, each given the caller's bundle
 * as arguments. It also chooses an enter transition from the old fragment and the new tag.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalProfileOther;

public class TabFragmentAdapterProfileOther extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterProfileOther(FragmentManager fm)
	{
		super(fm);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle)
	{
		FragmentTabsBase fragmentBase = null;
		switch (tabName)
		{
			// An unknown name leaves fragmentBase null and it is returned as is; a null name
			// throws NullPointerException from the string switch.
			case "personal_profile_progress":
				fragmentBase = new FragmentFullScreenProgress();
				break;
			case "personal_profile_other":
				fragmentBase = new FragmentPersonalProfileOther();
				break;
		}

		if (fragmentBase != null) {
			fragmentBase.setArguments(bundle);
		}

		return fragmentBase;
	}
	//*****************************************************************************************************************
	@Override
	protected Transition getEnterTransition(Fragment oldFragment, Fragment newFragment, String newFragmentTag)
	{
		// The slide-right transition is returned only when a fragment was already shown and the
		// new tag equals "tabFragmentDetails"; every other case gets null.
		if(null != oldFragment && "tabFragmentDetails".equals(newFragmentTag))
			return transitionSlideRight();
		return null;
	}

}
