/*
 * Creates the fragments for the audio-recording screen's two tabs: "tabFragmentPhrasebooks" yields
 * the phrasebooks page and "tabFragmentRecordAudio" the recorder, each given the caller's bundle
 * as arguments.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentPhrasebooks;
import com.daltador.alive.ui.fragments.FragmentRecordAudio;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterRecordAudio extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterRecordAudio(FragmentManager fm)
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
			case "tabFragmentPhrasebooks":
				fragmentBase = new FragmentPhrasebooks();
				break;
			case "tabFragmentRecordAudio":
				fragmentBase = new FragmentRecordAudio();
				break;
		}

		// Unknown names skip this and return null; a matched fragment was just constructed, so
		// setting its arguments here, before any transaction adds it, is allowed by Android.
		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
