/*
 * Shows one page per gift tag, and getPageTitle labels each page with the tag's name. Each page
 * fragment is created fresh and handed to a new presenter built with that tag's gift list, so the
 * presenter wiring happens here in createFragment.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.presenter.RoomGiftTagItemPresenter;
import com.daltador.alive.ui.fragments.live.FragmentRoomGiftTagItem;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftPagerAdapter extends FragmentStateAdapter {

    private List<RoomModule.GiftTagListBean> mList;

    public RoomGiftPagerAdapter(@NonNull Fragment fragment, List<RoomModule.GiftTagListBean> list) {
        super(fragment);
        if (list == null) list = new ArrayList<>();
        mList = list;
    }

    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public Fragment createFragment(int position) {
        FragmentRoomGiftTagItem fragmentRoomGiftTagItem = FragmentRoomGiftTagItem.newInstance();
        // The presenter is built from this tag's gift list and the fragment. The adapter does not
        // keep it; only the returned fragment leaves this method.
        new RoomGiftTagItemPresenter(mList.get(position).getList(), fragmentRoomGiftTagItem);
        return fragmentRoomGiftTagItem;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
