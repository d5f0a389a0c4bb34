/*
 * Provides the pages of a lucky-bag sending screen to a ViewPager2, one per title, each backed by
 * a LiveLuckyBagSendPagePresenter that shares the same config, live uid and audio-room flag.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfo;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPagePresenter;
import com.daltador.alive.ui.fragments.FragmentLuckyBagSendPage;

import java.util.ArrayList;
import java.util.List;

public class LuckyBagSendPageAdapter extends FragmentStateAdapter {
    private int liveUid;
    private List<String> mTitles;
    private boolean isAudioRoom = false;
    private LuckyBagConfigInfo luckyBagConfigInfo;

    public LuckyBagSendPageAdapter(Fragment fragment, List<String> list, LuckyBagConfigInfo _luckyBagConfigInfo, int _liveUid, boolean _isAudioRoom) {
        super(fragment);
        // A null title list yields an empty pager instead of a failure in getItemCount or
        // getTitle.
        mTitles = list == null ? new ArrayList<>() : list;
        luckyBagConfigInfo = _luckyBagConfigInfo;
        liveUid = _liveUid;
        isAudioRoom = _isAudioRoom;
    }

    public String getTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        FragmentLuckyBagSendPage fragmentLuckyBagSendPage =  FragmentLuckyBagSendPage.newInstance(position);
        // The presenter receives a one-based index, so page 0 is passed as 1 and page 2 as 3.
        fragmentLuckyBagSendPage.setPresenter(new LiveLuckyBagSendPagePresenter(fragmentLuckyBagSendPage, liveUid,luckyBagConfigInfo, position+1, isAudioRoom));
        return fragmentLuckyBagSendPage;
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }
}
