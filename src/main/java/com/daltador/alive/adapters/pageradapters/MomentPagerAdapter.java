/*
 * Turns a list of moment tags into ViewPager2 pages. Each tag's name is the page title, and its id
 * plus its certification-video flag build the list fragment.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.MomentTagListModule;
import com.daltador.alive.ui.fragments.FragmentMomentListItem;

import java.util.ArrayList;
import java.util.List;

public class MomentPagerAdapter extends FragmentStateAdapter {
    private List<MomentTagListModule.ListBean> mTitles;

    public MomentPagerAdapter(Fragment fragment, List<MomentTagListModule.ListBean> list) {
        super(fragment);
        // A null tag list is replaced by an empty one, which gives zero pages instead of a failure
        // in getItemCount.
        mTitles = list == null ? new ArrayList<>() : list;
    }

    public String getTitle(int position) {
        return mTitles.get(position).getName();
    }

    @Override
    public Fragment createFragment(int position) {
        return FragmentMomentListItem.newInstance(mTitles.get(position).getId(), mTitles.get(position).isIs_certification_video());
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }
}
