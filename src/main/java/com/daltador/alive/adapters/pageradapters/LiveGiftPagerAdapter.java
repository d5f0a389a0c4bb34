/*
 * Provides one gift tag page per tag, titled by the tag name. Each page is a
 * FragmentLiveGiftTagItem paired with a new LiveGiftTagItemPresenter built from that tag's own
 * gift list.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.presenter.LiveGiftTagItemPresenter;
import com.daltador.alive.ui.fragments.live.FragmentLiveGiftTagItem;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftPagerAdapter extends FragmentStateAdapter {
    private List<LiveModule.GiftTagListBean> mList;
    private LiveModule mModule;

    public LiveGiftPagerAdapter(Fragment fm, List<LiveModule.GiftTagListBean> list, LiveModule module) {
        super(fm);
        mList = list == null ? new ArrayList<>() : list;
        mModule = module;
    }

    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    /**
     * True only for the tag whose id is 14.
     */
    public boolean isLuxury(int position) {
        return mList.get(position).getId() == 14;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FragmentLiveGiftTagItem fragmentLiveGiftTagItem = FragmentLiveGiftTagItem.newInstance(mModule, mList.get(position).getId());
        // The presenter is created with the fragment, and the adapter keeps no reference to it.
        new LiveGiftTagItemPresenter(mList.get(position).getList(), fragmentLiveGiftTagItem);
        return fragmentLiveGiftTagItem;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
