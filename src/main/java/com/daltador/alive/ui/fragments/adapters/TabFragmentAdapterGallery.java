/*
 * Every tag, known or not, produces a new FragmentGalleryImage, so the arguments Bundle alone
 * distinguishes one page from another.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.previewer.FragmentGalleryImage;

/**
 * Adapter for previewing gallery images
 */
public class TabFragmentAdapterGallery extends TabFragmentAdapterBase {
    public TabFragmentAdapterGallery(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
		FragmentTabsBase fragment;

		// The tag is never read, so a null tag does not throw here and the method never returns
		// null.
		fragment = new FragmentGalleryImage();

		fragment.setArguments(arguments);
		return fragment;
    }
}
