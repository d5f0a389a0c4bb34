/*
 * Creates one page per privilege of a noble tier, each a FragmentNoblePowerItem made from its
 * PrivilegeListBean.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.ui.fragments.FragmentNoblePowerItem;

import java.util.List;

public class NoblePowerPagerAdapter extends FragmentStateAdapter {
    private List<NobleListModule.ListBean.PrivilegeListBean> mList;

    public NoblePowerPagerAdapter(Fragment fragment, List<NobleListModule.ListBean.PrivilegeListBean> list) {
        super(fragment);
        // The list is stored as passed and its size sets the page count, so it must be non-null
        // before ViewPager2 asks for items.
        mList = list;
    }

    @Override
    public Fragment createFragment(int position) {
        return FragmentNoblePowerItem.newInstance(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
