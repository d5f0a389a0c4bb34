/*
 * Splits a gift list into pages of six for a classic ViewPager. Each page's fragment and presenter
 * are created on first request, and the fragment is cached by page index.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;
import com.daltador.alive.mvp.presenter.MomentGiftItemPresenter;
import com.daltador.alive.ui.fragments.live.FragmentMomentGiftItem;

import java.util.ArrayList;
import java.util.List;

public class MomentGiftPagerAdapter extends FragmentPagerAdapter {
    private List<MomentGiftInfo> mList;
    private Fragment[] mFragments;

    public MomentGiftPagerAdapter(@NonNull FragmentManager fm, List<MomentGiftInfo> list) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = list == null ? new ArrayList<>() : list;
        // The page count rounds up: 14 gifts give ceil(14 / 6) = 3 pages, and an empty list gives
        // none.
        int count = (int) Math.ceil(mList.size() * 1.0f / 6);
        mFragments = new Fragment[count];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            FragmentMomentGiftItem fragmentMomentGiftItem = FragmentMomentGiftItem.newInstance();
            mFragments[position] = fragmentMomentGiftItem;
            // The slice runs from position*6 up to the smaller of the list size and the next
            // multiple of six, so page 2 of 14 gifts gets items 12 and 13.
            new MomentGiftItemPresenter(fragmentMomentGiftItem, mList.subList(position * 6, Math.min(mList.size(), (position + 1) * 6)));
        }
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
