/*
 * Creates the single fragment for the main audio-recording screen, returning a recording-main
 * fragment only for "tabFragmentRecordAudioMain" and null for any other name.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentRecordAudioMain;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterRecordAudioMain extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterRecordAudioMain(FragmentManager fm)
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
			case "tabFragmentRecordAudioMain":
				fragmentBase = new FragmentRecordAudioMain();
				break;
		}
		// The caller's bundle becomes the fragment's arguments, which Android keeps with the
		// fragment and restores when the framework recreates it.
		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);
		return fragmentBase;
	}
	//*****************************************************************************************************************
}
