/*
 * Shows one contribution-ranking page per rank tag, each titled with the tag's name. Each page
 * gets a fragment built with the shared type, plus a presenter built from a RoomModule and the
 * tag's id. The RoomModule comes from calling the factory at the moment the page is created.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.presenter.UserRoomContributionItemPresenter;
import com.daltador.alive.ui.fragments.live.FragmentRoomUserContributionItem;

import java.util.ArrayList;
import java.util.List;

public class RoomUserContributionPagerAdapter extends FragmentStateAdapter {

    private List<LiveRankTagModule.ListBean> mList;
    /**
     * Called once per createFragment, so a page that the pager recreates also gets its module from
     * a new call.
     */
    private Functions.IF<RoomModule> factory;
    /**
     * Passed unchanged to every page fragment; the tag id, not this value, is what differs between
     * pages.
     */
    private int type;

    public RoomUserContributionPagerAdapter(@NonNull Fragment fragment, List<LiveRankTagModule.ListBean> list,int type, Functions.IF<RoomModule> factory) {
        super(fragment);
        if (list == null) list = new ArrayList<>();
        this.factory = factory;
        mList = list;
        this.type = type;
    }

    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public Fragment createFragment(int position) {
        FragmentRoomUserContributionItem fragmentRoomUserContributionItem = FragmentRoomUserContributionItem.newInstance(type);
        // The presenter is only created here and not kept; it receives the fragment, the module
        // and the id of the tag at this position.
        new UserRoomContributionItemPresenter(fragmentRoomUserContributionItem, factory.call(),mList.get(position).getId());
        return fragmentRoomUserContributionItem;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
