/*
 * Splits a gift list into pages of PAGE_SIZE and builds one FragmentChatGiftItem per page. A null
 * list is treated as empty. Only ChatRoomGiftInfo entries reach the fragment; other ILiveGift
 * types still count toward paging, so such a page shows fewer items.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.ui.fragments.live.FragmentChatGiftItem;

import java.util.ArrayList;
import java.util.List;

public class ChatGiftItemPagerAdapter extends FragmentStateAdapter {

    public static final int PAGE_SIZE = 8;
    private List<ILiveGift> mList;

    public ChatGiftItemPagerAdapter(Fragment fm, List<ILiveGift> list) {
        super(fm);
        this.mList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public Fragment createFragment(int position) {
        // For example, with 19 gifts, page 2 takes subList(16, 19), so the last page is short.
        int endIndex = Math.min((position + 1) * PAGE_SIZE, mList.size());
        List<ILiveGift> list = mList.subList(position * PAGE_SIZE, endIndex);

        ArrayList<ChatRoomGiftInfo> data = new ArrayList<>();
        for (ILiveGift i : list) {
            if (i instanceof ChatRoomGiftInfo) {
                data.add((ChatRoomGiftInfo) i);
            }
        }
        return FragmentChatGiftItem.newInstance(data);
    }

    @Override
    public int getItemCount() {
        // Rounds up: 19 gifts give ceil(19 / 8.0) = 3 pages, and an empty list gives 0.
        return (int) Math.ceil(mList.size() * 1F / PAGE_SIZE);
    }
}
