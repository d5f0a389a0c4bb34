/*
 * Shows one ranking page per rank category. Each page is titled with the category's name, and its
 * fragment receives the whole category bean. A null list becomes empty, which gives zero pages.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.ui.fragments.live.FragmentRoomRankItem;

import java.util.ArrayList;
import java.util.List;

public class RoomRankPagerAdapter extends FragmentStateAdapter {

    private List<RankModule.ListBean> mList;
    private IHPAccount mAccount;

    public RoomRankPagerAdapter(@NonNull Fragment fragment, List<RankModule.ListBean> list, IHPAccount account) {
        super(fragment);
        if (list == null) list = new ArrayList<>();
        mAccount = account;
        mList = list;
    }

    public CharSequence getPageTitle(int position) {
        // getPageTitle and createFragment index the same list, so a tab and its page always refer
        // to the same bean.
        return mList.get(position).getName();
    }

    @Override
    public Fragment createFragment(int position) {
        return FragmentRoomRankItem.newInstance(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
