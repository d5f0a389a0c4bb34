/*
 * Builds the fragment for each tab of a profile-details screen: a details page under
 * "tabFragmentDetails" or a full-screen progress page under "tabFragmentProgress", each given the
 * caller's bundle as its arguments. It also picks the enter transition, returning the inherited
 * slide-right transition only when the details tab replaces a fragment already shown.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;

import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentProfileDetails;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterProfileDetails extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterProfileDetails(FragmentManager fm)
	{
		super(fm);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle)
	{
		FragmentTabsBase fragmentBase = null;
		// Switching on a null tabName throws NullPointerException, and any name not listed leaves
		// fragmentBase null, which is then returned.
		switch(tabName)
		{
			case "tabFragmentDetails":
				fragmentBase = new FragmentProfileDetails();
				break;
			case "tabFragmentProgress":
				fragmentBase = new FragmentFullScreenProgress();
				break;
		}

		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
	@Override
	protected Transition getEnterTransition(Fragment oldFragment, Fragment newFragment, String newFragmentTag)
	{
		// With no old fragment, as on first display, even the details tab gets null and so no
		// transition from this method.
		if(null != oldFragment && "tabFragmentDetails".equals(newFragmentTag))
			return transitionSlideRight();
		return null;
	}
	//*****************************************************************************************************************
}
