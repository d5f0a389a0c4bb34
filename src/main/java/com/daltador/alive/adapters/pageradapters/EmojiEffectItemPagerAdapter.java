/*
 * Splits a list of emoticons into pages of PAGE_SIZE items, each shown by a
 * FragmentEmojiEffectItem; a null list is treated as empty and gives zero pages.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.ui.fragments.live.FragmentEmojiEffectItem;

import java.util.ArrayList;
import java.util.List;

public class EmojiEffectItemPagerAdapter extends FragmentStateAdapter {
    public static final int PAGE_SIZE = 8;
    private List<RoomModule.EmoticonListBean> mList;

    public EmojiEffectItemPagerAdapter(Fragment fm, List<RoomModule.EmoticonListBean> list) {
        super(fm);
        mList = list == null ? new ArrayList<>() : list;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The last page may be short: 19 items give ceil(19/8) = 3 pages, and page 2 covers
        // indexes 16 to 18 because endIndex is min(24, 19) = 19. The slice is copied into a new
        // ArrayList so the fragment does not hold a view of mList.
        int endIndex = Math.min((position + 1) * PAGE_SIZE, mList.size());
        return FragmentEmojiEffectItem.newInstance(new ArrayList<>(mList.subList(position * PAGE_SIZE, endIndex)));
    }

    @Override
    public int getItemCount() {
        return (int) Math.ceil(mList.size() * 1f / PAGE_SIZE);
    }
}
