/*
 * Shows one page per VIP role privilege, each a FragmentNewVipPowerItem built from that privilege
 * entry; the list passed in is kept as given and read on every call.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.ui.fragments.FragmentNewVipPowerItem;

import java.util.List;

public class NewVipPowerPagerAdapter extends FragmentStateAdapter {
    private List<UserVipListModule.ListBean.RolePrivilege> mList;

    public NewVipPowerPagerAdapter(Fragment fragment, List<UserVipListModule.ListBean.RolePrivilege> list) {
        super(fragment);
        mList = list;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position indexes the privilege list directly.
        return FragmentNewVipPowerItem.newInstance(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
