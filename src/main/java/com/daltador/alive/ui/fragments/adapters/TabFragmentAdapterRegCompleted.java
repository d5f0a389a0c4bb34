/*
 * Builds the fragment shown once registration completes: the tab name held in
 * TAB_FRAGMENT_REGISTRATION_COMPLETED yields the completion fragment with the caller's bundle as
 * its arguments, and any other name yields null.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentRegistrationCompleteLowTs;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterRegCompleted extends TabFragmentAdapterBase {

	/**
	 * Public, so callers can pass the very constant the switch below matches.
	 */
	public static final String TAB_FRAGMENT_REGISTRATION_COMPLETED = "tabFragmentRegistrationCompleted";
	public static final String TAB_FRAGMENT_REGISTERED_BY_REFERRAL = "tabFragmentRegisterByReferral";
	//*****************************************************************************************************************
	public TabFragmentAdapterRegCompleted(FragmentManager fragmentManager) {
		super(fragmentManager);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle) {
		FragmentTabsBase fragmentBase = null;

		// A switch case needs a compile-time constant, which these static final strings are; a
		// null tabName throws NullPointerException here.
		switch (tabName) {
			case TAB_FRAGMENT_REGISTRATION_COMPLETED:
				fragmentBase = new FragmentRegistrationCompleteLowTs();
				break;
		}

		if (null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}

	//*****************************************************************************************************************
}
