/*
 * Supplies the pages of a contribution ranking pager in one of two modes. The short constructor
 * makes three fixed tabs with codes 1, 2 and 3 and day, week and month titles, and the long
 * constructor makes one tab per sub-list entry. getPageTitle, createFragment and getItemCount each
 * test whether mList is null, so they stay aligned. Every page is a FragmentContributionItem given
 * the shared type and info, a user id and a per-tab code.
 */
package com.daltador.alive.adapters.pageradapters;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.FragmentContributionItem;

import java.util.ArrayList;
import java.util.List;

public class ContributionPagerAdapter extends FragmentStateAdapter {
    /**
     * Null in tab mode; the long constructor always sets it to a non-null list.
     */
    private List<LiveUserRankModule.ListBean.SubListBean> mList = null;
    private List<String> mNameList = null;
    private List<Integer> mTypeList = null;

    private Functions.IF<LiveModule> factory = null;

    private LiveUserRankModule.ListBean info;

    private int type = 0;

    public ContributionPagerAdapter(Fragment fm, int type, Functions.IF<LiveModule> factory) {
        super(fm);
        this.factory = factory;
        this.type = type;

        mNameList = new ArrayList<>();
        mTypeList = new ArrayList<>();
        mNameList.add(ContextHelper.getString(R.string.live_rank_title_day));
        mNameList.add(ContextHelper.getString(R.string.live_rank_title_week));
        mNameList.add(ContextHelper.getString(R.string.live_rank_title_month));
        mTypeList.add(1);
        mTypeList.add(2);
        mTypeList.add(3);
    }

    public ContributionPagerAdapter(Fragment fm, LiveUserRankModule.ListBean info, List<LiveUserRankModule.ListBean.SubListBean> list, int type, Functions.IF<LiveModule> factory) {
        super(fm);
        mList = list == null ? new ArrayList<>() : list;
        this.factory = factory;
        this.type = type;
        this.info = info;


    }

    public CharSequence getPageTitle(int position) {
        return mList == null ? mNameList.get(position) : mList.get(position).getName();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // In tab mode, the uid comes from the factory's live when the factory, its result and the
        // live are all non-null. Otherwise it is the signed-in profile's user ID parsed as an int,
        // or 0 when that ID is empty. In list mode, the uid is read straight from the factory's
        // live, and the sub-list entry's id replaces the tab code.
        return mList == null ?
                (factory == null || factory.call() == null || factory.call().getLive() == null ?
                        (!TextUtils.isEmpty(HPAccountManager.getHPAccount().getProfile().getUserID()) ?
                                FragmentContributionItem.newInstance(type, info, Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID()), mTypeList.get(position)) :
                                FragmentContributionItem.newInstance(type, info, 0, mTypeList.get(position))) :
                        FragmentContributionItem.newInstance(type, info, factory.call().getLive().getUid(), mTypeList.get(position))) :
                FragmentContributionItem.newInstance(type, info, factory.call().getLive().getUid(), mList.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return mList == null ? mNameList.size() : mList.size();
    }

}
