/*
 * Creates one room-listing page per room tag for a family, titling each page by the tag's name and
 * building its fragment from the tag id and the shared family id.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.ui.fragments.FragmentRoomFamilyItem;

import java.util.ArrayList;
import java.util.List;

public class RoomFamilyPagerAdapter extends FragmentStateAdapter {
    private final List<RoomTagModule.ListBean> mList;
    private int mFamilyId;

    public RoomFamilyPagerAdapter(Fragment fm, List<RoomTagModule.ListBean> list, int familyId) {
        super(fm);
        // A null tag list becomes empty, and the final field then fixes the list reference for the
        // adapter's lifetime.
        mList = list == null ? new ArrayList<>() : list;
        mFamilyId = familyId;
    }

    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public Fragment createFragment(int position) {
        return FragmentRoomFamilyItem.newInstance(mList.get(position).getId(), mFamilyId);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
