/*
 * Creates one FragmentPartyItem per party tag, from the tag's type and name, and remembers each
 * created fragment so getFragment can return it later.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.ui.fragments.live.FragmentPartyItem;

import java.util.ArrayList;
import java.util.List;

public class HomePartyPagerAdapter extends FragmentStateAdapter {
    private List<HomeTagModule.ListBean> mList;
    /**
     * Filled only by createFragment, in the order pages are requested.
     */
    private List<FragmentPartyItem> fragments = new ArrayList<>();
    public HomePartyPagerAdapter(Fragment fragment, List<HomeTagModule.ListBean> list) {
        super(fragment);
        mList = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        FragmentPartyItem item = FragmentPartyItem.newInstance(mList.get(position).getType(), mList.get(position).getName());
        fragments.add(item);
        return item;
    }


    public String getTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The index counts creations, not page positions. It matches a position only if pages were
     * created once each from left to right, and an index not yet created returns null.
     */
    public FragmentPartyItem getFragment(int index){
        if (index < fragments.size()){
            return fragments.get(index);
        }
        return null;
    }
}
