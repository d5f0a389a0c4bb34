/*
 * Supplies the hook that builds tab fragments for a recording screen, but its instantiateFragment
 * returns null for every tab name and does not use the bundle, so this adapter itself creates no
 * fragment from any tab name.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterRecord extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterRecord(FragmentManager fm)
	{
		super(fm);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle)
	{
		FragmentTabsBase fragmentBase = null;

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
