/*
 * Shows one FragmentRoomItem per room tag, passing the tag's id and family flag, with the tag name
 * as the page title; a null list becomes empty.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.ui.fragments.FragmentRoomItem;

import java.util.ArrayList;
import java.util.List;

public class HomeRoomPagerAdapter extends FragmentStateAdapter {
    /**
     * Final and never replaced, so the page count changes only if the caller changes the list it
     * passed in.
     */
    private final List<RoomTagModule.ListBean> mList;

    public HomeRoomPagerAdapter(Fragment fragment, List<RoomTagModule.ListBean> list) {
        super(fragment);
        mList = list == null ? new ArrayList<>() : list;
    }


    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return FragmentRoomItem.newInstance(mList.get(position).getId(), mList.get(position).isIs_family());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
