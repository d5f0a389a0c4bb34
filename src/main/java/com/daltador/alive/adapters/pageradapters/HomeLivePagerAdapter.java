/*
 * Turns the home live tag list into pages, one per tag. It picks the fragment class from each
 * tag's flags and id and uses the tag name as the title; a null list becomes empty.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.ui.fragments.live.FragmentLiveDoubleItem;
import com.daltador.alive.ui.fragments.live.FragmentLiveItem;
import com.daltador.alive.ui.fragments.live.FragmentLiveSubItem;

import java.util.ArrayList;
import java.util.List;

public class HomeLivePagerAdapter extends FragmentStateAdapter {
    private List<HomeTagModule.ListBean> mList;

    public HomeLivePagerAdapter(Fragment fragment, List<HomeTagModule.ListBean> list) {
        super(fragment);
        mList = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A sub tag becomes a FragmentLiveSubItem with its id and choice. Otherwise a tag with id
        // 3 becomes a FragmentLiveDoubleItem and any other tag a FragmentLiveItem, both with the
        // id and multi flag. The sub check comes first, so a sub tag with id 3 still gets
        // FragmentLiveSubItem.
        return mList.get(position).isIs_sub() ? FragmentLiveSubItem.newInstance(mList.get(position).getId(), mList.get(position).getChoice()) : (mList.get(position).getId() == 3 ? FragmentLiveDoubleItem.newInstance(mList.get(position).getId(), mList.get(position).isIs_multi()) : FragmentLiveItem.newInstance(mList.get(position).getId(), mList.get(position).isIs_multi()));
    }


    public String getTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
