package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over the pages of the chat emoji panel: one fragment per page, titled by
 * position.
 */
public class ChatMessageEmojiPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mPages;

    public ChatMessageEmojiPagerAdapter(@NonNull FragmentManager fm, List<Fragment> pages) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mPages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mPages.get(position);
    }

    @Override
    public int getCount() {
        return mPages.size();
    }
}
