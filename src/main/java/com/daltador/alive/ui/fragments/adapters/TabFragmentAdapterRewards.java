/*
 * Creates the rewards screen's fragment: the name held in TAB_FRAGMENT_REWARD yields a reward
 * fragment and every other name yields null.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.rewards.fragment.FragmentReward;

public class TabFragmentAdapterRewards extends TabFragmentAdapterBase {

	/**
	 * The tab name callers must use to get the reward fragment; the string switch compares it with
	 * equals, so case and spelling must match exactly.
	 */
	public static final String TAB_FRAGMENT_REWARD = "tagFragmentReward";
	//*****************************************************************************************************************
	public TabFragmentAdapterRewards(FragmentManager fragmentManager) {
		super(fragmentManager);
	}
	//*****************************************************************************************************************

	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle) {
		FragmentTabsBase fragmentBase = null;
		switch (tabName) {
			case TAB_FRAGMENT_REWARD:
				fragmentBase = new FragmentReward();
				break;

		}

		return fragmentBase;
	}
}
