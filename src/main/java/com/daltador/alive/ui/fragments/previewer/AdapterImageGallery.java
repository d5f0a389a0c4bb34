/*
 * Supplies the pages of a gallery pager: a video holder for items with video and an image holder
 * otherwise, each built from the item's bundle. It also tracks which page is primary and switches
 * activation between pages when the primary page changes.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltador.alive.common.log.LogUtils;

import java.util.List;

public class AdapterImageGallery extends FragmentStatePagerAdapter {
    private final List<GalleryImageItem> _items;
    private FragmentMediaHolder _currentItem;

    AdapterImageGallery(FragmentManager fm, List<GalleryImageItem> items) {
        // With this behaviour only the current page fragment is resumed; the other pages are held
        // back from the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        _items = items;
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public Fragment getItem(int position) {
        GalleryImageItem model = _items.get(position);
        Fragment fragment;
        if (model.withVideo()) {
            fragment = new FragmentVideoHolder_V2();
        } else {
            fragment = new FragmentImageHolder();
        }
        // The holder reads these arguments back into a GalleryImageItem in onViewCreated.
        fragment.setArguments(model.toBundle());
        return fragment;
    }

    /**
     * The pager calls this repeatedly for the same page, so the equals check limits deactivate and
     * activate to real page changes. The cast assumes every page object is a FragmentMediaHolder.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        FragmentMediaHolder newHolder = (FragmentMediaHolder) object;
        if (!newHolder.equals(_currentItem)) {
            if (_currentItem != null) {
                LogUtils.d("videoTest", "setPrimaryItem:deactivateTab");
                _currentItem.deactivateTab();
            }
            _currentItem = newHolder;
            _currentItem.activateTab(null);
        }

    }
}
