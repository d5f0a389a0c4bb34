/*
 * Pages a list of live tags with FragmentPagerAdapter, resuming only the visible page. Each page
 * is a FragmentLiveItem for the tag's id and multi flag, created on first request and then cached.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.ui.fragments.live.FragmentLiveItem;

import java.util.ArrayList;
import java.util.List;

public class LiveValueRankPagerAdapter extends FragmentPagerAdapter {
    private List<HomeTagModule.ListBean> mList;
    private Fragment[] mFragments;

    public LiveValueRankPagerAdapter(FragmentManager fm, List<HomeTagModule.ListBean> list) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = list == null ? new ArrayList<>() : list;
        // The cache is sized once from the list, so the list must not grow after construction.
        mFragments = new Fragment[mList.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // Creates the fragment only on the first request for a position and returns the same
        // instance after that.
        if (mFragments[position] == null)  {
            mFragments[position] = FragmentLiveItem.newInstance(mList.get(position).getId(), mList.get(position).isIs_multi());
        }
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }
}
