/*
 * Builds the room browsing tabs: an all-rooms list is always present, and a recommended page is
 * added only when the preloaded party-choice data exists and is marked available. The title array
 * decides the page count, so the choice made once in the constructor fixes how many pages this
 * adapter has for its whole life.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.ui.fragments.FragmentRoomChoice;
import com.daltador.alive.ui.fragments.FragmentRoomList;

public class RoomTabPagerAdapter extends FragmentStateAdapter {

    private final String[] mTitle;

    public RoomTabPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        PreloadModule.PartyChosenBean partyData = HPChatContextHelper.getInstance().getPartyChosen();
        // A null preload gives a single tab. A later change in the preload does not add the tab
        // until a new adapter is built.
        if (partyData != null && partyData.isIs_available()) {
            mTitle = new String[]{
                    ContextHelper.getString(R.string.all),
                    ContextHelper.getString(R.string.recommended2)};
        } else {
            mTitle = new String[]{
                    ContextHelper.getString(R.string.all)};
        }
    }

    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FragmentRoomList.newInstance();
            default:
                // Reached only for position 1, which exists only when the recommended tab was
                // enabled.
                return FragmentRoomChoice.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
