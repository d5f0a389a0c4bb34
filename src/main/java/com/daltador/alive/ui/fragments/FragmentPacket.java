/*
 * Hosts a tab strip over a ViewPager2 of packet pages, with each tab titled by the pager adapter.
 * roomId and liveUid are copied into the adapter once, in init, so setRoomId and setLiveUid must
 * be called before init for the pages to see them; later calls change only these fields.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.PacketPagerAdapter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentPacket extends HPLifecycleFragment {
    private TabLayout mTabs;
    private ViewPager2 mViewPager;
    /**
     * Stays 0 unless setRoomId is called before init.
     */
    private long roomId;
    private int liveUid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_packet;
    }

    @Override
    protected void initControls(View view) {
        mTabs = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewPager);
    }


    public static FragmentPacket newInstance() {

        Bundle args = new Bundle();
        FragmentPacket fragment = new FragmentPacket();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        PacketPagerAdapter mAdapter = new PacketPagerAdapter(roomId,liveUid,this);
        mViewPager.setAdapter(mAdapter);
        // An offscreen limit equal to the page count keeps every page alive, so switching tabs
        // doesn't rebuild a page and reload its list.
        mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
        new TabLayoutMediator(mTabs, mViewPager, (tab, position) -> tab.setText(mAdapter.getTitle(position))).attach();
    }

    public void setRoomId(long roomId){
        this.roomId = roomId;
    }
    public void setLiveUid(int liveUid){
        this.liveUid = liveUid;
    }
}
