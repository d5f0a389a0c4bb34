/*
 * Creates the capture and preview tab fragments for the photo and video recorder from their tag
 * strings. Any other tag yields null and nothing is configured. A created fragment gets the given
 * bundle as its arguments and is set to be retained across configuration changes.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;

public class TabFragmentAdapterPhotoVideoRecorder extends TabFragmentAdapterBase
{
	public TabFragmentAdapterPhotoVideoRecorder(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	protected FragmentTabsBase instantiateFragment(String tag, Bundle bundle) {
		FragmentTabsBase fragment = null;
		switch (tag) {
			case "tab_fragment_capture":
				fragment = new FragmentPhotoVideoCapture();
				break;
			case "tab_fragment_preview":
				fragment = new FragmentPhotoVideoPreview();
				break;
		}
		if (fragment != null) {
			fragment.setArguments(bundle);
			// Retaining keeps the same fragment instance, and the fields it holds, when the
			// activity is recreated.
			fragment.setRetainInstance(true);
		}
		return fragment;
	}
}
