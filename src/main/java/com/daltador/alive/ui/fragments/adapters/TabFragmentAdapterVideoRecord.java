/*
 * Creates the video-recording screen's fragments: "record_video_fragment" gives the recorder and
 * "record_video_preview_fragment" the preview, each from a factory that receives the caller's
 * bundle.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentRecordVideo;
import com.daltador.alive.ui.fragments.FragmentRecordVideoPreview;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterVideoRecord extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterVideoRecord(FragmentManager fragmentManager)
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
			case "record_video_fragment":
				fragmentBase = FragmentRecordVideo.newInstance(bundle);
				break;
			case "record_video_preview_fragment":
				fragmentBase = FragmentRecordVideoPreview.newInstance(bundle);
				break;
		}

		// The bundle is set again as the fragment's arguments, so after this call they are exactly
		// the caller's bundle whatever the factory set; any unlisted name returns null without
		// this step.
		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
