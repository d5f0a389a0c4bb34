/*
 * Splits a gift list into pages of PAGE_SIZE entries, each shown by a FragmentLiveGiftItem that
 * also receives the live module and tag id; a null list becomes empty.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.ui.fragments.live.FragmentLiveGiftItem;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftItemPagerAdapter extends FragmentStateAdapter {
    public static final int PAGE_SIZE = 8;
    private List<ILiveGift> mList;
    private int mTagId;
    private LiveModule mModule;

    public LiveGiftItemPagerAdapter(Fragment fm, List<ILiveGift> list, LiveModule module, int tagId) {
        super(fm);
        mList = list == null ? new ArrayList<>() : list;
        mTagId = tagId;
        mModule = module;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int endIndex = Math.min((position + 1) * PAGE_SIZE, mList.size());
        ArrayList<ChatRoomGiftInfo> list = new ArrayList<>();
        // Only ChatRoomGiftInfo entries are kept, while the page count and slice bounds use every
        // entry, so a page can hold fewer than eight gifts. For example, 10 entries give 2 pages,
        // and page 1 covers indexes 8 and 9.
        for (ILiveGift gift : mList.subList(position * PAGE_SIZE, endIndex)) {
            if (gift instanceof ChatRoomGiftInfo) {
                list.add((ChatRoomGiftInfo) gift);
            }
        }
        return FragmentLiveGiftItem.newInstance(list, mModule, mTagId);
    }

    @Override
    public int getItemCount() {
        return (int) Math.ceil(mList.size() * 1f / PAGE_SIZE);
    }
}
