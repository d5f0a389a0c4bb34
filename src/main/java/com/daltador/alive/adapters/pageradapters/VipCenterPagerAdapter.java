/*
 * Shows one page per VIP level bean, titled with the bean's name, and gives every page the same
 * role info alongside its own bean.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.ui.fragments.FragmentVipItem;

import java.util.List;

public class VipCenterPagerAdapter extends FragmentStateAdapter {

    private List<UserVipListModule.ListBean> mList;
    private UserVipListModule.RoleInfoBean roleInfoBean;
    private int id;

    public VipCenterPagerAdapter(@NonNull Fragment fragment,List<UserVipListModule.ListBean> list, UserVipListModule.RoleInfoBean roleInfoBeans, int id) {
        super(fragment);
        // Stored without a null check, so a non-null list is a precondition: getItemCount,
        // createFragment and getPageTitle all read it directly.
        mList= list;
        roleInfoBean = roleInfoBeans;
        this.id = id;
    }

    @Override
    public Fragment createFragment(int position) {
        return FragmentVipItem.newInstance(mList.get(position),roleInfoBean);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public String getPageTitle(int position) {
        return mList.get(position).getName();
    }
}
