/*
 * Splits a gift list into pages of PAGE_SIZE entries, and each page gets its own fragment holding
 * that slice. A null list becomes empty, which gives zero pages.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.ui.fragments.live.FragmentRoomGiftItem;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftItemPagerAdapter extends FragmentStateAdapter {

    public static final int PAGE_SIZE = 8;
    private List<ILiveGift> mList;

    public RoomGiftItemPagerAdapter(@NonNull Fragment fragment, List<ILiveGift> list) {
        super(fragment);
        if (list == null) list = new ArrayList<>();
        mList = list;
    }

    @Override
    public Fragment createFragment(int position) {

        // The page window is from position * 8 up to but not including to. With 19 gifts, page 2
        // covers indices 16 to 18 because to is clamped to 19.
        int to = Math.min((position + 1) * PAGE_SIZE, mList.size());
        ArrayList<ChatRoomGiftInfo> l = new ArrayList<>();
        for (ILiveGift gift : mList.subList(position * PAGE_SIZE, to)) {
            // Only ChatRoomGiftInfo entries are passed on, so a page can hold fewer than eight
            // items when other ILiveGift kinds are in its slice.
            if (gift instanceof ChatRoomGiftInfo) l.add((ChatRoomGiftInfo) gift);
        }

        return FragmentRoomGiftItem.newInstance(l);
    }

    @Override
    public int getItemCount() {
        // Rounds up: 19 gifts give ceil(2.375) = 3 pages, 16 gifts give 2, and 0 gifts give 0.
        return (int) Math.ceil(mList.size() * 1.0f / PAGE_SIZE);
    }
}
